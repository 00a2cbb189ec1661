/* Stand-in for the base module's table inspector (kd.epm.epbs). */
package kd.epm.epbs.common.database;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import kd.bos.db.DB;

public class DDLWrapper {

    public static DDLWrapper factory(AbsDataSource ds) {
        return new DDLWrapper();
    }

    public boolean tableExists(AbsDataSource ds, String table) {
        return !getColumnNames(ds, table).isEmpty();
    }

    public List<String> getColumnNames(AbsDataSource ds, String table) {
        try (Connection c = ds.getConnection()) {
            return DB.columnNames(c, table);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
