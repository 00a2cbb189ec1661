/*
 * Base bean for a flow node: the id that FlowEdge source and target values refer to, plus the node
 * type.
 */
package kd.epm.epdm.common.integratedmode;

import java.io.Serializable;

/**
 * 流程节点基类
 *
 */
public class FlowNodeBase implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 节点id，流程连线的起止都指向它
     */
    private String id;

    /**
     * 节点类型，Jackson 写其编码，如数据表写作 "custom"
     */
    private FlowNodeTypeEnum type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public FlowNodeTypeEnum getType() {
        return type;
    }

    public void setType(FlowNodeTypeEnum type) {
        this.type = type;
    }
}
