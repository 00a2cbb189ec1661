/*
 * Stand-in for the base module's data-model constants and look-ups (kd.epm.epbs). The data models
 * (entity "epdm_dm": number, database link) and the database links (entity "epdm_dblink": number, database
 * type, database, enabled) are rows a run stores in the platform database; their types and tables are
 * set up here, as the base module ships them.
 */
package kd.epm.epbs.common.constant.epdm;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.MainEntityType;
import kd.bos.exception.KDBizException;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.epm.epbs.common.enums.epdm.DataModelPresetEnum;

public class EPDMConstant {

    private static final DBRoute DB_ROUTE = new DBRoute("epdm");
    private static final String DW_ROUTE = "epdm_dw";

    static {
        MainEntityType model = new MainEntityType("epdm_dm", "t_epdm_datamodel");
        model.addProperty(new DynamicProperty("id", "fid", Long.class))
                .addProperty(new DynamicProperty("number", "fnumber", String.class))
                .addProperty(new DynamicProperty("databaselink", "fdatabaselink", String.class));
        MetadataServiceHelper.register(model);
        MainEntityType link = new MainEntityType("epdm_dblink", "t_epdm_dblink");
        link.addProperty(new DynamicProperty("id", "fid", Long.class))
                .addProperty(new DynamicProperty("number", "fnumber", String.class))
                .addProperty(new DynamicProperty("dbtype", "fdbtype", String.class))
                .addProperty(new DynamicProperty("database", "fdatabase", String.class))
                .addProperty(new DynamicProperty("enable", "fenable", Boolean.class));
        MetadataServiceHelper.register(link);
        DB.execute(DB_ROUTE, "CREATE TABLE IF NOT EXISTS t_epdm_datamodel (fid BIGINT PRIMARY KEY, fnumber VARCHAR(100), fdatabaselink VARCHAR(100))");
        DB.execute(DB_ROUTE, "CREATE TABLE IF NOT EXISTS t_epdm_dblink (fid BIGINT PRIMARY KEY, fnumber VARCHAR(100), fdbtype VARCHAR(50), fdatabase VARCHAR(100), fenable BOOLEAN)");
    }

    public static DBRoute getDBRoute() {
        return DB_ROUTE;
    }

    public static String getDWRoute() {
        return DW_ROUTE;
    }

    /** A model that is not a platform-table preset may keep its rows behind a database link. */
    public static boolean isClickHouseByPreset(Long datamodelId) {
        return DataModelPresetEnum.getDataModelPreset(datamodelId) == null && getDatabaseLink(datamodelId) != null;
    }

    /** The number of the model's database link; null when the model is unknown or has none. */
    public static String getDatabaseLink(Long datamodelId) {
        DynamicObject model = BusinessDataServiceHelper.loadSingle(datamodelId, "epdm_dm");
        String link = model == null ? null : model.getString("databaselink");
        return link == null || link.isEmpty() ? null : link;
    }

    /** The link of that number; with check set, a missing link is refused. */
    public static DynamicObject getLink(String number, boolean check, boolean decrypt) {
        DynamicObject[] links = BusinessDataServiceHelper.load("epdm_dblink", "id,number,dbtype,database,enable",
                new QFilter("number", "=", number).toArray());
        if (links.length == 0 && check) {
            throw new KDBizException("Database link " + number + " does not exist.");
        }
        return links.length == 0 ? null : links[0];
    }

    public static boolean isClickHouse(DynamicObject link) {
        return link != null && "clickhouse".equalsIgnoreCase(link.getString("dbtype"));
    }

    /** A link is unusable when it is disabled or names no database to connect to. */
    public static void checkLink(DynamicObject link) {
        String database = link.getString("database");
        if (!Boolean.TRUE.equals(link.get("enable")) || database == null || database.isEmpty()) {
            throw new KDBizException("Database link " + link.getString("number") + " is not usable.");
        }
    }
}
