/*
 * Checks QueryBillListService on the balance entity that BalanceFixture sets up before each test,
 * using a fresh ListDataProvider over that entity. Each test builds the service, reads the first
 * ten rows with getData, and checks row contents, loaded basedata, getRealCount and permission
 * messages. When some dimension columns are hidden, it also checks that rows are grouped and their
 * amounts summed.
 */
package kd.epm.epdm.common.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.db.DB;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.list.ListDataProvider;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.list.BillList;
import kd.bos.list.DecimalListColumn;
import kd.bos.list.ListColumn;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.epm.epbs.common.constant.SystemSeparator;
import kd.epm.epbs.common.constant.epdm.EPDMConstant;
import kd.epm.epbs.common.enums.epdm.DataModelPresetEnum;

class QueryBillListServiceTest {

    /**
     * Recreated per test; the quick-search test sets filters on its query builder before
     * constructing the service, and the service then applies them.
     */
    private ListDataProvider provider;

    @BeforeEach
    void setUp() {
        BalanceFixture.setUp();
        provider = new ListDataProvider();
        provider.setEntityType(BalanceFixture.balance);
    }

    private DynamicObjectCollection getData(QueryBillListService service) {
        // Starting at 0 with a limit of 10 covers all three fixture rows, so no paging effects
        // appear.
        return service.getData(new DynamicObjectCollection(BalanceFixture.balance, null), 0, 10);
    }

    @Test
    void fillsTheListWithLoadedBasedata() {
        QueryBillListService service = new QueryBillListService("epdm_balance", provider);
        DynamicObjectCollection rows = getData(service);
        assertEquals(3, rows.size());
        for (DynamicObject row : rows) {
            DynamicObject account = row.getDynamicObject("account");
            // The expected account name is derived from the fixture: the CNY row with a zero
            // amount points at Bank, and every other row points at Cash.
            assertEquals(row.getString("currency").equals("CNY") && row.getBigDecimal("amount").signum() == 0 ? "Bank" : "Cash",
                    account.getString("name"));
        }
        assertEquals(3, service.getRealCount());
        assertTrue(service.checkPermFields().isEmpty());

        // With the selectall flag in ThreadCache, the same call no longer loads basedata, so
        // account comes back null.
        ThreadCache.put(QueryBillListService.selectall, true);
        assertNull(getData(service).get(0).get("account"));
    }

    @Test
    void quickSearchMatchesAnyListedColumn() {
        EPDMDBCommonService db = EPDMDBService.get("epdm_balance");
        // "NY" matches the two CNY rows through the currency field in the listed field set.
        assertEquals(2, db.count("k", "epdm_balance", search("NY").toArray()));
        // "-02" matches through the period field and finds only the USD row, showing that the
        // search spans every listed column, not only the filter's own field.
        DynamicObjectCollection found = db.query("epdm_balance", "currency,period", search("-02").toArray(), null);
        assertEquals(List.of("USD"), List.of(found.get(0).getString("currency")));
        assertEquals(1, found.size());

        provider.getQueryBuilder().setFilters(search("-02").toArray());
        QueryBillListService service = new QueryBillListService("epdm_balance", provider);
        // The same filter set on the provider limits both the real count and the returned rows to
        // one.
        assertEquals(1, service.getRealCount());
        DynamicObjectCollection rows = getData(service);
        assertEquals(1, rows.size());
        assertEquals("USD", rows.get(0).getString("currency"));
    }

    private static QFilter search(String text) {
        // The filter value lists the searchable fields, then the system separator, then the search
        // text, for example "currency,period" + separator + "-02".
        return new QFilter("currency", "ftlike", "currency,period" + SystemSeparator.S_SPLIT + text);
    }

    @Test
    void permissionsLimitRowsAndColumns() {
        QueryBillListService service = new QueryBillListService("epdm_balance", provider);
        // Captions for preset fields are what the permission message names.
        service.setAllPresetFields(Map.of("account", "科目", "currency", "币别", "amount", "金额"));
        // Permissions are keyed by database column name; amount's column is missing, so amount is
        // returned null and reported as not permitted.
        service.setPermFields(Map.of("faccountid", true, "fcurrency", true));
        // The permission filter narrows rows to USD independently of the column permissions.
        service.setPermQfilter(new QFilter("fcurrency", "=", "USD"));
        DynamicObjectCollection rows = getData(service);
        assertEquals(1, rows.size());
        assertEquals("USD", rows.get(0).getString("currency"));
        assertNull(rows.get(0).get("amount"));
        assertEquals("无“金额”的列查询权限。", service.checkPermFields().orElseThrow());

        QueryBillListService none = new QueryBillListService("epdm_balance", provider);
        // An empty permission map means no data permission at all, and the message names the data
        // model set just below.
        none.setPermFields(Collections.emptyMap());
        none.setDataModelName("余额");
        assertEquals("无“余额”数据查询权限。", none.checkPermFields().orElseThrow());
    }

    @Test
    void showingSomeDimensionsGroupsTheRows() {
        MainEntityType preset = new MainEntityType("epdm_dm_preset", "t_epdm_dm_preset");
        preset.addProperty(new DynamicProperty("id", "fid", Long.class))
                .addProperty(new DynamicProperty("datamodel", "fdatamodelid", Long.class))
                .addProperty(new DynamicProperty("label", "flabel", String.class))
                .addProperty(new DynamicProperty("field", "ffield", String.class));
        MetadataServiceHelper.register(preset);
        // Dropping first lets the preset table be recreated when this runs again against the same
        // database.
        DB.execute(EPDMConstant.getDBRoute(), "DROP TABLE IF EXISTS t_epdm_dm_preset");
        DB.execute(EPDMConstant.getDBRoute(), "CREATE TABLE t_epdm_dm_preset (fid BIGINT, fdatamodelid BIGINT, flabel VARCHAR(10), ffield VARCHAR(50))");
        long model = DataModelPresetEnum.T_EPM_BALANCE.getId();
        // account, currency and period are registered as dimensions and amount as a metric for the
        // balance model's id.
        DB.execute(EPDMConstant.getDBRoute(), "INSERT INTO t_epdm_dm_preset VALUES (1, ?, 'dim', 'faccountid'), (2, ?, 'dim', 'fcurrency'), "
                + "(3, ?, 'dim', 'fperiod'), (4, ?, 'metric', 'famount')", model, model, model, model);

        ListColumn account = new ListColumn();
        account.setListFieldKey("account");
        ListColumn currency = new ListColumn();
        currency.setListFieldKey("currency");
        DecimalListColumn amount = new DecimalListColumn();
        amount.setListFieldKey("amount");
        BillList list = new BillList();
        list.setShowListColumns(new ArrayList<>(List.of(account, currency, amount)));
        // Visible 11 shows a column and 10 hides it, so period is the only hidden dimension, which
        // switches the service into group-by mode.
        list.setListFieldsControlColumns(List.of(Map.of("listFieldKey", "account", "visible", 11), Map.of("listFieldKey", "currency", "visible", 11),
                Map.of("listFieldKey", "amount", "visible", 11), Map.of("listFieldKey", "period", "visible", 10)));
        FormView view = new FormView(new FormShowParameter());
        // The list is registered on the view under "billlistap", and the view is handed to the
        // four-argument constructor.
        view.putControl("billlistap", list);

        QueryBillListService service = new QueryBillListService("epdm_balance", provider, new ArrayList<>(), view);
        DynamicObjectCollection rows = getData(service);
        assertTrue(service.isGroupBy());
        assertEquals(List.of("account", "currency"), service.getGroupColumns());
        Map<String, String> sums = new HashMap<>();
        for (DynamicObject row : rows) {
            // The group id map turns a grouped row's id into its key values in group-column order,
            // so index 1 is the currency.
            String[] key = service.getGroupIdMap().get(row.getLong("id"));
            assertEquals(row.getString("currency"), key[1]);
            sums.put(row.getDynamicObject("account").getString("name") + " " + key[1], row.getBigDecimal("amount").stripTrailingZeros().toPlainString());
        }
        // Amounts are summed per account and currency pair, giving three groups;
        // stripTrailingZeros keeps the comparison independent of decimal scale.
        assertEquals(Map.of("Cash CNY", "1234.5", "Bank CNY", "0", "Cash USD", "10"), sums);
        assertEquals(3, service.getRealCount());
    }
}
