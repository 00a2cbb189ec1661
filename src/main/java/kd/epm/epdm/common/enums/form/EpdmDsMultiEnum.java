/*
 * Names the fields of a multi data source form, including an entry entity's dimension columns, as
 * enum constants. It implements only getClassName, vals and s, and s() returns each constant's
 * name as its key.
 */
package kd.epm.epdm.common.enums.form;

import kd.epm.epbs.common.enums.form.IForm;

public enum EpdmDsMultiEnum implements IForm {
    id,
    number,
    model,
    bizmodel,
    bizmodeleb,

    modelnum,
    bizmodelid,
    bizmodelnum,

    databaselink,
    category,
    app,

    entryentity,
    dimnumber,
    dimname,
    dimtype,
    dimensionid,
    mddimtype,
    ;

    @Override
    public String getClassName() {
        return EpdmDsMultiEnum.class.getSimpleName();
    }

    @Override
    public IForm[] vals() {
        return EpdmDsMultiEnum.values();
    }

    @Override
    public String s() {
        return name();
    }
}
