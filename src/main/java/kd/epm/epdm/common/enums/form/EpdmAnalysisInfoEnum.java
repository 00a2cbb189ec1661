/*
 * Names the fields of an analysis info form as enum constants, keyed by their names through s().
 * Unlike most of these enums it has no id constant, so get(0) and getFormId resolve through
 * number, the first of five constants.
 */
package kd.epm.epdm.common.enums.form;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.epm.epbs.common.enums.form.IForm;

public enum EpdmAnalysisInfoEnum implements IForm {
    number,
    name,
    security,
    users,
    remark,
    ;

    public static String getFormId(){
        return get(0).ID();
    }

    public static EpdmAnalysisInfoEnum get() { return get(0); }

    /**
     * get(4) returns remark; get(5) throws KDBizException reporting index 5 and size 5. A negative
     * idx passes the check and fails at the array access.
     */
    public static EpdmAnalysisInfoEnum get(int idx) {
        if (idx < values().length) {
            return values()[idx];
        }
        throw new KDBizException(String.format(
                ResManager.loadKDString("下标越界：index:%1$s，size: %2$s。", "EpdmAnalysisInfoEnum_1", "epm-epml-common"),
                idx, values().length)
        );
    }

    @Override
    public String getClassName() {
        return EpdmAnalysisInfoEnum.class.getSimpleName();
    }

    @Override
    public IForm[] vals() {
        return EpdmAnalysisInfoEnum.values();
    }

    @Override
    public String s() {
        return name();
    }
}
