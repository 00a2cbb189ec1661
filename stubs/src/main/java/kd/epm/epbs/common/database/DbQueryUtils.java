/* Stand-in for the base module's query utilities (kd.epm.epbs): builds and runs SQL on a data source through JDBC. */
package kd.epm.epbs.common.database;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kd.bos.algo.DataSet;
import kd.bos.algo.Field;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;

public class DbQueryUtils {

    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis() * 1000);
    private static final Pattern INSERT = Pattern.compile("(?is)^\\s*insert\\s+into\\s+(\\S+)\\s*\\((.*?)\\)\\s*values\\s*\\((.*)\\)\\s*$");
    private static final Pattern WHERE = Pattern.compile("(?is)\\bwhere\\b");

    /** The data source of a database link: the H2 database named by the link's database. */
    public static AbsDataSource getDataSource(DynamicObject link, String password) {
        return new KDClickHouseDataSource(DB.url("ck_" + link.getString("database")));
    }

    public static String buildSelectSQl(AbsDataSource ds, String table, String fields, String where, String groupBy,
                                        String orderBy, int limit, int page, String extra) {
        StringBuilder sql = new StringBuilder("SELECT ").append(fields).append(" FROM ").append(table).append(' ').append(where);
        if (groupBy != null) {
            sql.append(groupBy);
        }
        if (orderBy != null && !orderBy.isEmpty()) {
            sql.append(' ').append(orderBy);
        }
        if (limit > 0) {
            sql.append(" LIMIT ").append(limit).append(" OFFSET ").append((long) (page - 1) * limit);
        }
        return sql.toString();
    }

    public static String buildCountSQl(AbsDataSource ds, String table, String groupByFields, String where, String groupBy) {
        if (groupBy == null) {
            return "SELECT COUNT(*) FROM " + table + " " + where;
        }
        return "SELECT COUNT(*) FROM (SELECT " + groupByFields + " FROM " + table + " " + where + groupBy + ") t";
    }

    public static int count(AbsDataSource ds, String sql, Object[] params) {
        return ((Number) query(ds, sql, params).next().get(0)).intValue();
    }

    public static DataSet queryBizResultDataSet(AbsDataSource ds, String sql, Object[] params) {
        return query(ds, sql, params);
    }

    /** The rows of the query, each column named by alignMap's name for it, or by its own name. */
    public static DataSet selectDataSet(AbsDataSource ds, String sql, Object[] params, Map<String, String> alignMap) {
        DataSet rows = query(ds, sql, params);
        if (alignMap == null) {
            return rows;
        }
        Field[] fields = rows.getRowMeta().getFields().clone();
        for (int i = 0; i < fields.length; i++) {
            fields[i] = new Field(alignMap.getOrDefault(fields[i].getName(), fields[i].getName()), fields[i].getDataType());
        }
        List<Object[]> values = new ArrayList<>();
        for (Row row : rows) {
            Object[] v = new Object[fields.length];
            for (int i = 0; i < v.length; i++) {
                v[i] = row.get(i);
            }
            values.add(v);
        }
        return DataSet.of(new RowMeta(fields), values);
    }

    public static List<Map<String, Object>> select(AbsDataSource ds, String sql, Object[] params) {
        List<Map<String, Object>> list = new ArrayList<>();
        DataSet rows = query(ds, sql, params);
        Field[] fields = rows.getRowMeta().getFields();
        for (Row row : rows) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (int i = 0; i < fields.length; i++) {
                map.put(fields[i].getName(), row.get(i));
            }
            list.add(map);
        }
        return list;
    }

    /** The where part of a statement, from the WHERE keyword on; empty when it has none. */
    public static String getWhere(String sql) {
        Matcher m = WHERE.matcher(sql);
        return m.find() ? sql.substring(m.start()) : "";
    }

    public static String insertSqlAddSysPrimaryField(String dbRoute, String table, String sql, List<Object[]> paramsList, Set<String> keys) {
        return addKeyColumns(sql, paramsList, keys);
    }

    /**
     * Adds each key column that the insert lacks ("fid" when no keys are given) in front of its columns, and a
     * new id for it in front of each parameter row.
     */
    static String addKeyColumns(String sql, List<Object[]> paramsList, Set<String> keys) {
        Matcher m = INSERT.matcher(sql);
        if (!m.matches()) {
            throw new IllegalArgumentException("Not an insert statement: " + sql);
        }
        Set<String> columns = new LinkedHashSet<>();
        for (String c : m.group(2).split(",")) {
            columns.add(c.trim().toLowerCase(Locale.ROOT));
        }
        List<String> added = new ArrayList<>();
        for (String key : keys == null || keys.isEmpty() ? Set.of("fid") : keys) {
            if (!columns.contains(key.toLowerCase(Locale.ROOT))) {
                added.add(key);
            }
        }
        if (added.isEmpty()) {
            return sql;
        }
        for (int i = 0; i < paramsList.size(); i++) {
            Object[] old = paramsList.get(i);
            Object[] row = new Object[old.length + added.size()];
            for (int k = 0; k < added.size(); k++) {
                row[k] = IDS.incrementAndGet();
            }
            System.arraycopy(old, 0, row, added.size(), old.length);
            paramsList.set(i, row);
        }
        return "INSERT INTO " + m.group(1) + " (" + String.join(",", added) + "," + m.group(2) + ") VALUES ("
                + "?,".repeat(added.size()) + m.group(3) + ")";
    }

    private static DataSet query(AbsDataSource ds, String sql, Object[] params) {
        try (Connection c = ds.getConnection()) {
            return DB.query(c, sql, params);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
