/*
 * Serializable canvas payload of the integrated model, built on BaseInfo. It holds flow nodes and
 * edges, a category tree, and the model, domain and business model ids. The node and edge getters
 * return a new empty list when CollectionUtils.isEmpty reports the stored list as empty, so
 * callers can iterate over the result without checking it. The other getters return the fields as
 * they are stored.
 */
package kd.epm.epdm.common.integratedmode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.epm.epbs.common.util.CollectionUtils;

public class UiData extends BaseInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<FlowNodeSerialize> flowNodes;
    private List<FlowEdge> flowEdges;
    private List<TreeNode> categoryTree;
    private String modelId;
    private String domainId;
    private String bizModelId;

    public List<FlowNodeSerialize> getFlowNodes() {
        // When the stored list is empty a new list is returned, so adding to the result leaves
        // flowNodes unchanged. When it is not empty, the stored list itself is returned and
        // changes to it stay.
        return CollectionUtils.isEmpty(flowNodes)?new ArrayList<>(0):flowNodes;
    }

    public void setFlowNodes(List<FlowNodeSerialize> flowNodes) {
        this.flowNodes = flowNodes;
    }

    public List<FlowEdge> getFlowEdges() {
        return CollectionUtils.isEmpty(flowEdges)?new ArrayList<>(0):flowEdges;
    }

    public void setFlowEdges(List<FlowEdge> flowEdges) {
        this.flowEdges = flowEdges;
    }

    public List<TreeNode> getCategoryTree() {
        return categoryTree;
    }

    public void setCategoryTree(List<TreeNode> categoryTree) {
        this.categoryTree = categoryTree;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public String getBizModelId() {
        return bizModelId;
    }

    public void setBizModelId(String bizModelId) {
        this.bizModelId = bizModelId;
    }
}
