/*
 * Report result type codes, SUMMARY "0" and DETAIL "1"; getType returns the stored code, and no
 * method maps a code back to a constant.
 */
package kd.epm.epdm.common.check.enums;

/**
 * @Description 汇报结果类型
 */
public enum ElimReportTypeEnum {

    SUMMARY("0"),DETAIL("1");

    private String type;

    ElimReportTypeEnum(String type){
        this.type=type;
    }

    public String getType() {
        return type;
    }
}
