/*
 * Static setup shared by the data-model service tests. setUp clears the thread cache, registers
 * the two entity types, drops and recreates both tables on the platform route, and loads the
 * balance rows through the service's insert. Run before each test, it replaces the metadata,
 * tables and data, so no test sees another's changes.
 */
package kd.epm.epdm.common.service;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kd.bos.cache.ThreadCache;
import kd.bos.db.DB;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.AmountProp;
import kd.bos.entity.property.BasedataProp;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.epm.epbs.common.constant.epdm.EPDMConstant;

/**
 * The host's state for the data-model tests: the account basedata and the preset balance model, their
 * tables on the platform route, and three balance rows put in through the data-model service.
 */
public final class BalanceFixture {

    /**
     * Column order account, currency, period, amount matches each row array built in setUp; fid is
     * left out of the column list and named separately in the executeInsert call.
     */
    public static final String INSERT = "insert into t_epm_balance (faccountid, fcurrency, fperiod, famount) values (?,?,?,?)";

    /**
     * Reassigned on each setUp; the balance type refers to the account type through its basedata
     * property.
     */
    public static MainEntityType account;
    public static MainEntityType balance;

    private BalanceFixture() {
    }

    public static void setUp() {
        // Clearing first drops anything cached on this thread by an earlier test before the new
        // types are registered.
        ThreadCache.clear();
        account = new MainEntityType("bd_account", "t_bd_account");
        account.addProperty(new DynamicProperty("id", "fid", Long.class))
                .addProperty(new DynamicProperty("number", "fnumber", String.class))
                .addProperty(new DynamicProperty("name", "fname", String.class));
        MetadataServiceHelper.register(account);
        balance = new MainEntityType("epdm_balance", "T_EPM_BALANCE");
        balance.addProperty(new DynamicProperty("id", "FID", Long.class))
                .addProperty(new BasedataProp("account", "FACCOUNTID", account))
                .addProperty(new DynamicProperty("currency", "FCURRENCY", String.class))
                .addProperty(new DynamicProperty("period", "FPERIOD", String.class))
                .addProperty(new AmountProp("amount", "FAMOUNT"));
        MetadataServiceHelper.register(balance);
        // Drop then create makes setUp repeatable; account ids 1001 and 1002 are the ones the
        // balance rows refer to.
        DB.execute(EPDMConstant.getDBRoute(), "DROP TABLE IF EXISTS t_bd_account");
        DB.execute(EPDMConstant.getDBRoute(), "CREATE TABLE t_bd_account (fid BIGINT PRIMARY KEY, fnumber VARCHAR(50), fname VARCHAR(50))");
        DB.execute(EPDMConstant.getDBRoute(), "INSERT INTO t_bd_account VALUES (1001, '1001', 'Cash'), (1002, '1002', 'Bank')");
        DB.execute(EPDMConstant.getDBRoute(), "DROP TABLE IF EXISTS t_epm_balance");
        // famount keeps ten decimal places, which is why an updated 7 reads back as 7.0000000000
        // in the service test.
        DB.execute(EPDMConstant.getDBRoute(), "CREATE TABLE t_epm_balance (fid BIGINT PRIMARY KEY, faccountid BIGINT, "
                + "fcurrency VARCHAR(10), fperiod VARCHAR(10), famount DECIMAL(23,10))");
        // Two CNY rows share the first period, one of them zero, and one USD row is in the next
        // period; account 1001 appears twice, so a count grouped by account gives 2.
        List<Object[]> rows = new ArrayList<>();
        rows.add(new Object[]{1001L, "CNY", "2024-01", new BigDecimal("1234.50")});
        rows.add(new Object[]{1002L, "CNY", "2024-01", BigDecimal.ZERO});
        rows.add(new Object[]{1001L, "USD", "2024-02", new BigDecimal("10")});
        // The rows go in through the data-model service found by the balance entity number, not
        // directly through DB.
        EPDMDBService.get("epdm_balance").executeInsert("t_epm_balance", INSERT, rows, Set.of("fid"));
    }
}
