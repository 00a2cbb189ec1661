/*
 * Tests the data-model service over the balance model built by BalanceFixture. It covers filtered
 * and ordered queries, paged and grouped data sets, counts with and without grouping, updates,
 * deletes and existence checks. It also checks how sort text becomes an order-by clause through a
 * property map, and that a model id with no preset is refused once it is used.
 */
package kd.epm.epdm.common.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;

class EPDMDBServiceTest {

    private EPDMDBCommonService service;

    @BeforeEach
    void setUp() {
        // Fresh tables and rows before each test, since the write test changes them.
        BalanceFixture.setUp();
        service = EPDMDBService.get("epdm_balance");
    }

    /**
     * Collects one field as strings; try-with-resources closes the data set even if reading fails.
     */
    private static List<String> column(DataSet ds, String field) {
        List<String> values = new ArrayList<>();
        try (ds) {
            for (Row row : ds) {
                values.add(row.getString(field));
            }
        }
        return values;
    }

    @Test
    void readsAndWritesTheBalanceModel() {
        QFilter cny = new QFilter("currency", "=", "CNY");
        // Ordered by account, the first CNY row is account 1001 with 1234.50; compareTo ignores
        // scale, so the ten stored decimals do not matter.
        DynamicObjectCollection rows = service.query("epdm_balance", "account,amount", cny.toArray(), "account");
        assertEquals(2, rows.size());
        assertEquals(0, new BigDecimal("1234.5").compareTo(rows.get(0).getBigDecimal("amount")));

        // Ordered by currency the rows are CNY, CNY, USD; start 2 with limit 1 returns only the
        // third, USD.
        assertEquals(List.of("USD"), column(service.queryDataSet("k", "epdm_balance", "currency", null, "currency", 2, 1), "currency"));
        assertEquals(3, service.count("k", "epdm_balance", null));
        // Grouped by faccountid the count is the number of accounts, 2, not the number of rows.
        assertEquals(2, service.count("k", "epdm_balance", null, List.of("faccountid")));

        // Sums per account, ordered by account: 1001 has 1234.50 + 10 = 1244.5 across currencies,
        // and 1002 has 0.
        DataSet sums = service.queryDataSet("k", "epdm_balance", "account,sum(amount) as amount", null, "account", 0, 10, List.of("faccountid"));
        List<BigDecimal> amounts = new ArrayList<>();
        try (sums) {
            for (Row row : sums) {
                amounts.add(row.getBigDecimal("amount"));
            }
        }
        assertEquals(0, new BigDecimal("1244.5").compareTo(amounts.get(0)));
        assertEquals(0, BigDecimal.ZERO.compareTo(amounts.get(1)));

        assertTrue(service.executeUpdate("update t_epm_balance set famount = ? where fcurrency = ?",
                new String[]{"famount"}, new Object[]{new BigDecimal("7")}, new Object[]{"USD"}));
        // The DECIMAL(23,10) column returns the updated 7 as a string with ten decimal places.
        assertEquals(List.of("7.0000000000"), column(service.queryDataSet("k", "epdm_balance", "amount",
                new QFilter("currency", "=", "USD").toArray(), null, 10), "amount"));

        // delete returns the removed row count, here the single USD row.
        assertEquals(1, service.delete("epdm_balance", new QFilter("currency", "=", "USD").toArray()));
        assertFalse(service.exists("epdm_balance", new QFilter("currency", "=", "USD").toArray()));
        assertTrue(service.exists("epdm_balance", cny.toArray()));
    }

    @Test
    void groupedCountMapsNestedFiltersToColumns() {
        // The OR filter matches the USD row and the 1234.50 row, both on account 1001, so the
        // grouped count is 1; the period filter covers both periods, giving 2 groups.
        QFilter filter = new QFilter("currency", "=", "USD").or(new QFilter("amount", ">", 1000));
        assertEquals(1, service.count("k", "epdm_balance", filter.toArray(), List.of("faccountid")));
        assertEquals(2, service.count("k", "epdm_balance", new QFilter("period", "in", List.of("2024-01", "2024-02")).toArray(),
                List.of("fperiod")));
    }

    @Test
    void sortWordsInsideAFieldNameStayInTheName() {
        // The subclass supplies only a property map, which toOrderBy uses to turn property names
        // into columns.
        EPDMDBCommonService sorter = new EPDMDBCommonService("k") {
            @Override
            protected Map<String, String> getPropertiesMap() {
                return Map.of("description", "fdescription", "cascade", "fcascade");
            }
        };
        // 'desc' inside 'description' and 'asc' inside 'cascade' stay part of the names, an
        // unmapped fperiod passes through unchanged, and a direction appears only where one was
        // given.
        assertEquals("order by fdescription desc,fcascade,fperiod asc", sorter.toOrderBy("description desc,cascade,fperiod asc"));
    }

    @Test
    void aModelThatIsNoPresetIsRefused() {
        // get accepts the unknown id; the refusal, with an exact message, comes on first use.
        EPDMDBCommonService unknown = EPDMDBService.get(12345L);
        KDBizException e = assertThrows(KDBizException.class, () -> unknown.count("k", "epdm_balance", null, List.of("fcurrency")));
        assertEquals("预置数据模型不存在。", e.getMessage());
    }
}
