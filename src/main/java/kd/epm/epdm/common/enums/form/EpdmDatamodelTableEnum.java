/*
 * Names the fields of a data model table form as enum constants, keyed by their names through s().
 * getFormId and get() resolve through get(0), which is id, the first of nine constants, so the
 * returned form id depends on declaration order.
 */
package kd.epm.epdm.common.enums.form;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.epm.epbs.common.enums.form.IForm;

public enum EpdmDatamodelTableEnum implements IForm {
    id,
    datamodel,
    name,
    number,
    table,
    catalog,
    biz,
    remark,

    fields,
    ;

    public static String getFormId(){
        return get(0).ID();
    }

    public static EpdmDatamodelTableEnum get() {
        return get(0);
    }

    /**
     * get(8) returns fields; get(9) throws KDBizException reporting index 9 and size 9. A negative
     * idx passes the check and fails at the array access.
     */
    public static EpdmDatamodelTableEnum get(int idx) {
        if (idx < values().length) {
            return values()[idx];
        }
        throw new KDBizException(String.format(
                ResManager.loadKDString("下标越界：index:%1$s，size: %2$s。", "EpdmDatamodelTableEnum_1", "epm-epml-common"),
                idx, values().length)
        );
    }

    @Override
    public String getClassName() {
        return EpdmDatamodelTableEnum.class.getSimpleName();
    }

    @Override
    public IForm[] vals() {
        return EpdmDatamodelTableEnum.values();
    }

    @Override
    public String s() {
        return name();
    }
}
