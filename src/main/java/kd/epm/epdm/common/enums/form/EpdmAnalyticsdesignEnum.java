/*
 * Names the controls of the analytics design page, including its designer and result panels, as
 * enum constants keyed by their names through s(). get(0) and getFormId resolve through model, the
 * first of seven constants, so reordering changes the form id.
 */
package kd.epm.epdm.common.enums.form;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.epm.epbs.common.enums.form.IForm;

public enum EpdmAnalyticsdesignEnum implements IForm {

    model,
    fields,
    filters,
    orders,
    groups,
    designerpanel,
    resultpanel,
    ;

    public static String getFormId(){
        return get(0).ID();
    }

    public static EpdmAnalyticsdesignEnum get() {
        return get(0);
    }

    /**
     * get(6) returns resultpanel; get(7) throws KDBizException reporting index 7 and size 7. A
     * negative idx passes the check and fails at the array access.
     */
    public static EpdmAnalyticsdesignEnum get(int idx) {
        if (idx < values().length) {
            return values()[idx];
        }
        throw new KDBizException(String.format(
                ResManager.loadKDString("下标越界：index:%1$s，size: %2$s。", "EpdmAnalyticsdesignEnum_1", "epm-epml-common"),
                idx, values().length)
        );
    }

    @Override
    public String getClassName() {
        return EpdmAnalyticsdesignEnum.class.getSimpleName();
    }

    @Override
    public IForm[] vals() {
        return EpdmAnalyticsdesignEnum.values();
    }

    @Override
    public String s() {
        return name();
    }
}
