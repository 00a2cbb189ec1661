/*
 * Runs the data-model service against ClickHouse. Rows in t_epdm_datamodel tie a model id to a
 * table and a database link, rows in t_epdm_dblink give each link its type and database, and
 * EPDMDBService chooses a service from them. setUp registers the sales entity, resets both
 * platform tables and recreates t_sales on the linked route and on the warehouse route; tearDown
 * turns the warehouse's ClickHouse flag back off. Each test then inserts, queries, counts, updates
 * and deletes through the chosen service and checks the rows that come back.
 */
package kd.epm.epdm.common.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.AmountProp;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.epm.epbs.common.constant.SystemSeparator;
import kd.epm.epbs.common.constant.epdm.EPDMConstant;
import kd.epm.epbs.common.database.EpbsDataSourceFactory;
import kd.epm.epbs.common.database.KDClickHouseDataSource;

class EPDMDBClickHouseServiceTest {

    /**
     * Model 900 is tied to link ck1, and model 901 has no link and is served from the warehouse
     * route.
     */
    private static final long MODEL = 900L;
    /**
     * Column order customer, product, amount matches each row from rows(); fid is not listed.
     */
    private static final String INSERT = "insert into t_sales (fcustomer, fproduct, famount) values (?,?,?)";

    @BeforeEach
    void setUp() {
        ThreadCache.clear();
        MainEntityType sales = new MainEntityType("epdm_sales", "t_sales");
        sales.addProperty(new DynamicProperty("id", "fid", Long.class))
                .addProperty(new DynamicProperty("customer", "fcustomer", String.class))
                .addProperty(new DynamicProperty("product", "fproduct", String.class))
                .addProperty(new AmountProp("amount", "famount"));
        MetadataServiceHelper.register(sales);
        DBRoute platform = EPDMConstant.getDBRoute();
        // Emptying both tables keeps model ids 900 and 901 and link ids 1 and 2 the same in every
        // test.
        DB.execute(platform, "DELETE FROM t_epdm_datamodel");
        DB.execute(platform, "DELETE FROM t_epdm_dblink");
        DB.execute(platform, "INSERT INTO t_epdm_datamodel VALUES (?, ?, ?)", MODEL, "T_SALES@sales", "ck1");
        DB.execute(platform, "INSERT INTO t_epdm_datamodel VALUES (?, ?, ?)", MODEL + 1, "T_SALES@dw", null);
        DB.execute(platform, "INSERT INTO t_epdm_dblink VALUES (?, ?, ?, ?, ?)", 1L, "ck1", "clickhouse", "sales", true);
        // Link ck2 has an empty database name; the last test points model 900 at it to show the
        // lookup refused.
        DB.execute(platform, "INSERT INTO t_epdm_dblink VALUES (?, ?, ?, ?, ?)", 2L, "ck2", "clickhouse", "", true);
        // The same table is recreated on the ClickHouse route and on the warehouse route, so each
        // test starts with both empty.
        for (String db : new String[]{"ck_sales", EPDMConstant.getDWRoute()}) {
            DBRoute route = new DBRoute(db);
            DB.execute(route, "DROP TABLE IF EXISTS t_sales");
            DB.execute(route, "CREATE TABLE t_sales (fid BIGINT PRIMARY KEY, fcustomer VARCHAR(50), fproduct VARCHAR(50), famount DECIMAL(19,2))");
        }
    }

    @AfterEach
    void tearDown() {
        // Undoes the warehouse ClickHouse switch so it does not carry over to the next test.
        EpbsDataSourceFactory.setClickhouse(EPDMConstant.getDWRoute(), false);
    }

    /**
     * Four rows with three distinct customers: Beta appears twice, and 'acme' appears once in a
     * customer and once in a product, for the full-text filter.
     */
    private static List<Object[]> rows() {
        List<Object[]> rows = new ArrayList<>();
        rows.add(new Object[]{"Acme Ltd", "bolt", new BigDecimal("10")});
        rows.add(new Object[]{"Beta", "acme nut", new BigDecimal("20")});
        rows.add(new Object[]{"Gamma", "screw", new BigDecimal("30")});
        rows.add(new Object[]{"Beta", "screw", new BigDecimal("40")});
        return rows;
    }

    /**
     * The TreeSet keeps names unique and sorted, so the two Beta rows count once.
     */
    private static Set<String> customers(List<DynamicObject> rows) {
        Set<String> names = new TreeSet<>();
        rows.forEach(r -> names.add(r.getString("customer")));
        return names;
    }

    @Test
    void servesALinkedModelFromClickHouse() {
        EPDMDBCommonService service = EPDMDBService.get(MODEL, "epdm_sales");
        assertTrue(EPDMDBService.isClickHouse(service));
        // executeInsert returns one entry per inserted row.
        assertEquals(4, service.executeInsert(INSERT, rows()).length);

        // Ordering by amount puts the 40 screw row last.
        List<DynamicObject> all = service.query("epdm_sales", "customer,product,amount", null, "amount");
        assertEquals(4, all.size());
        assertEquals("screw", all.get(3).getString("product"));

        // The ftlike value joins the searched fields and the term with SystemSeparator.S_SPLIT;
        // 'me' matches Acme Ltd by customer and Beta through the product 'acme nut', but not
        // Gamma.
        QFilter ftlike = new QFilter("customer", "ftlike", "customer,product" + SystemSeparator.S_SPLIT + "me");
        assertEquals(Set.of("Acme Ltd", "Beta"), customers(service.query("epdm_sales", "customer", ftlike.toArray())));
        // Counting with fcustomer as the group column gives the number of distinct customers, 3.
        assertEquals(3, service.count("k", "epdm_sales", null, List.of("fcustomer")));

        // Set columns, set values and where values are passed separately; both Beta rows become 5
        // while Gamma keeps 30.
        service.executeUpdate("update t_sales set famount = ? where fcustomer = ?", new String[]{"famount"},
                new Object[]{new BigDecimal("5")}, new Object[]{"Beta"});
        List<DynamicObject> beta = service.query("epdm_sales", "amount", new QFilter("customer", "=", "Beta").toArray());
        assertEquals(0, new BigDecimal("5").compareTo(beta.get(0).getBigDecimal("amount")));
        assertEquals(0, new BigDecimal("30").compareTo(service.query("epdm_sales", "amount",
                new QFilter("customer", "=", "Gamma").toArray()).get(0).getBigDecimal("amount")));

        // delete returns the number of removed rows, 2 for Beta, leaving 2.
        assertEquals(2, service.delete("epdm_sales", new QFilter("customer", "=", "Beta").toArray()));
        assertEquals(2, service.count("k", "epdm_sales", null));
    }

    @Test
    void theSelfHostedWarehouseFindsTheTableFromTheModelNumber() {
        // With the warehouse flagged as ClickHouse, a model with no link gets the self-hosted
        // service, which takes its table from the model number.
        EpbsDataSourceFactory.setClickhouse(EPDMConstant.getDWRoute(), true);
        EPDMDBCommonService writer = EPDMDBService.get(MODEL + 1);
        assertInstanceOf(EPDMDBSelfCkService.class, writer);
        assertEquals(4, writer.executeInsert(INSERT, rows()).length);
        // A second lookup reads the rows written through the first service, so both use the same
        // warehouse table.
        EPDMDBCommonService service = EPDMDBService.get(MODEL + 1);
        assertEquals(Set.of("Acme Ltd", "Beta", "Gamma"), customers(service.query("epdm_sales", "customer", null)));
        assertTrue(service.exists("epdm_sales", new QFilter("product", "=", "bolt").toArray()));
    }

    @Test
    void batchUpdateAndDeleteTakeTheWhereFromTheSql() {
        // getByDs builds the service over a given data source instead of resolving the model's
        // link.
        EPDMDBCommonService service = EPDMDBService.getByDs(MODEL, new KDClickHouseDataSource(DB.url("ck_sales")));
        service.executeInsert(INSERT, rows());
        List<Object[]> updates = new ArrayList<>();
        updates.add(new Object[]{new BigDecimal("1"), "bolt"});
        updates.add(new Object[]{new BigDecimal("2"), "screw"});
        // Batch form: set columns, one value array per row, and a map from parameter index to
        // where column (here 1 to fproduct); bolt becomes 1 and both screw rows become 2, so the
        // sum is 1 + 20 + 2 + 2 = 25.
        service.executeUpdate("update t_sales set famount = ? where fproduct = ?", List.of("famount"), updates, Map.of(1, "fproduct"));
        assertEquals(0, new BigDecimal("25").compareTo(service.queryDataSet("k", "select sum(famount) s from t_sales").next().getBigDecimal("s")));
        // Deleting both screw rows leaves bolt and acme nut, so the count is 2.
        assertTrue(service.executeDelete("delete from t_sales where fproduct = ?", new Object[]{"screw"}));
        assertEquals(2, service.count("k", "epdm_sales", null));
    }

    @Test
    void anUnusableLinkIsRefused() {
        // Pointing model 900 at link ck2, whose database name is empty, makes the lookup throw.
        DB.execute(EPDMConstant.getDBRoute(), "UPDATE t_epdm_datamodel SET fdatabaselink = 'ck2' WHERE fid = ?", MODEL);
        assertThrows(KDBizException.class, () -> EPDMDBService.get(MODEL, "epdm_sales"));
    }
}
