/*
 * Config for a join node, holding only its JoinType, which is null until setJoinType is called.
 */
package kd.epm.epdm.common.integratedmode;

/**
 * 关联节点配置
 * 数据表，关联，计算字段，筛选，分组汇总，排序，字段选择
 */
public class JoinNodeConfig implements FlowNodeConfig {

    /**
     * 关联类型
     */
    private JoinType joinType;

    public JoinType getJoinType() {
        return joinType;
    }

    public void setJoinType(JoinType joinType) {
        this.joinType = joinType;
    }
}
