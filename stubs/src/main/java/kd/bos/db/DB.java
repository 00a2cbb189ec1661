/*
 * Stand-in for the platform's database access (kd.bos): each route key is an H2 in-memory database,
 * reached through JDBC, with values bound as parameters.
 */
package kd.bos.db;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.Field;
import kd.bos.algo.RowMeta;

/**
 * Each call opens its own connection to url(routeKey) and closes it on return; DB_CLOSE_DELAY=-1
 * keeps the in-memory database, and its tables, alive between those connections. Because
 * DATABASE_TO_LOWER stores unquoted names in lower case, table names are lowered before the
 * metadata lookup and query labels are lowered too. query reads every row before its connection
 * closes, so the returned DataSet holds only values. SQLException comes out as
 * IllegalStateException.
 */
public class DB {

    /** The JDBC URL of the H2 in-memory database that stands for a route or a linked server. */
    public static String url(String name) {
        return "jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1;DATABASE_TO_LOWER=TRUE";
    }

    public static Connection connect(String url) {
        try {
            return DriverManager.getConnection(url);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Connection connect(DBRoute route) {
        return connect(url(route.getRouteKey()));
    }

    public static boolean execute(DBRoute route, String sql, Object... params) {
        try (Connection c = connect(route)) {
            update(c, sql, params);
            return true;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int[] executeBatch(DBRoute route, String sql, List<Object[]> paramsList) {
        try (Connection c = connect(route)) {
            return batch(c, sql, paramsList);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public static DataSet queryDataSet(String algoKey, DBRoute route, String sql, Object[] params) {
        try (Connection c = connect(route)) {
            return query(c, sql, params);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean exitsTable(DBRoute route, String tableName) {
        try (Connection c = connect(route)) {
            return !columnNames(c, tableName).isEmpty();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public static List<String> getColumnNames(DBRoute route, String tableName) {
        try (Connection c = connect(route)) {
            return columnNames(c, tableName);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- JDBC work shared with the base module's data sources ----

    public static int update(Connection c, String sql, Object[] params) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            bind(ps, params);
            return ps.executeUpdate();
        }
    }

    public static int[] batch(Connection c, String sql, List<Object[]> paramsList) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            for (Object[] params : paramsList) {
                bind(ps, params);
                ps.addBatch();
            }
            return ps.executeBatch();
        }
    }

    /** Runs a query and reads all its rows; each field is named by its column label in lower case. */
    public static DataSet query(Connection c, String sql, Object[] params) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            bind(ps, params);
            try (ResultSet rs = ps.executeQuery()) {
                ResultSetMetaData md = rs.getMetaData();
                Field[] fields = new Field[md.getColumnCount()];
                for (int i = 0; i < fields.length; i++) {
                    fields[i] = new Field(md.getColumnLabel(i + 1).toLowerCase(java.util.Locale.ROOT), DataType.AnyType);
                }
                List<Object[]> rows = new ArrayList<>();
                while (rs.next()) {
                    Object[] row = new Object[fields.length];
                    for (int i = 0; i < fields.length; i++) {
                        row[i] = rs.getObject(i + 1);
                    }
                    rows.add(row);
                }
                return DataSet.of(new RowMeta(fields), rows);
            }
        }
    }

    public static List<String> columnNames(Connection c, String tableName) throws SQLException {
        List<String> names = new ArrayList<>();
        DatabaseMetaData md = c.getMetaData();
        try (ResultSet rs = md.getColumns(null, null, tableName.toLowerCase(java.util.Locale.ROOT), null)) {
            while (rs.next()) {
                names.add(rs.getString("COLUMN_NAME"));
            }
        }
        return names;
    }

    private static void bind(PreparedStatement ps, Object[] params) throws SQLException {
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
        }
    }
}
