/*
 * Names the paging parameters of a result view, id, start, limit and line, as enum constants keyed
 * by their names through s(). get() and getFormId use position 0, so the form id comes from id.
 */
package kd.epm.epdm.common.enums.form;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.epm.epbs.common.enums.form.IForm;

public enum EpdmResultViewEnum implements IForm {
    id,
    start,
    limit,
    line;

    public static String getFormId(){
        return get(0).ID();
    }

    public static EpdmResultViewEnum get() {
        return get(0);
    }

    /**
     * get(3) returns line; get(4) throws KDBizException reporting index 4 and size 4. A negative
     * idx passes the check and fails at the array access.
     */
    public static EpdmResultViewEnum get(int idx) {
        if (idx < values().length) {
            return values()[idx];
        }
        throw new KDBizException(String.format(
                ResManager.loadKDString("下标越界：index:%1$s，size: %2$s。", "EpdmResultViewEnum_1", "epm-epml-common"),
                idx, values().length)
        );
    }

    @Override
    public String getClassName() {
        return EpdmResultViewEnum.class.getSimpleName();
    }

    @Override
    public IForm[] vals() {
        return EpdmResultViewEnum.values();
    }

    @Override
    public String s() {
        return name();
    }
}
