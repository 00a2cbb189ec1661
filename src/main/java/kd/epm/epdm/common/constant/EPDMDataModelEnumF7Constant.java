/*
 * Names the data model enum F7 form and its ref field.
 */
package kd.epm.epdm.common.constant;

import kd.bos.dataentity.resource.ResManager;

/**
 * F7数据模型枚举表单常量类
 */
public class EPDMDataModelEnumF7Constant {
    
    /**
     * 表单标识
     */
    public static final String FORM_ID = "epdm_datamodelenumf7";
    
    /**
     * 表字段
     */
    public static final String REF = "ref";
    
    /**
     * Private and throwing, so the class is never instantiated; the localised message has the
     * class name filled in.
     */
    private EPDMDataModelEnumF7Constant() {
        throw new IllegalStateException(ResManager.loadKDString("%1$s类为常量类，无法继承和实例化。", "EPDMDataModelEnumF7Constant_1", "epm-epml-common", this.getClass().getName()));
    }
}
