/*
 * Checks IDataModelUtils against DataModels built from three static types: BILL with a title, a
 * json text, an org reference and an entry collection; ROW with an id, seq, name, localized label
 * and a nested bases entry; and ORG with an id and number. The checks cover filling entries from
 * JSON text, copying entry rows between objects, reading values from models, objects and JSON, and
 * locating, inserting and mapping entry rows.
 */
package kd.epm.epdm.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import kd.bos.dataentity.entity.*;
import kd.bos.dataentity.metadata.dynamicobject.*;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.DataModel;
import kd.bos.entity.property.EntryProp;
import kd.bos.form.*;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.servicehelper.MetadataServiceHelper;

class IDataModelUtilsTest {

    private static DynamicProperty p(String name, Class<?> type) {
        // Properties have no column alias because these objects are never persisted.
        return new DynamicProperty(name, null, type);
    }

    /**
     * The nested bases rows carry pkid and fbasedataid so the copy checks can see which ids are
     * cleared and which are kept.
     */
    private static final DynamicObjectType ROW = new DynamicObjectType("entry", null).addProperty(p("id", Long.class)).addProperty(p("seq", Integer.class))
            .addProperty(p("name", String.class)).addProperty(p("label", LocaleString.class)).addProperty(new EntryProp("bases",
                    new DynamicObjectType("base", null).addProperty(p("pkid", Long.class)).addProperty(p("fbasedataid", Long.class))));
    private static final DynamicObjectType ORG = new DynamicObjectType("org", null).addProperty(p("id", Long.class))
            .addProperty(p("number", String.class));
    private static final DynamicObjectType BILL = new DynamicObjectType("bill", null).addProperty(p("title", String.class))
            .addProperty(p("json", String.class)).addProperty(p("org", DynamicObject.class)).addProperty(new EntryProp("entry", ROW));

    /**
     * One entry row is created per name, and a null name is allowed.
     */
    private static DataModel model(String... names) {
        DynamicObject bill = new DynamicObject(BILL);
        for (String name : names) {
            bill.getDynamicObjectCollection("entry").addNew().set("name", name);
        }
        return new DataModel(bill);
    }

    private static List<String> names(DynamicObjectCollection rows) {
        return rows.stream().map(r -> r.getString("name")).collect(Collectors.toList());
    }

    @Test
    void jsonFieldFillsEntriesAndFields() {
        DataModel model = model("old");
        DynamicObject source = new DynamicObject(BILL);
        // The json field holds both an entry array and a top-level field, and labels given as
        // plain strings are stored as LocaleString values.
        source.set("json", "{\"entry\":[{\"name\":\"x\",\"label\":\"K\"},{\"name\":\"y\",\"label\":\"L\"}],\"title\":\"t\"}");
        IDataModelUtils.setEntryAndField(model, source, "json");
        assertEquals(List.of("x", "y"), names(model.getEntryEntity("entry")));
        assertEquals(List.of("K", "L"), model.getEntryEntity("entry").stream().map(r -> r.getLocaleString("label").getLocaleValue())
                .collect(Collectors.toList()));
        assertEquals("t", model.getValue("title"));
    }

    @Test
    void copiesRowsWithoutIdsOrSharedValues() {
        DataModel model = model("a");
        DynamicObject row = model.getEntryEntity("entry").get(0);
        row.set("id", 7L);
        row.getLocaleString("label").setLocaleValue("L");
        DynamicObject base = row.getDynamicObjectCollection("bases").addNew();
        base.set("pkid", 9L);
        base.set("fbasedataid", 5L);
        DynamicObject update = new DynamicObject(BILL);
        update.getDynamicObjectCollection("entry").addNew();
        // The update's pre-added empty row is replaced, not appended to, so only "a" remains.
        IDataModelUtils.setEntry(model, "entry", update);
        DynamicObject copy = update.getDynamicObjectCollection("entry").get(0);
        assertEquals(List.of("a"), names(update.getDynamicObjectCollection("entry")));
        // The copied row loses its id, and its label is a new LocaleString holding the same text
        // rather than the same instance.
        assertNull(copy.get("id"));
        assertEquals("L", copy.getLocaleString("label").getLocaleValue());
        assertNotSame(row.get("label"), copy.get("label"));
        DataModel third = model();
        IDataModelUtils.setModelEntry(third, "entry", update);
        third.getEntryEntity("entry").get(0).getLocaleString("label").setLocaleValue("X");
        // Editing the label in the third model leaves the update's copy unchanged, so each copy
        // owns its values.
        assertEquals("L", copy.getLocaleString("label").getLocaleValue());
        DynamicObject baseCopy = copy.getDynamicObjectCollection("bases").get(0);
        // In nested rows pkid is cleared but fbasedataid is kept, so references to basedata
        // survive the copy.
        assertEquals(Arrays.asList(null, 5L), Arrays.asList(baseCopy.get("pkid"), baseCopy.get("fbasedataid")));

        // Keys missing from the row type, such as "nope", are skipped, and an empty map gives a
        // row with null fields; the existing rows are replaced.
        IDataModelUtils.buildEntities(model.getEntryEntity("entry"), List.of(Map.of("name", "n", "nope", 1), Map.of()));
        assertEquals(Arrays.asList("n", null), names(model.getEntryEntity("entry")));
        IDataModelUtils.setModelEntry(model, "entry", update);
        assertEquals("L", model.getEntryEntity("entry").get(0).getLocaleString("label").getLocaleValue());
        // A null source clears the entry.
        IDataModelUtils.setModelEntry(model, "entry", null);
        assertTrue(model.getEntryEntity("entry").isEmpty());
    }

    @Test
    void readsValuesFromEachKindOfSource() {
        DataModel model = model("a", null, "b", "a");
        DynamicObject org = new DynamicObject(ORG);
        org.set("id", 5L);
        org.set("number", "O");
        IDataModelUtils.setValue(model, "org", org);
        // Setting a field the type lacks does not throw, and reading it through getModelValue
        // yields 0L.
        IDataModelUtils.setValue(model, "missing", 1);
        assertEquals(5L, IDataModelUtils.getDynamicObjectId("org", model));
        assertEquals("O", IDataModelUtils.getModelValue("org", model, "number"));
        assertEquals(0L, IDataModelUtils.getModelValue("missing", model, "number"));
        assertEquals("O", IDataModelUtils.getEntityValue(model.getDataEntity(), "org", "number"));
        assertNull(IDataModelUtils.getEntityValue(model.getDataEntity(), "org", "name"));
        assertNull(IDataModelUtils.getObjectValue(org, "name"));
        assertEquals(1, IDataModelUtils.getObjectValue(new JSONObject(Map.of("k", 1)), "k"));
        assertSame(org, IDataModelUtils.getObjectValue(model, "org"));
        // getObjectValue handles DynamicObject, JSONObject and DataModel sources, and a plain
        // String gives null.
        assertNull(IDataModelUtils.getObjectValue("text", "k"));
        // The predicate would also accept the null-named row, yet the result is a, a, so null
        // values are dropped while duplicates are kept.
        assertEquals(List.of("a", "a"), IDataModelUtils.getEntryColListByFilter(model, "entry", "name", r -> !"b".equals(r.getString("name"))));
        assertEquals(List.of("a", "b", "a"), IDataModelUtils.getEntryColValueList(model.getDataEntity(), "entry", "name"));
        // The existed set removes duplicates, leaving a and b.
        assertEquals(Set.of("a", "b"), IDataModelUtils.getExistedFieldSet(model.getEntryEntity("entry"), "name"));
    }

    @Test
    void findsRowsAndEntities() {
        FormView view = new FormView(new FormShowParameter());
        AbstractFormPlugin form = new AbstractFormPlugin() {{ setView(view); }};
        assertEquals(-1, IDataModelUtils.getEntryRowIndex(form, "entry"));
        EntryGrid grid = new EntryGrid();
        view.putControl("entry", grid);
        // The index is -1 both with no control and with a grid that has no selection; with rows 2
        // and 0 selected, the first is returned.
        assertEquals(-1, IDataModelUtils.getEntryRowIndex(form, "entry"));
        grid.setSelectRows(2, 0);
        assertEquals(2, IDataModelUtils.getEntryRowIndex(form, "entry"));

        DynamicObjectCollection rows = model("a", "b").getEntryEntity("entry");
        IDataModelUtils.insertEntries(1, rows).set("name", "i");
        // Inserting at 5 on a three-row collection appends the row at the end.
        IDataModelUtils.insertEntries(5, rows).set("name", "z");
        assertEquals(List.of("a", "i", "b", "z"), names(rows));
        assertSame(rows.get(1), IDataModelUtils.addNewMappingEntry(rows, 1L, 1));
        DynamicObject added = IDataModelUtils.addNewMappingEntry(rows, 9L, 4);
        // (1L, 1) returns the existing row at position 1 instead of adding one, while (9L, 4) adds
        // a fifth row with id 9 and seq 4.
        assertEquals(List.of(5, 9L, 4), Arrays.asList(rows.size(), added.get("id"), added.get("seq")));
        IDataModelUtils.mapToEntry(Map.of("k", "m", "i", 3L), rows.get(0), 8L, Map.of("name", "k", "id", "i"));
        // Fields are filled through the field-to-key map, name from k and id from i, but the
        // explicit id 8L overrides the mapped 3L.
        assertEquals("m 8", rows.get(0).getString("name") + " " + rows.get(0).get("id"));

        MetadataServiceHelper.register(new MainEntityType("epdm_known", "t_known"));
        assertTrue(IDataModelUtils.entryExists("epdm_known"));
        // Only registered entity names are found; unknown and empty names give false.
        assertFalse(IDataModelUtils.entryExists("epdm_unknown") || IDataModelUtils.entryExists(""));
    }
}
