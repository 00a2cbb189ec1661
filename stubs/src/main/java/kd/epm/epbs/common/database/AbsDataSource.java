/* Stand-in for the base module's data source (kd.epm.epbs): a database reached through JDBC, here an H2 in-memory one. */
package kd.epm.epbs.common.database;

import java.sql.Connection;

import kd.bos.db.DB;

public abstract class AbsDataSource {

    private final String url;

    protected AbsDataSource(String url) {
        this.url = url;
    }

    public Connection getConnection() {
        return DB.connect(url);
    }
}
