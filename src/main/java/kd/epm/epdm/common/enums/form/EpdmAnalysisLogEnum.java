/*
 * Names the fields of an analysis run log as enum constants, keyed by their names through s().
 * getFormId and get() depend on id being declared first, because both go through get(0). Eleven
 * constants are declared, ending with createtime.
 */
package kd.epm.epdm.common.enums.form;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.epm.epbs.common.enums.form.IForm;

public enum EpdmAnalysisLogEnum implements IForm {
    id,
    analysis,
    anumber,
    aname,
    resfile,
    isexport,
    exportstatus,
    errlog,
    session,
    creatorid,
    createtime
    ;

    public static String getFormId(){
        return get(0).ID();
    }

    public static EpdmAnalysisLogEnum get() {
        return get(0);
    }

    /**
     * Checks only the upper bound, so get(10) returns createtime and get(11) throws KDBizException
     * reporting index 11 and size 11. A negative idx passes the check and fails at the array
     * access.
     */
    public static EpdmAnalysisLogEnum get(int idx) {
        if (idx < EpdmAnalysisLogEnum.values().length) {
            return EpdmAnalysisLogEnum.values()[idx];
        }
        throw new KDBizException(String.format(
                ResManager.loadKDString("下标越界：index:%1$s， size: %2$s]。", "EpdmAnalysisEnum_1", "epm-epml-common"),
                idx, EpdmAnalysisLogEnum.values().length)
        );
    }

    @Override
    public String getClassName() {
        return EpdmAnalysisLogEnum.class.getSimpleName();
    }

    @Override
    public IForm[] vals() {
        return EpdmAnalysisLogEnum.values();
    }

    @Override
    public String s() {
        return name();
    }
}
