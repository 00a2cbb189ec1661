/*
 * One connection in the flow graph, holding the ids of the node it starts from and the node it
 * ends at. Each end also has its own FlowNodeDirection.
 */
package kd.epm.epdm.common.integratedmode;

import java.io.Serializable;

/**
 * 流程连线
 *
 **/
public class FlowEdge implements Serializable {
    /**
     * A fixed version id; changing fields must stay compatible with edges already serialized.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 起点节点id
     */
    private String source;

    /**
     * 终点节点id
     */
    private String target;

    /**
     * Direction at the source end; targetDirection holds the target end's, set separately and null
     * until given.
     */
    private FlowNodeDirection sourceDirection;
    private FlowNodeDirection targetDirection;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public FlowNodeDirection getSourceDirection() {
        return sourceDirection;
    }

    public void setSourceDirection(FlowNodeDirection sourceDirection) {
        this.sourceDirection = sourceDirection;
    }

    public FlowNodeDirection getTargetDirection() {
        return targetDirection;
    }

    public void setTargetDirection(FlowNodeDirection targetDirection) {
        this.targetDirection = targetDirection;
    }
}
