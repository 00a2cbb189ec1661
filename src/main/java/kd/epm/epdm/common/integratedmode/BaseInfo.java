/*
 * Serializable bean for a model's basic state: its model type, canvas page state and
 * storage-scheme configuration status. Each field starts null until its setter is called.
 */
package kd.epm.epdm.common.integratedmode;

import java.io.Serializable;

/**
 * 模型基本信息
 **/
public class BaseInfo implements Serializable {
    /**
     * A fixed version id, so serialized instances stay readable only while field changes remain
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模型类型，Jackson 写其编码，如多维写作 "1"
     */
    private ModelTypeEnum modelType;

    /**
     * 画布状态，按名称写
     */
    private PageState pageState;

    /**
     * 存储方案配置状态
     */
    private StorageSchemeConfigStatusEnum status;

    public ModelTypeEnum getModelType() {
        return modelType;
    }

    public void setModelType(ModelTypeEnum modelType) {
        this.modelType = modelType;
    }

    public PageState getPageState() {
        return pageState;
    }

    public void setPageState(PageState pageState) {
        this.pageState = pageState;
    }

    public StorageSchemeConfigStatusEnum getStatus() {
        return status;
    }

    public void setStatus(StorageSchemeConfigStatusEnum status) {
        this.status = status;
    }
}
