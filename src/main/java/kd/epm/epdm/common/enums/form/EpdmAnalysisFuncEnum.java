/*
 * Names the controls of an analysis function editor as enum constants, keyed by their names
 * through s(). get() and getFormId use position 0, which is field, so moving another constant to
 * the front changes the form id that is returned.
 */
package kd.epm.epdm.common.enums.form;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.epm.epbs.common.enums.form.IForm;

public enum EpdmAnalysisFuncEnum implements IForm {

    field,
    script,

    fieldstreeviewap,
    funcstreeviewap,
    funcremark,
    returntype

    ;
    public static String getFormId(){
        return get(0).ID();
    }

    public static EpdmAnalysisFuncEnum get() {
        return get(0);
    }

    /**
     * Six constants, so get(5) returns returntype and get(6) throws KDBizException reporting index
     * 6 and size 6. A negative idx passes the check and fails at the array access.
     */
    public static EpdmAnalysisFuncEnum get(int idx) {
        if (idx < values().length) {
            return values()[idx];
        }
        throw new KDBizException(String.format(
                ResManager.loadKDString("下标越界：index:%1$s，size: %2$s。", "EpdmAnalysisFuncEnum_1", "epm-epml-common"),
                idx, values().length)
        );
    }

    @Override
    public String getClassName() {
        return EpdmAnalysisFuncEnum.class.getSimpleName();
    }

    @Override
    public IForm[] vals() {
        return EpdmAnalysisFuncEnum.values();
    }

    @Override
    public String s() {
        return name();
    }
}
