/*
 * Checks ExportBillListService against database tables that a static setup creates and fills once.
 * Each test builds a BillList with list(), which also stores the list's FormView in the view
 * field, sets up columns, calls queryData and then export. It then reads the written workbook back
 * from the view's download URL. Assertions compare cell text from the first six columns,
 * merged-region addresses, header cell comments and column widths. The confirm checks read the
 * message the service leaves on the view. setUp points ExportUtil at the per-test temporary
 * folder, so each export writes into a fresh directory.
 */
package kd.epm.epdm.common.service;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileInputStream;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Collectors;

import org.apache.poi.ss.util.CellAddress;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import kd.bos.algo.*;
import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.db.*;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.property.AmountProp;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.exception.KDBizException;
import kd.bos.form.*;
import kd.bos.list.*;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.epm.epbs.common.util.*;

class ExportBillListServiceTest {

    /**
     * All DDL and inserts in this class go through this one route, including the static setup in
     * data().
     */
    private static final DBRoute ROUTE = new DBRoute("epdm");
    /**
     * JUnit injects a new directory for each test, and setUp passes it to ExportUtil as the output
     * folder.
     */
    @TempDir
    Path dir;
    /**
     * list() reassigns this on every call, so it holds the view of the most recently built list;
     * export() and the confirm assertions read it.
     */
    private FormView view;
    private final ConfirmCallBackListener listener = new ConfirmCallBackListener("export");

    /**
     * Every property is a String mapped to the column "f" plus its name, in table "t_" plus the
     * entity name; for example, type("epdm_cust", "id", "name") maps to t_epdm_cust(fid, fname).
     */
    private static MainEntityType type(String name, String... props) {
        MainEntityType t = new MainEntityType(name, "t_" + name);
        for (String p : props) {
            t.addProperty(new DynamicProperty(p, "f" + p, String.class));
        }
        MetadataServiceHelper.register(t);
        return t;
    }

    /**
     * The entity gets five string fields, an amount, a customer reference to epdm_cust and an
     * entry "lines" stored in t_epdm_line; its display name supplies the sheet title text.
     */
    private static void table(String name) {
        MainEntityType t = type(name, "id", "number", "org", "account", "memo");
        t.setDisplayName(new LocaleString("余额"));
        DynamicObjectType lines = new DynamicObjectType("lines", "t_epdm_line");
        lines.addProperty(new DynamicProperty("qty", "fqty", String.class));
        t.addProperty(new AmountProp("amount", "famount")).addProperty(new BasedataProp("customer", "fcustomerid", type("epdm_cust", "id", "name")))
                .addProperty(new EntryProp("lines", lines));
        // Only the main table is created here; the customer and line tables are created once in
        // data(), even though table() runs twice.
        DB.execute(ROUTE, "CREATE TABLE t_" + name + " (fid INT, fnumber CHAR(2), forg CHAR(2), faccount CHAR(2), fmemo CHAR(2), famount DECIMAL(9,2), fcustomerid INT)");
    }

    /**
     * The three rows cover a positive, a zero and a negative amount, and row 3 has no customer;
     * epdm_expbig gets ids 1 to 100001, one more than the 100000-record cap checked later.
     */
    @BeforeAll
    static void data() {
        table("epdm_exp");
        for (Object[] row : new Object[][]{{1, "N1", "O1", "A1", "m1", new BigDecimal("1234.50"), 1}, {2, "N2", "O2", "A2", "m2", BigDecimal.ZERO, 2},
                {3, "N3", "O3", "A3", "m3", new BigDecimal("-7.25"), null}}) {
            DB.execute(ROUTE, "INSERT INTO t_epdm_exp VALUES (?,?,?,?,?,?,?)", row);
        }
        table("epdm_expbig");
        DB.execute(ROUTE, "INSERT INTO t_epdm_expbig (fid) SELECT * FROM SYSTEM_RANGE(1, 100001)");
        DB.execute(ROUTE, "CREATE TABLE t_epdm_cust (fid INT, fname VARCHAR(9))");
        DB.execute(ROUTE, "INSERT INTO t_epdm_cust VALUES (?,?), (?,?)", 1, "Acme", 2, "Beta");
        DB.execute(ROUTE, "CREATE TABLE t_epdm_line (fid INT, fqty VARCHAR(9))");
        // Lines are keyed by parent id: row 1 gets q1 and q2, row 2 gets q3, and row 3 gets none,
        // which gives the four output lines expected in the entry test.
        DB.execute(ROUTE, "INSERT INTO t_epdm_line VALUES (?,?), (?,?), (?,?)", 1, "q1", 1, "q2", 2, "q3");
    }

    @BeforeEach
    void setUp() {
        // Clears per-thread cached values so that flags such as a previous test's selection state
        // do not carry over.
        ThreadCache.clear();
        ExportUtil.setFolder(dir);
    }

    /**
     * Each selected id becomes a ListSelectedRow and duplicates are kept (1, 2, 2 yields three
     * rows), so the confirm message's count of two shows that the service counts distinct rows.
     * The id > 0 filter matches every seeded row.
     */
    private BillList list(String entity, Object... selected) {
        BillList list = new BillList();
        list.setEntityType(MetadataServiceHelper.getDataEntityType(entity));
        list.setBillFormId(entity);
        list.setEntityId(entity);
        list.setOrderBy("id");
        FormShowParameter p = new FormShowParameter();
        p.setAppId("epdm");
        list.setView(view = new FormView(p));
        list.setSelectedRows(Arrays.stream(selected).map(ListSelectedRow::new).collect(Collectors.toList()));
        list.generalFilterParameter().getQFilters().add(new QFilter("id", ">", 0));
        return list;
    }

    /**
     * The caption is the key in upper case, for example "number" becomes "NUMBER", which is what
     * the header assertions expect; a visible value of 10 (used for memo) keeps the column out of
     * the export.
     */
    private static ListColumn col(ListColumn c, String key, int visible) {
        c.setListFieldKey(key);
        c.setCaption(new LocaleString(key.toUpperCase()));
        c.setVisible(visible);
        return c;
    }

    /**
     * A List argument becomes nested "items", forming a group; anything else becomes
     * "listFieldKey". The HashMap is mutable so callers can override "visible" or add "class".
     */
    private static Map<String, Object> cfg(String caption, Object keyOrItems) {
        Map<String, Object> m = new HashMap<>(Map.of("caption", caption, "visible", 1));
        m.put(keyOrItems instanceof List ? "items" : "listFieldKey", keyOrItems);
        return m;
    }

    private XSSFSheet export(ExportBillListService service) throws Exception {
        service.export();
        return new XSSFWorkbook(new FileInputStream(view.getDownloadUrl())).getSheetAt(0);
    }

    /**
     * Joins columns 0 to 5 of each row from from to to inclusive with "|". Missing cells print as
     * "null" and are blanked, so every row contributes six slots; for example, the first data row
     * reads "1.0|N1|O1|A1|1,234.5|".
     */
    private static String rows(XSSFSheet sheet, int from, int to) {
        StringJoiner text = new StringJoiner("|");
        for (int r = from; r <= to; r++) {
            for (int c = 0; c < 6; c++) {
                text.add(String.valueOf(sheet.getRow(r).getCell(c)).replace("null", ""));
            }
        }
        return text.toString();
    }

    /**
     * Region strings such as "A2:A3" are collected into a set, so the assertion ignores the order
     * in which merges were added.
     */
    private static Set<String> merged(XSSFSheet sheet) {
        return sheet.getMergedRegions().stream().map(r -> r.formatAsString()).collect(Collectors.toSet());
    }

    @Test
    void confirmsThenExportsTheListWithItsHeader() throws Exception {
        // The selection 1, 2, 2 is confirmed as two records; the next call has no selection and
        // reports all three rows in the list.
        new ExportBillListService().exportConfirm(list("epdm_exp", 1L, 2L, 2L), listener, f -> { });
        assertEquals("是否导出选中的2条记录？", view.getConfirmMessage());
        BillList list = list("epdm_exp");
        new ExportBillListService().exportConfirm(list, listener, f -> { });
        assertEquals("是否导出列表共3条记录？", view.getConfirmMessage());

        ListColumnGroup group = new ListColumnGroup();
        group.setName(new LocaleString("G"));
        group.setVisible(1);
        group.addItem(col(new ListColumn(), "org", 1));
        group.addItem(col(new ListColumn(), "account", 1));
        List<IListColumn> shown = new ArrayList<>(List.of(col(new ListColumn(), "number", 1)));
        group.getItems().forEach(c -> shown.add((IListColumn) c));
        shown.add(col(new DecimalListColumn(), "amount", 1));
        // Memo has visible 10, so it is dropped. The exported columns are A (#), B (number), C and
        // D (group G with org and account) and E (amount).
        shown.add(col(new ListColumn(), "memo", 10));
        list.setShowListColumns(shown);
        // A one-element array lets the batch callback lambda count its calls; three rows give one
        // batch.
        int[] batches = {0};
        ExportBillListService service = new ExportBillListService(list, "余额表");
        service.queryData(() -> batches[0]++);
        XSSFSheet sheet = export(service);
        assertEquals(1, batches[0]);
        assertEquals("epdm/epdm_exp/444IMTV4+RLL", DownFileUtil.getAuthorization(view.getDownloadUrl()));
        // Row 0 holds the title, merged across A1:E1. Row 1 holds the top-level captions with G
        // spanning C2:D2. Row 2 holds only the group's children, and the ungrouped captions merge
        // down through row 3.
        assertEquals("余额 epdm_exp||||||#|NUMBER|G||AMOUNT||||ORG|ACCOUNT||", rows(sheet, 0, 2));
        assertEquals(Set.of("A1:E1", "A2:A3", "B2:B3", "C2:D2", "E2:E3"), merged(sheet));
        // Header cells carry the field key as a cell comment: D3 is account, and E2 is amount on
        // the merged two-row header.
        assertEquals("account", sheet.getCellComment(new CellAddress(2, 3)).getString().getString());
        assertEquals("amount", sheet.getCellComment(new CellAddress(1, 4)).getString().getString());
        // The zero amount is left blank, 1234.50 is grouped with its trailing zero dropped, and
        // row 6 being absent proves there are exactly three data rows.
        assertEquals("1.0|N1|O1|A1|1,234.5||2.0|N2|O2|A2|||3.0|N3|O3|A3|-7.25|", rows(sheet, 3, 5));
        assertNull(sheet.getRow(6));
    }

    @Test
    void headerSpansOnlyShownColumnsAtAnyDepth() throws Exception {
        Map<String, Object> hidden = cfg("M", "memo");
        hidden.put("visible", "10");
        Map<String, Object> amount = cfg("AM", "amount");
        amount.put("class", DecimalListColumn.class.getName());
        BillList list = list("epdm_exp", 3L);
        // G1 contains a hidden memo (visible "10" given as a string), G2 nests group H with two
        // leaves, and G3 wraps a single memo column, so the header is three rows deep.
        list.setListFieldsControlColumns(List.of(cfg("G1", List.of(cfg("N", "number"), hidden, cfg("O", "org"))),
                cfg("ID", "id"), cfg("G2", List.of(cfg("H", List.of(cfg("AC", "account"), amount)))), cfg("G3", List.of(cfg("MM", "memo")))));
        ExportBillListService service = new ExportBillListService(list, "x");
        service.queryData(() -> { });
        XSSFSheet sheet = export(service);
        // The single-column group G3 gets no merge in row 2 because it covers one cell, while its
        // leaf MM spans G3:G4. rows() reads only six columns, so column G's values are not
        // checked.
        assertEquals(Set.of("A1:G1", "A2:A4", "B2:C2", "B3:B4", "C3:C4", "D2:D4", "E2:F2", "E3:F3", "G3:G4"), merged(sheet));
        assertEquals("||||AC|AM|1.0|N3|O3|3|A3|-7.25", rows(sheet, 3, 4));
    }

    @Test
    void permissionsAndUserActionsFillCells() throws Exception {
        BillList list = list("epdm_exp", 1L);
        list.setListFieldsControlColumns(List.of(cfg("N", "number"), cfg("O", "org"), cfg("A", "account")));
        ExportBillListService service = new ExportBillListService(list, "x");
        // account and number are preset fields, and the empty permission map grants neither, so
        // both export blank. org is not preset, so it is unaffected.
        service.setAllPresetFields(Map.of("account", "faccount", "number", "fnumber"));
        service.setPermFields(Map.of());
        service.addSelectFields("memo");
        // memo is added as a select field only so that this action can read it; account's action
        // has no effect because the permission rule blanks that preset column.
        service.addUserActions("org", (row, cell) -> cell.setCellValue(row.getString("memo")));
        service.addUserActions("account", (row, cell) -> cell.setCellValue("no"));
        service.queryData(() -> { });
        XSSFSheet sheet = export(service);
        assertEquals("1.0||m1|||", rows(sheet, 2, 2));
        // Width of column C (org) is consistent with the longest text, m1 (2 characters), plus 4,
        // in POI's 1/256-character units.
        assertEquals((2 + 4) * 256, sheet.getColumnWidth(2));
    }

    @Test
    void exportsBasedataNamesAndOneLinePerEntryRow() throws Exception {
        BillList list = list("epdm_exp");
        list.setListFieldsControlColumns(List.of(cfg("N", "number"), cfg("C", "customer.name"), cfg("Q", "lines.qty")));
        ExportBillListService service = new ExportBillListService(list, "x");
        service.queryData(() -> { });
        XSSFSheet sheet = export(service);
        Set<String> lines = new HashSet<>();
        for (int r = 2; r <= sheet.getLastRowNum(); r++) {
            // The leading sequence cell is stripped and rows go into a set, so only the content
            // and the multiplicity of distinct lines are checked, not their order.
            lines.add(rows(sheet, r, r).replaceFirst("^[^|]*\\|", ""));
        }
        // Basedata shows the customer name, and each entry row yields its own sheet row repeating
        // the parent values; row 3, which has no lines and no customer, still yields one row with
        // those cells blank.
        assertEquals(Set.of("N1|Acme|q1||", "N1|Acme|q2||", "N2|Beta|q3||", "N3||||"), lines);
        assertEquals(5, sheet.getLastRowNum());
    }

    @Test
    void formatsDecimalsAndRunsBatchesEveryThousandRows() throws Exception {
        ExportBillListService service = new ExportBillListService();
        RowMeta meta = new RowMeta(new Field[]{new Field("v", DataType.AnyType)});
        Object[] values = {null, new BigDecimal("1E-16"), new BigDecimal("1234567.50"), 0.125};
        // 1E-16 formats as null like an empty value, 1234567.50 is grouped with its trailing zero
        // removed, and the double 0.125 keeps its three decimals.
        String[] expected = {null, null, "1,234,567.5", "0.125"};
        for (int i = 0; i < values.length; i++) {
            assertEquals(expected[i], service.getFormat(new Row(meta, new Object[]{values[i]}), "v"));
        }
        int[] runs = {0};
        try (SXSSFWorkbook wb = new SXSSFWorkbook()) {
            for (int count : new int[]{0, 999, 1000, 1001, 2000}) {
                // Of the counts 0, 999, 1000, 1001 and 2000, only 1000 and 2000 trigger the batch
                // callback, giving two runs; zero does not.
                service.flush(wb.createSheet(), () -> runs[0]++, count);
            }
        }
        assertEquals(2, runs[0]);
    }

    @Test
    void capsTheConfirmAndReportsAFailedWrite() {
        new ExportBillListService().exportConfirm(list("epdm_expbig"), listener, f -> { });
        // 100001 rows exceed the cap, so the confirm asks whether to continue instead of stating a
        // count.
        assertEquals("由于excel表限制，目前最多导出100000条记录，是否继续？", view.getConfirmMessage());
        BillList list = list("epdm_exp");
        new ExportBillListService().exportConfirm(list, listener, f -> f[0].__setValue(2));
        assertEquals("是否导出列表共1条记录？", view.getConfirmMessage());

        // Pointing the folder at a directory that does not exist makes the write fail; the
        // exception message is the title with a failure suffix, and no download URL is set.
        ExportUtil.setFolder(dir.resolve("missing"));
        list.setListFieldsControlColumns(List.of(cfg("N", "number")));
        ExportBillListService service = new ExportBillListService(list, "余额表");
        service.queryData(() -> { });
        assertEquals("余额表导出失败。", assertThrows(KDBizException.class, service::export).getMessage());
        assertNull(view.getDownloadUrl());
    }
}
