/* Stand-in for the base module's field enum of the data-model preset form epdm_dm_preset (kd.epm.epbs): one row per preset field of a data model. */
package kd.epm.epbs.common.enums.form;

public enum EpdmDmPresetEnum implements IForm {
    /** the data model the preset field belongs to */
    datamodel,
    /** the field's label, e.g. a dimension */
    label,
    /** the field's column alias */
    field;

    public static String getFormId() {
        return datamodel.ID();
    }

    @Override
    public String getClassName() {
        return EpdmDmPresetEnum.class.getSimpleName();
    }

    @Override
    public IForm[] vals() {
        return EpdmDmPresetEnum.values();
    }

    @Override
    public String s() {
        return name();
    }
}
