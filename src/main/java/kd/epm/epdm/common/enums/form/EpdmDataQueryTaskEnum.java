/*
 * Names the fields of a data query task record as enum constants, keyed by their names through
 * s(). These cover the task's paging counters alongside its status and parameters. get() and
 * getFormId go through get(0), so they depend on id being declared first among the eleven
 * constants.
 */
package kd.epm.epdm.common.enums.form;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.epm.epbs.common.enums.form.IForm;

public enum EpdmDataQueryTaskEnum implements IForm {
    id,
    number,
    app,
    action,
    status,
    params,
    total,
    last_page,
    page,
    createtime,
    modifytime
    ;

    public static String getFormId(){
        return get(0).ID();
    }

    public static EpdmDataQueryTaskEnum get() {
        return get(0);
    }

    /**
     * get(10) returns modifytime and get(11) throws KDBizException reporting index 11 and size 11.
     * A negative idx passes the check and fails at the array access.
     */
    public static EpdmDataQueryTaskEnum get(int idx) {
        if (idx < EpdmDataQueryTaskEnum.values().length) {
            return EpdmDataQueryTaskEnum.values()[idx];
        }
        throw new KDBizException(String.format(
                ResManager.loadKDString("下标越界：index:%1$s，size: %2$s。", "EpdmDataQueryTaskEnum_1", "epm-epml-common"),
                idx, EpdmDataQueryTaskEnum.values().length)
        );
    }

    @Override
    public String getClassName() {
        return EpdmDataQueryTaskEnum.class.getSimpleName();
    }

    @Override
    public IForm[] vals() {
        return EpdmDataQueryTaskEnum.values();
    }

    @Override
    public String s() {
        return name();
    }
}
