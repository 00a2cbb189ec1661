/*
 * Names the fields of an analysis result-file record as enum constants, keyed by their names
 * through s(). get() and getFormId both resolve through position 0, which is id, so the form id
 * depends on declaration order among the six constants.
 */
package kd.epm.epdm.common.enums.form;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.epm.epbs.common.enums.form.IForm;

public enum EpdmAnalysisResfileEnum implements IForm {
    id,
    analysis,

    resfile,

    exportstatus,
    errlog,
    session
    ;

    public static String getFormId(){
        return get(0).ID();
    }

    public static EpdmAnalysisResfileEnum get() {
        return get(0);
    }

    /**
     * get(5) returns session; get(6) throws KDBizException whose message reports index 6 and size
     * 6. A negative idx passes the check and fails at the array access.
     */
    public static EpdmAnalysisResfileEnum get(int idx) {
        if (idx < EpdmAnalysisResfileEnum.values().length) {
            return EpdmAnalysisResfileEnum.values()[idx];
        }
        throw new KDBizException(String.format(
                ResManager.loadKDString("下标越界：index:%1$s， size: %2$s]。", "EpdmAnalysisEnum_1", "epm-epml-common"),
                idx, EpdmAnalysisResfileEnum.values().length)
        );
    }

    @Override
    public String getClassName() {
        return EpdmAnalysisResfileEnum.class.getSimpleName();
    }

    @Override
    public IForm[] vals() {
        return EpdmAnalysisResfileEnum.values();
    }

    @Override
    public String s() {
        return name();
    }
}
