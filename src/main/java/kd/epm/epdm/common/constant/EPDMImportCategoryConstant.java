/*
 * Field keys for the import scheme category form, where a category can point to a parent category
 * through PARENT.
 */
package kd.epm.epdm.common.constant;

import kd.bos.dataentity.resource.ResManager;

/**
  * <p>
  * 数据导入方案分类表
  * </p> 
  * 包含表单、字段等相关常量
  */
public class EPDMImportCategoryConstant {
    /**
     * 表单标识
     */
    public static final String FORM_ID = "epdm_importcategory";

    /**
     * ID
     */
    public static final String ID = "id";

    /**
     * 名称
     */
    public static final String NAME = "name";

    /** 编码 */
    public static final String NUMBER = "number";

    public static final String CREATE_TIME = "createtime";

    /** 上级分类 */
    public static final String PARENT = "parent";

    /**
     * Private and throwing, so no instance can exist.
     */
    private EPDMImportCategoryConstant() {
        throw new IllegalStateException(ResManager.loadKDString("%1$s类为常量类，无法继承和实例化。", "EPDMImportCategoryConstant_1", "epm-epml-common", this.getClass().getName()));
    }

}
