/*
 * A node of a classification tree with id, name and child list. A tree is formed by nesting
 * TreeNode lists, and children stays null unless set.
 */
package kd.epm.epdm.common.integratedmode;

import java.io.Serializable;
import java.util.List;

/**
 * 分类树节点
 *
 **/
public class TreeNode implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private List<TreeNode> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public void setChildren(List<TreeNode> children) {
        this.children = children;
    }
}
