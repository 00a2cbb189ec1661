/*
 * Checks the integrated-mode flow model, a UI graph of typed nodes and the edges between them.
 * Jackson writes the graph with short codes and reads it back unchanged. The serialization test
 * builds a table, join, group and sort node, links two of them, and compares the rewritten JSON
 * with the first output, so every set field must survive the round trip. The other tests cover
 * turning table fields into row metadata and the field numbers used by function environments.
 */
package kd.epm.epdm.common.integratedmode;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Types;
import java.util.*;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.ObjectMapper;

import kd.epm.epbs.business.dataengine.schedule.entity.RowMetaEntity;

class FlowModelTest {

    /**
     * Sets the three shared TableField properties and returns the same object typed as its
     * subclass, so group, summary and sort fields can be built inline.
     */
    private static <T extends TableField> T field(T f, String number, String table, String type) {
        f.setNumber(number);
        f.setFromTable(table);
        f.setDataType(type);
        return f;
    }

    private static FlowNodeSerialize node(String id, FlowNodeTypeEnum type) {
        FlowNodeSerialize n = new FlowNodeSerialize();
        n.setId(id);
        n.setType(type);
        return n;
    }

    @Test
    void flowIsWrittenWithCodesAndReadBack() throws Exception {
        // Node ids also serve as table references: fields name their source node in fromTable, and
        // the edge links JT1 to G1 by id.
        FlowNodeSerialize table = node("JT1", FlowNodeTypeEnum.Table);
        table.setTable(new TableNodeConfig());
        table.getTable().setFields(List.of(field(new TableField(), "amount", "JT1", "DECIMAL")));
        FlowNodeSerialize join = node("J1", FlowNodeTypeEnum.Join);
        join.setJoin(new JoinNodeConfig());
        join.getJoin().setJoinType(JoinType.Inner);
        FlowNodeSerialize group = node("G1", FlowNodeTypeEnum.Group);
        group.setGroup(new GroupNodeConfig());
        group.getGroup().setGroupByFields(List.of(field(new GroupByField(), "org", "JT1", "VARCHAR")));
        GroupBySummaryField sum = field(new GroupBySummaryField(), "amount", "JT1", "DECIMAL");
        // A summary field may carry several summary types, which serialize as an array of constant
        // names.
        sum.setSummaryType(List.of(GroupBySummaryTypeEnum.SUM, GroupBySummaryTypeEnum.MAX));
        GroupBySummaryField count = field(new GroupBySummaryField(), "qty", "JT1", "INTEGER");
        count.setSummaryType(List.of(GroupBySummaryTypeEnum.COUNT));
        count.setFromFieldId("f2");
        group.getGroup().setSummaryFields(List.of(sum, count));
        FlowNodeSerialize sort = node("S1", FlowNodeTypeEnum.Sort);
        sort.setSort(new SortNodeConfig());
        SortField by = field(new SortField(), "amount", "G1", "DECIMAL");
        by.setOrderBy(SortFieldEnum.ASV);
        sort.getSort().setSortFields(List.of(by));
        FlowEdge edge = new FlowEdge();
        edge.setSource("JT1");
        edge.setTarget("G1");
        edge.setSourceDirection(FlowNodeDirection.Right);
        edge.setTargetDirection(FlowNodeDirection.Left);
        UiData ui = new UiData();
        ui.setModelId("m1");
        ui.setModelType(ModelTypeEnum.Multi);
        ui.setPageState(PageState.Editing);
        ui.setStatus(StorageSchemeConfigStatusEnum.A);
        ui.setFlowNodes(List.of(table, join, group, sort));
        ui.setFlowEdges(List.of(edge));

        ObjectMapper mapper = new ObjectMapper();
        String json = mapper.writeValueAsString(ui);
        // Each fragment is the JSON form of a value set above: node types and enums are written as
        // codes such as groupby, asc for SortFieldEnum.ASV, 1 for Multi and 3 for status A, while
        // pageState and the summary types keep their constant names.
        for (String code : new String[] {"\"type\":\"custom\"", "\"type\":\"groupby\"", "\"orderBy\":\"asc\"",
                "\"modelType\":\"1\"", "\"joinType\":\"inner\"", "\"sourceDirection\":\"right\"",
                "\"status\":\"3\"", "\"pageState\":\"Editing\"", "[\"SUM\",\"MAX\"]"}) {
            assertTrue(json.contains(code), code);
        }
        UiData back = mapper.readValue(json, UiData.class);
        // Writing the read-back object again must give identical JSON, so reading accepts each
        // code that writing produced and drops no field.
        assertEquals(json, mapper.writeValueAsString(back));
        // Index 2 is the group node, which keeps both summary fields.
        assertEquals(2, back.getFlowNodes().get(2).getGroup().getSummaryFields().size());
    }

    @Test
    void tableFieldsBecomeRowMeta() {
        // A converter with a null first argument and empty lists is enough for convert2RowMeta.
        NodeConvertBase conv = new NodeConvertBase(null, List.of(), List.of());
        // Each field becomes one row-meta entry: the name stays the field number, the alias is
        // fromTable, an underscore and the number, and the data type maps to a java.sql.Types code
        // in either case, so 'varchar' gives VARCHAR.
        RowMetaEntity[] meta = conv.convert2RowMeta(List.of(field(new TableField(), "amount", "JT1", "DECIMAL"),
                field(new TableField(), "org", "JT2", "varchar")));
        assertEquals(2, meta.length);
        assertEquals("amount", meta[0].getName());
        assertEquals("JT1_amount", meta[0].getAlias());
        assertEquals(Types.DECIMAL, meta[0].getType());
        assertEquals("JT2_org", meta[1].getAlias());
        assertEquals(Types.VARCHAR, meta[1].getType());
    }

    @Test
    void fieldNumberTakesTheTableNumber() {
        // A table number like JT3 adds its trailing 3 to the field number, giving amount3, while a
        // table number like X leaves the number as it is.
        assertEquals("amount3", new FuncEnvExt("v", "amount", "JT3").getFieldNumber());
        assertEquals("amount", new FuncEnvExt("v", "amount", "X").getFieldNumber());
    }
}
