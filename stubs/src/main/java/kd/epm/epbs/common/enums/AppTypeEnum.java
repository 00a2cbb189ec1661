/* Stand-in for the base module's application types (kd.epm.epbs). */
package kd.epm.epbs.common.enums;

public enum AppTypeEnum {
    EPDM("epdm");

    private final String appNum;

    AppTypeEnum(String appNum) {
        this.appNum = appNum;
    }

    public String getAppNum() {
        return appNum;
    }
}
