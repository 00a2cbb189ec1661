/* Stand-in for the base module's voucher constants (kd.epm.epbs). */
package kd.epm.epbs.common.constant.epdm;

public class EPMDVoucherDescConstant {

    /** Where a voucher row came from. */
    public enum SourcesType {
        /** collected by an ETL task */
        A
    }

    private EPMDVoucherDescConstant() {
    }
}
