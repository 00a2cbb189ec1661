/* Stand-in for the base module's cash-flow constants (kd.epm.epbs). */
package kd.epm.epbs.common.constant.epdm;

public class EPMLCashFlowConstant {

    /** Where a cash-flow row came from. */
    public enum SourcesType {
        /** collected by an ETL task */
        A
    }

    private EPMLCashFlowConstant() {
    }
}
