/*
 * Stand-in for the base module's ClickHouse data source (kd.epm.epbs). No ClickHouse server can be had:
 * the database behind it is an H2 in-memory one named after the link or route.
 */
package kd.epm.epbs.common.database;

public class KDClickHouseDataSource extends AbsDataSource {

    public KDClickHouseDataSource(String url) {
        super(url);
    }
}
