/*
 * Sets up the balance model, then writes and reads it through the data-model service. A
 * MainEntityType maps each field to a column of t_epm_balance and is handed to
 * MetadataServiceHelper. The matching table is created on the EPDM route. Three rows go in through
 * executeInsert, and the CNY rows are read back as DynamicObjects and printed.
 */
package kd.epm.epdm.example;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.db.DB;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.AmountProp;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.epm.epbs.common.constant.epdm.EPDMConstant;
import kd.epm.epdm.common.service.EPDMDBCommonService;
import kd.epm.epdm.common.service.EPDMDBService;

/**
 * How a plug-in uses the library: it writes a few balance rows through the data-model service of the
 * platform database, then reads back the CNY rows with a filter and prints them.
 */
public class BalanceExample {

    public static void main(String[] args) {
        // the host's metadata and table for the preset balance model
        MainEntityType balance = new MainEntityType("epdm_balance", "t_epm_balance");
        // Each property's second argument is its column, so these names must match the columns in
        // the CREATE TABLE below.
        balance.addProperty(new DynamicProperty("id", "fid", Long.class))
                .addProperty(new DynamicProperty("account", "faccount", String.class))
                .addProperty(new DynamicProperty("currency", "fcurrency", String.class))
                .addProperty(new AmountProp("amount", "famount"));
        MetadataServiceHelper.register(balance);
        DB.execute(EPDMConstant.getDBRoute(), "CREATE TABLE t_epm_balance (fid BIGINT PRIMARY KEY, faccount VARCHAR(20), "
                + "fcurrency VARCHAR(10), famount DECIMAL(19,2))");

        EPDMDBCommonService service = EPDMDBService.get("epdm_balance");
        List<Object[]> rows = new ArrayList<>();
        rows.add(new Object[]{"1001 Cash", "CNY", new BigDecimal("1234.50")});
        rows.add(new Object[]{"1002 Bank", "USD", new BigDecimal("88.00")});
        rows.add(new Object[]{"1122 Receivables", "CNY", new BigDecimal("-40.25")});
        // The column list leaves out fid, so each row array holds exactly three values, bound in
        // order to account, currency and amount.
        service.executeInsert("t_epm_balance", "insert into t_epm_balance (faccount, fcurrency, famount) values (?,?,?)",
                rows, Set.of("fid"));

        // With the rows above, the currency = CNY filter matches 1001 Cash and 1122 Receivables
        // but not the USD bank row.
        for (DynamicObject row : service.query("epdm_balance", "account,currency,amount",
                new QFilter("currency", "=", "CNY").toArray(), "account")) {
            System.out.println(row.getString("account") + " | " + row.getString("currency") + " | " + row.getBigDecimal("amount"));
        }
    }
}
