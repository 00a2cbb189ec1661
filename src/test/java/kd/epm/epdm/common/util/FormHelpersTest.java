/*
 * Checks small form helpers on in-memory models. CustomFunctionUtil.isEntryDuplicate is run over a
 * one-entry DataModel, ListColumnEditUtil is checked for decimal formatting and for turning
 * presets into list columns, and CatalogUtil's fixed catalog parameters are verified.
 */
package kd.epm.epdm.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.*;
import java.util.function.ObjIntConsumer;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.*;
import kd.bos.dataentity.metadata.dynamicobject.*;
import kd.bos.entity.datamodel.DataModel;
import kd.bos.entity.datamodel.events.PackageDataEvent;
import kd.bos.entity.list.column.ColumnDesc;
import kd.bos.entity.property.*;
import kd.bos.form.*;
import kd.bos.list.*;
import kd.epm.epdm.common.entity.EPDMDataModelPreset;

class FormHelpersTest {

    private final FormView view = new FormView(new FormShowParameter());

    /**
     * The entry's and field's display names are what appear in the duplicate tip.
     */
    private static DataModel model(String... names) {
        DynamicObjectType item = new DynamicObjectType("entry", null)
                .addProperty(new DynamicProperty("name", null, String.class).setDisplayName(new LocaleString("名称")));
        item.setDisplayName(new LocaleString("映射"));
        DynamicObject bill = new DynamicObject(new DynamicObjectType("bill", null).addProperty(new EntryProp("entry", item)));
        for (String name : names) {
            bill.getDynamicObjectCollection("entry").addNew().set("name", name);
        }
        return new DataModel(bill);
    }

    private boolean duplicate(String tip, String... names) {
        return CustomFunctionUtil.isEntryDuplicate("entry", "name", model(names), view, tip);
    }

    @Test
    void entryDuplicateShowsTheRepeatedValues() {
        assertTrue(CustomFunctionUtil.isEntryDuplicate("entry", "name", model("a", "b", "a"), view));
        // The tip is built from the entry name, the field name and the repeated values.
        assertEquals("映射的名称中有a重复，请修改。", view.getTipNotification());
    }

    @Test
    void entryDuplicateRules() {
        // Empty strings and nulls are ignored when looking for duplicates, so no tip is shown.
        assertFalse(duplicate(null, "", null, "", null, "b"));
        assertNull(view.getTipNotification());
        assertTrue(duplicate("", "a", "a", "a", "b", "b"));
        // Each extra occurrence is listed once: a, a, a, b, b yield "a,a,b". An empty custom tip
        // still falls back to the built message.
        assertEquals("映射的名称中有a,a,b重复，请修改。", view.getTipNotification());
        assertTrue(duplicate("重复了", "b", "b"));
        assertEquals("重复了", view.getTipNotification());
    }

    private static Object format(Object source, String amount) {
        DynamicObject row = new DynamicObject(new DynamicObjectType("bal", null).addProperty(new AmountProp("amount", "famount")));
        row.set("amount", new BigDecimal(amount));
        PackageDataEvent e = new PackageDataEvent(source, row);
        // Pre-setting "raw" shows whether the helper overwrote the formatted value.
        e.setFormatValue("raw");
        ListColumnEditUtil.formatDecimalAndHideZero(e, "amount"::equals);
        return e.getFormatValue();
    }

    @Test
    void decimalCellsAreFormattedAndZeroHidden() {
        AmountProp prop = new AmountProp("amount", "famount");
        assertEquals("1,234.5", format(new ColumnDesc("amount", prop), "1234.5000"));
        // Amounts are grouped with trailing zeros stripped, and a zero amount becomes null so that
        // it is hidden.
        assertNull(format(new ColumnDesc("amount", prop), "0.00"));
        assertEquals("raw", format(new ColumnDesc("rate", prop), "1"));
        // A column key rejected by the predicate, or a source that is not a ColumnDesc, leaves the
        // value untouched.
        assertEquals("raw", format("amount", "1"));
    }

    @Test
    void presetsBecomeColumnsAtTheirIndex() {
        List<IListColumn> columns = new ArrayList<>(List.of(new ListColumn()));
        // Preset field names are matched against the upper-case keys of this map, for example
        // famount against FAMOUNT; presets with no entry, such as fnone, add nothing.
        ObjIntConsumer<EPDMDataModelPreset> add = ListColumnEditUtil.addListColumnFunc(
                Map.of("FAMOUNT", "amount", "FROWCOUNT", "rowcount", "FORG", "org"), columns);
        add.accept(new EPDMDataModelPreset("famount", "金额"), 0);
        add.accept(new EPDMDataModelPreset("frowcount", "行数"), 1);
        add.accept(new EPDMDataModelPreset("fnone", "无"), 0);
        add.accept(new EPDMDataModelPreset("forg", "组织"), 3);
        // Each accepted preset is inserted at its index. Amount goes before the existing column,
        // rowcount at index 1, and org at index 3, the end, giving four columns.
        assertEquals(4, columns.size());
        ListColumn amount = (ListColumn) columns.get(0);
        assertEquals("amount amount amount rowcount org 金额 10", String.join(" ", amount.getKey(), amount.getFieldName(),
                amount.getListFieldKey(), columns.get(1).getListFieldKey(), columns.get(3).getListFieldKey(),
                amount.getCaption().getLocaleValue(), "" + amount.getVisible()));
        assertFalse(amount.isColumnFilter() || amount.isColumnOrder());
        // rowcount becomes a DecimalListColumn with zero display off, while amount stays a plain
        // ListColumn, with its key, field name and list key all set to the mapped key, a caption
        // from the preset label, and visible 10.
        assertFalse(((DecimalListColumn) columns.get(1)).isZeroShow());
        assertSame(ListColumn.class, amount.getClass());
    }

    @Test
    void catalogParamsNameTheRootPrefix() {
        // The long-number filter is a LIKE-style prefix pattern on the root catalog.
        assertEquals(Map.of("catalog_alias", "模型集", "catalog_alias_parent", "上级模型集",
                "catalog_f7_title", "模型集选择", "long_number_filter", "EPM_ROOT%"), CatalogUtil.getCatalogParam());
    }
}
