/*
 * Holds one member node, keyed by its number, with a list of parent nodes (so a node can have
 * several ancestors), a set of aggregation-method strings, and an end flag. The constructor
 * creates both collections, so getters do not return null unless a setter is given null. Getters
 * hand back the live collections, so callers add parents or methods to them directly.
 */
package kd.epm.epdm.common.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TreeNodeEntity implements Serializable {

    /**
     * Tree node entity constructor.
     **/
    public TreeNodeEntity(String number) {
        // The capacities 16 and 4 only set the starting size. Both collections still grow past
        // them.
        this.number = number;
        // 多祖先
        this.parents = new ArrayList<>(16);
        // 聚合方式
        this.aggoprt = new HashSet<>(4);
    }

    private List<TreeNodeEntity> parents;//成员祖先

    private String number;//成员number

    private Set<String> aggoprt;//聚合方式

    /**
     * The flag starts false and changes only through setEnd.
     */
    private boolean end=false;//当前成员是否到根节点


    /**
     * This returns the stored list itself, so any change the caller makes alters this node.
     */
    public List<TreeNodeEntity> getParents() {
        return parents;
    }

    public void setParents(List<TreeNodeEntity> parents) {
        this.parents = parents;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public Set<String> getAggoprt() {
        return aggoprt;
    }

    public void setAggoprt(Set<String> aggoprt) {
        this.aggoprt = aggoprt;
    }
}
