/* Stand-in for the base module's data-source factory (kd.epm.epbs): one H2 database per route; which routes are ClickHouse is a setting. */
package kd.epm.epbs.common.database;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.db.DB;

public class EpbsDataSourceFactory {

    private static final Set<String> CLICKHOUSE_ROUTES = ConcurrentHashMap.newKeySet();

    /** The stand-in's one setter: whether a route is a ClickHouse warehouse (false by default). */
    public static void setClickhouse(String route, boolean clickhouse) {
        if (clickhouse) {
            CLICKHOUSE_ROUTES.add(route);
        } else {
            CLICKHOUSE_ROUTES.remove(route);
        }
    }

    public static boolean isClickhouse(String route) {
        return CLICKHOUSE_ROUTES.contains(route);
    }

    public static AbsDataSource getDataSource(String route, boolean cache) {
        String url = DB.url(route);
        return isClickhouse(route) ? new KDClickHouseDataSource(url) : new AbsDataSource(url) {
        };
    }
}
