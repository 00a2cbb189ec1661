/*
 * Shared type of the node configurations, which makes each of them Serializable.
 */
package kd.epm.epdm.common.integratedmode;

import java.io.Serializable;

/**
 * 流程节点配置
 */
public interface FlowNodeConfig extends Serializable {

    long serialVersionUID = 1L;
}
