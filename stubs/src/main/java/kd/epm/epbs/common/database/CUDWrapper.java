/* Stand-in for the base module's insert/update/delete writer (kd.epm.epbs): runs the statements on a data source through JDBC. */
package kd.epm.epbs.common.database;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

import kd.bos.db.DB;

public class CUDWrapper {

    public static CUDWrapper factory(AbsDataSource ds) {
        return ds instanceof KDClickHouseDataSource ? new CUDClickHouse() : new CUDWrapper();
    }

    /** Inserts the rows; key columns not in the SQL get new ids. Returns the number of rows inserted. */
    public int create(String sql, Set<String> keys, AbsDataSource ds, String table, List<Object[]> paramsList) {
        String insert = DbQueryUtils.addKeyColumns(sql, paramsList, keys);
        int count = 0;
        for (int n : run(ds, c -> DB.batch(c, insert, paramsList))) {
            count += n;
        }
        return count;
    }

    /** Sets the row's columns on the rows that pass the where. Returns the number of rows changed. */
    public int update(AbsDataSource ds, String table, Object options, Map<String, Object> row, EpdmWhere where) {
        StringJoiner set = new StringJoiner(",");
        List<Object> params = new ArrayList<>();
        row.forEach((column, value) -> {
            set.add(column + "=?");
            params.add(value);
        });
        params.addAll(List.of(where.getVars()));
        String sql = "UPDATE " + table + " SET " + set + " " + where.getSql();
        return run(ds, c -> new int[]{DB.update(c, sql, params.toArray())})[0];
    }

    public int delete(AbsDataSource ds, String table, EpdmWhere where) {
        String sql = "DELETE FROM " + table + " " + where.getSql();
        return run(ds, c -> new int[]{DB.update(c, sql, where.getVars())})[0];
    }

    interface Work {
        int[] run(Connection c) throws SQLException;
    }

    static int[] run(AbsDataSource ds, Work work) {
        try (Connection c = ds.getConnection()) {
            return work.run(c);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
