/*
 * Flow node that adds to FlowNodeBase a single configuration object typed as the FlowNodeConfig
 * interface.
 */
package kd.epm.epdm.common.integratedmode;

/**
 * 流程节点
 *
 */
public class FlowNode extends FlowNodeBase {

    /**
     * 节点配置
     */
    private FlowNodeConfig config;

    public FlowNodeConfig getConfig() {
        return config;
    }

    public void setConfig(FlowNodeConfig config) {
        this.config = config;
    }
}
