/*
 * Names the fields of a data model view form as enum constants, keyed by their names through s().
 * getFormId and get() resolve through get(0), which is id, the first of eight constants, so
 * keeping id first keeps the form id stable.
 */
package kd.epm.epdm.common.enums.form;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.epm.epbs.common.enums.form.IForm;

public enum EpdmDatamodelViewEnum implements IForm {
    id,
    name,
    number,
    catalog,
    source_app,

    remark,
    sql,
    fields,

    ;

    public static String getFormId(){
        return get(0).ID();
    }

    public static EpdmDatamodelViewEnum get() {
        return get(0);
    }

    /**
     * get(7) returns fields; get(8) throws KDBizException reporting index 8 and size 8. A negative
     * idx passes the check and fails at the array access.
     */
    public static EpdmDatamodelViewEnum get(int idx) {
        if (idx < values().length) {
            return values()[idx];
        }
        throw new KDBizException(String.format(
                ResManager.loadKDString("下标越界：index:%1$s，size: %2$s。", "EpdmDatamodelViewEnum_1", "epm-epml-common"),
                idx, values().length)
        );
    }

    @Override
    public String getClassName() {
        return EpdmDatamodelViewEnum.class.getSimpleName();
    }

    @Override
    public IForm[] vals() {
        return EpdmDatamodelViewEnum.values();
    }

    @Override
    public String s() {
        return name();
    }
}
