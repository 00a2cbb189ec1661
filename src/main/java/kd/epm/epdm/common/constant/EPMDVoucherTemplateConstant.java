/*
 * Field keys for the voucher template form: identity, sequence, name, number, description, the
 * owning category and a flag marking a template saved as a copy.
 */
package kd.epm.epdm.common.constant;

import kd.bos.dataentity.resource.ResManager;

/**
 * <p>
 * 凭证模板表单常量管理类
 * kd.epm.epdm.common.constant.EPMDVoucherTemplateConstant
 * </p>
 * 包含表单、字段等相关常量
 */
public class EPMDVoucherTemplateConstant {


    /**
     * 表单标识
     */
    public static final String FORM_ID = "epdm_vouchertemplate";

    /**
     * ID
     */
    public static final String ID = "id";

    /**
     * 序号
     */
    public static final String SEQ = "seq";

    /**
     * 模板名称
     */
    public static final String NAME = "name";

    /**
     * 模板分类
     */
    public static final String CATEGORY = "category";

    /**
     * 模板编码
     */
    public static final String NUMBER = "number";

    /**
     * 模板描述
     */
    public static final String TMP_DESCRIPTION = "tmpdescription";


    /**
     * 是否另存
     */
    public static final String IS_COPY = "iscopy";


    /**
     * Private and throwing; the message names the class through getClass().getName().
     */
    private EPMDVoucherTemplateConstant() {
        throw new IllegalStateException(ResManager.loadKDString("%1$s类为常量类，无法继承和实例化。", "EPMDVoucherTemplateConstant_1", "epm-epml-common", this.getClass().getName()));
    }

}
