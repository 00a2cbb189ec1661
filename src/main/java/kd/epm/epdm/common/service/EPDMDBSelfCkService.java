/*
 * A ClickHouse service variant bound to the route key passed in.
 */
package kd.epm.epdm.common.service;

public class EPDMDBSelfCkService extends EPDMDBClickHouseService {

    protected EPDMDBSelfCkService(String dbRoute) {
        this.dbRoute = dbRoute;
    }

}
