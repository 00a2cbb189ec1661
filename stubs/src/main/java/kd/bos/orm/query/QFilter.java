/*
 * Stand-in for the platform's query filter (kd.bos): a condition "property compare value" with nested
 * and/or conditions, ftlike included. toString() is the SQL condition with the value written as a safe literal.
 */
package kd.bos.orm.query;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringJoiner;
import java.util.function.Function;

import kd.epm.epbs.common.constant.SystemSeparator;

public class QFilter {

    private String property;
    private String cp;
    private Object value;
    private QFilterHint hint;
    private final List<QFilterNest> nests = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public QFilter and(QFilter filter) {
        nests.add(new QFilterNest(true, filter));
        return this;
    }

    public QFilter and(String property, String cp, Object value) {
        return and(new QFilter(property, cp, value));
    }

    public QFilter or(QFilter filter) {
        nests.add(new QFilterNest(false, filter));
        return this;
    }

    public QFilter[] toArray() {
        return new QFilter[]{this};
    }

    public String getProperty() {
        return property;
    }

    public String getCP() {
        return cp;
    }

    public Object getValue() {
        return value;
    }

    public List<QFilterNest> getNests(boolean deep) {
        return nests;
    }

    public void __setProperty(String property) {
        this.property = property;
    }

    public void __setCP(String cp) {
        this.cp = cp;
    }

    public void __setValue(Object value) {
        this.value = value;
    }

    public QFilterHint getQFilterHint() {
        return hint;
    }

    public void setQFilterHint(QFilterHint hint) {
        this.hint = hint;
    }

    @Override
    public String toString() {
        return toSql(Function.identity(), null);
    }

    /**
     * The SQL condition with each property turned into a column by {@code column}. With a params list the
     * values become "?" and are added to it; without one they are written as literals.
     */
    public String toSql(Function<String, String> column, List<Object> params) {
        String sql = "ftlike".equalsIgnoreCase(cp.trim()) ? ftlike(column, params) : condition(column.apply(property), params);
        for (QFilterNest nest : nests) {
            sql = "(" + sql + (nest.isAnd() ? " AND " : " OR ") + "(" + nest.getFilter().toSql(column, params) + "))";
        }
        return sql;
    }

    private String condition(String col, List<Object> params) {
        String op = cp.trim().toLowerCase(Locale.ROOT);
        if (value == null && ("=".equals(op) || "is".equals(op))) {
            return col + " IS NULL";
        }
        if (value == null && ("<>".equals(op) || "!=".equals(op))) {
            return col + " IS NOT NULL";
        }
        switch (op) {
            case "=": case "<>": case "!=": case ">": case ">=": case "<": case "<=":
                return col + " " + op + " " + value(value, params);
            case "in": case "not in":
                Collection<?> values = value instanceof Collection ? (Collection<?>) value
                        : value instanceof Object[] ? Arrays.asList((Object[]) value) : List.of(value);
                if (values.isEmpty()) {
                    return "in".equals(op) ? "1=0" : "1=1";
                }
                StringJoiner in = new StringJoiner(",", col + " " + op.toUpperCase(Locale.ROOT) + " (", ")");
                values.forEach(v -> in.add(value(v, params)));
                return in.toString();
            case "like": case "not like":
                String text = hint == QFilterHint.CONTAINS ? "%" + value + "%" : String.valueOf(value);
                return col + " " + op.toUpperCase(Locale.ROOT) + " " + value(text, params);
            default:
                throw new IllegalArgumentException("Unsupported compare type: " + cp);
        }
    }

    /** ftlike: the value is the property list, S_SPLIT, then the text; any listed column containing the text. */
    private String ftlike(Function<String, String> column, List<Object> params) {
        String[] parts = String.valueOf(value).split(String.valueOf(SystemSeparator.S_SPLIT));
        StringJoiner or = new StringJoiner(" OR ", "(", ")");
        for (String p : parts[0].split(",")) {
            or.add(column.apply(p.trim()) + " LIKE " + value("%" + parts[parts.length - 1] + "%", params));
        }
        return or.toString();
    }

    private static String value(Object v, List<Object> params) {
        if (params != null) {
            params.add(v);
            return "?";
        }
        if (v == null) {
            return "NULL";
        }
        if (v instanceof Number) {
            return v.toString();
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? "1" : "0";
        }
        if (v instanceof Date) {
            v = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) v);
        }
        return "'" + v.toString().replace("'", "''") + "'";
    }

    /** A condition joined to a filter by and or or. */
    public static class QFilterNest {

        private final boolean and;
        private final QFilter filter;

        QFilterNest(boolean and, QFilter filter) {
            this.and = and;
            this.filter = filter;
        }

        public boolean isAnd() {
            return and;
        }

        public QFilter getFilter() {
            return filter;
        }
    }
}
