/* Stand-in for the base module's preset catalogs (kd.epm.epbs): the catalog tree's root. */
package kd.epm.epbs.common.enums.epdm;

public enum CataLogPresetEnum {
    /** The root of the catalog tree; a root's long number is its own number. */
    EPM_ROOT("EPM_ROOT", "EPM_ROOT");

    private final String number;
    private final String longNumber;

    CataLogPresetEnum(String number, String longNumber) {
        this.number = number;
        this.longNumber = longNumber;
    }

    public String getNumber() {
        return number;
    }

    public String getLongNumber() {
        return longNumber;
    }
}
