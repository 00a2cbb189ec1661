/*
 * Names the controls of the full analytics design view as enum constants. It declares the first
 * five constants of the design page without its two panels. s() supplies each name as a key, and
 * get(0) and getFormId resolve through model.
 */
package kd.epm.epdm.common.enums.form;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.epm.epbs.common.enums.form.IForm;

public enum EpdmAnalyticsdesignFullEnum implements IForm {

    model,
    fields,
    filters,
    orders,
    groups,
    ;

    public static String getFormId(){
        return get(0).ID();
    }

    public static EpdmAnalyticsdesignFullEnum get() {
        return get(0);
    }

    /**
     * get(4) returns groups; get(5) throws KDBizException reporting index 5 and size 5. A negative
     * idx passes the check and fails at the array access.
     */
    public static EpdmAnalyticsdesignFullEnum get(int idx) {
        if (idx < values().length) {
            return values()[idx];
        }
        throw new KDBizException(String.format(
                ResManager.loadKDString("下标越界：index:%1$s，size: %2$s。", "EpdmAnalyticsdesignFullEnum_1", "epm-epml-common"),
                idx, values().length)
        );
    }

    @Override
    public String getClassName() {
        return EpdmAnalyticsdesignFullEnum.class.getSimpleName();
    }

    @Override
    public IForm[] vals() {
        return EpdmAnalyticsdesignFullEnum.values();
    }

    @Override
    public String s() {
        return name();
    }
}
