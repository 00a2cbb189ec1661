/*
 * Names the fields of an analysis extra-settings form as enum constants whose names serve as keys
 * through s(). getFormId and get() both resolve through get(0), which returns id, the first of six
 * constants, so the form id depends on declaration order.
 */
package kd.epm.epdm.common.enums.form;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.epm.epbs.common.enums.form.IForm;

public enum EpdmAnalysisExSettingEnum implements IForm {
    id,
    orderby,
    asc,
    desc,
    precision,
    format,

    ;

    public static String getFormId(){
        return get(0).ID();
    }

    public static EpdmAnalysisExSettingEnum get() { return get(0); }

    /**
     * With six constants, get(5) returns format and get(6) throws KDBizException reporting index 6
     * and size 6. A negative idx reaches the array access and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static EpdmAnalysisExSettingEnum get(int idx) {
        if (idx < values().length) {
            return values()[idx];
        }
        throw new KDBizException(String.format(
                ResManager.loadKDString("下标越界：index:%1$s， size: %2$s]。", "EpdmAnalysisEnum_1", "epm-epml-common"),
                idx, values().length)
        );
    }


    @Override
    public String getClassName() {
        return EpdmAnalysisExSettingEnum.class.getSimpleName();
    }

    @Override
    public IForm[] vals() {
        return EpdmAnalysisExSettingEnum.values();
    }

    @Override
    public String s() {
        return name();
    }
}
