/*
 * Turns flow nodes into TransferEntityV2 entries for the data engine. An instance keeps the node
 * being converted together with the full lists of nodes and edges, all protected for subclasses.
 * In this class, convert returns the instance unchanged. convert2RowMeta maps table fields to row
 * metadata. fromParent builds an instance with no node directly from explicit transfer values.
 */
package kd.epm.epdm.common.integratedmode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.epm.epbs.business.dataengine.enums.schedule.TransferTypeEnum;
import kd.epm.epbs.business.dataengine.schedule.entity.RowMetaEntity;
import kd.epm.epbs.business.dataengine.schedule.entity.TransferEntityV2;
import kd.epm.epbs.business.integratedmode.EpbsIntegratedModelHelper;

/**
 * 节点转换
 **/
public class NodeConvertBase extends TransferEntityV2 {
    protected FlowNodeSerialize node;
    protected List<FlowNodeSerialize> totalNodes;
    protected List<FlowEdge> totalEdges;

    public NodeConvertBase(FlowNodeSerialize node,
                           List<FlowNodeSerialize> totalNodes,
                           List<FlowEdge> totalEdges) {
        this.node = node;
        this.totalNodes = totalNodes;
        this.totalEdges = totalEdges;
    }

    public NodeConvertBase convert(){
        return this;
    }

    /**
     * 字段TableField转rowmeta
     */
    public RowMetaEntity[] convert2RowMeta(List<TableField> fields) {
        // An empty fields list gives an empty array, and a null list throws NullPointerException
        // at forEach.
        List<RowMetaEntity> rowMeta = new ArrayList<>(0);
        fields.forEach(x -> {
            RowMetaEntity meta = new RowMetaEntity();
            meta.setName(x.getNumber());
            // The alias joins the source table and the field number. For example, table "JT1" and
            // field "amount" give "JT1_amount", which keeps same-named fields from different
            // tables apart.
            meta.setAlias(x.getFromTable() + "_" + x.getNumber());
            // The engine type is taken from EpbsIntegratedModelHelper.getParamType, using the
            // field's data type.
            meta.setType(EpbsIntegratedModelHelper.getParamType(x.getDataType()));
            rowMeta.add(meta);
        });
        return rowMeta.toArray(new RowMetaEntity[0]);
    }

    public static NodeConvertBase fromParent(TransferTypeEnum type, String number, String longnumber, String func, Set<String> parent, RowMetaEntity[] rowMeta, Map<String, Object> express) {
        // Here node is null and both graph lists are empty, so any code that reads this.node on
        // such an instance must handle null.
        NodeConvertBase node = new NodeConvertBase(null, new ArrayList<>(0),
                new ArrayList<>(0));
        node.setType(type);
        node.setNumber(number);
        node.setLongnumber(longnumber);
        node.setFunc(func);
        node.setParent(parent);
        node.setRowMeta(rowMeta);
        node.setExpress(express);
        return node;
    }
}
