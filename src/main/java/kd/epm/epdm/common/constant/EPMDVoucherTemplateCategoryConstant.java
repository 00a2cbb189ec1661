/*
 * Holds the voucher template category form's keys and its status enum. Besides the identity, audit
 * and status fields, the keys describe a hierarchy. Each category has a parent, a long number, a
 * level, a full name and a leaf flag, and the creator, modifier and parent references also have
 * *_id variants. StatusEnum maps the one-letter status codes A, B and C to localised labels.
 */
package kd.epm.epdm.common.constant;

import kd.bos.dataentity.resource.ResManager;
import kd.epm.epbs.common.enums.MultiLangEnumBridge;

/**
 * <p>
 * 凭证模板分类表单常量管理类
 * kd.epm.epdm.common.constant.EPMDVoucherTemplateCategoryConstant
 * </p>
 * 包含表单、字段等相关常量
 */
public class EPMDVoucherTemplateCategoryConstant {

    /**
     * 表单标识
     */
    public static final String FORM_ID = "epdm_vouchertmpcatalog";

    /**
     * ID
     */
    public static final String ID = "id";

    /**
     * 编码
     */
    public static final String NUMBER = "number";

    /**
     * 名称
     */
    public static final String NAME = "name";
    /**
     * 状态
     */
    public static final String STATUS = "status";

    /**
     * 创建人
     */
    public static final String CREATOR = "creator";
    /**
     * 修改人
     */
    public static final String MODIFIER = "modifier";
    /**
     * 是否启用
     */
    public static final String ENABLE = "enable";
    /**
     * 创建时间
     */
    public static final String CREATE_TIME = "createtime";
    /**
     * 修改时间
     */
    public static final String MODIFY_TIME = "modifytime";

    /**
     * 主数据
     */
    public static final String MASTER = "masterid";

    /**
     * 长编码
     */
    public static final String LONG_NUMBER = "longnumber";
    /**
     * 层级
     */
    public static final String LEVEL = "level";
    /**
     * 全名
     */
    public static final String FULL_NAME = "fullname";
    /**
     * 是否叶子节点
     */
    public static final String IS_LEAF = "isleaf";

    /**
     * PARENT：上级成员
     */
    public static final String PARENT = "parent";

    /**
     * 描述
     */
    public static final String DESCRIPTION = "description";

    /**
     * 创建人id
     */
    public static final String CREATOR_ID = "creator_id";
    /**
     * 修改人id
     */
    public static final String MODIFIER_ID = "modifier_id";
    /**
     * 上级id
     */

    public static final String PARENT_ID = "parent_id";

    /**
     * 状态枚举
     */
    public enum StatusEnum {
        /**
         * Each label is wrapped in MultiLangEnumBridge with its own resource key in
         * epm-epml-common, so each status has a separate translatable entry. Only the code has a
         * getter.
         */
        A("A", new MultiLangEnumBridge("暂存", "EPMDVoucherTemplateCategoryConstant_1", "epm-epml-common")),
        B("B", new MultiLangEnumBridge("已提交", "EPMDVoucherTemplateCategoryConstant_2", "epm-epml-common")),
        C("C", new MultiLangEnumBridge("已审核", "EPMDVoucherTemplateCategoryConstant_3", "epm-epml-common"));

        private final String code;
        private final MultiLangEnumBridge desc;

        StatusEnum(String code, MultiLangEnumBridge desc) {
            this.code = code;
            this.desc = desc;
        }

        /**
         * Returns the same letter as the constant's name, so B yields "B".
         */
        public String getCode() {
            return this.code;
        }
    }


    /**
     * Private and throwing, so the class is never instantiated.
     */
    private EPMDVoucherTemplateCategoryConstant() {
        throw new IllegalStateException(ResManager.loadKDString("%1$s类为常量类，无法继承和实例化。", "EPMDVoucherTemplateCategoryConstant_4", "epm-epml-common", this.getClass().getName()));
    }


}
