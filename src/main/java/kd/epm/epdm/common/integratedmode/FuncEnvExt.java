/*
 * Pairs a formula variable with a field number, adding to the field number the table sequence
 * number taken from fromTableNumber.
 */
package kd.epm.epdm.common.integratedmode;

/**
 * 计算字段公式用扩展数据
 */
public class FuncEnvExt {

    /**
     * 变量名，写死值，id
     */
    private final String variableNumber;

    /**
     * 字段number + 表序号
     * 表序号 = fromTableNumber.replace("JT", "")
     */
    private String fieldNumber;

    public FuncEnvExt(String variableNumber, String fieldNumber, String fromTableNumber) {
        this.variableNumber = variableNumber;
        this.fieldNumber = fieldNumber;
        // Example: field "amount" with table "JT02" parses 2 and becomes "amount2". A remainder
        // that is not an integer, or a null table number, raises an exception that is caught here,
        // so the field number stays as passed.
        try {
            int jt = Integer.parseInt(fromTableNumber.replace("JT", ""));
            this.fieldNumber += jt;
        } catch (Exception e) {

        }
    }

    public String getVariableNumber() {
        return variableNumber;
    }

    public String getFieldNumber() {
        return fieldNumber;
    }
}
