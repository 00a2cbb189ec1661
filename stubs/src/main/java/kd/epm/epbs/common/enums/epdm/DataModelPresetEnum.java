/* Stand-in for the base module's preset data models (kd.epm.epbs): each preset model's id and the form (entity) that holds its rows. */
package kd.epm.epbs.common.enums.epdm;

public enum DataModelPresetEnum {
    T_EPM_VOUCHER(1L, "epdm_voucherdesc"),
    T_EPM_BALANCE(2L, "epdm_balance"),
    T_EPM_CASHFLOW(3L, "epml_cashflow"),
    T_BCM_MDDATA(4L, "epdm_mddata");

    private final Long id;
    private final String formId;

    DataModelPresetEnum(Long id, String formId) {
        this.id = id;
        this.formId = formId;
    }

    public Long getId() {
        return id;
    }

    public String getFormId() {
        return formId;
    }

    public static DataModelPresetEnum getDataModelPreset(Long id) {
        for (DataModelPresetEnum e : values()) {
            if (e.id.equals(id)) {
                return e;
            }
        }
        return null;
    }

    public static DataModelPresetEnum getByFormId(String formId) {
        for (DataModelPresetEnum e : values()) {
            if (e.formId.equals(formId)) {
                return e;
            }
        }
        return null;
    }
}
