/*
 * Stand-in for the platform's ORM (kd.bos): turns an entity name, property names, filters and order-by
 * into SQL on the entity's table and columns (the aliases), and runs it on the entity's route in H2.
 * Result fields are named by property; a selected "prop.sub" reads sub of a basedata or entry property.
 */
package kd.bos.orm;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;

import kd.bos.algo.DataSet;
import kd.bos.algo.Field;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.db.DB;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;

public class ORM {

    public static ORM create() {
        return new ORM();
    }

    public DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBys, int top) {
        return queryDataSet(algoKey, entityName, selectFields, filters, orderBys, 0, top);
    }

    /**
     * The algoKey argument is ignored in this stub, while the platform uses it to name the query's
     * data set.
     */
    public DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBys, int from, int length) {
        MainEntityType type = MetadataServiceHelper.getDataEntityType(entityName);
        String[] names = selectFields.split(",");
        Map<String, String> joins = new LinkedHashMap<>();
        StringJoiner columns = new StringJoiner(",");
        for (String name : names) {
            columns.add(selectColumn(type, name.trim(), joins));
        }
        List<Object> params = new ArrayList<>();
        StringBuilder sql = new StringBuilder("SELECT ").append(columns).append(" FROM ").append(type.getAlias());
        joins.values().forEach(sql::append);
        sql.append(where(type, filters, params));
        if (orderBys != null && !orderBys.trim().isEmpty()) {
            StringJoiner order = new StringJoiner(",", " ORDER BY ", "");
            for (String o : orderBys.split(",")) {
                String[] parts = o.trim().split("\\s+");
                order.add(column(type, parts[0]) + (parts.length > 1 ? " " + parts[1] : ""));
            }
            sql.append(order);
        }
        if (length >= 0) {
            sql.append(" LIMIT ? OFFSET ?");
            params.add(length);
            params.add(Math.max(from, 0));
        }
        try (Connection c = DB.connect(DB.url(type.getDBRouteKey()))) {
            DataSet rows = DB.query(c, sql.toString(), params.toArray());
            Field[] fields = new Field[names.length];
            for (int i = 0; i < names.length; i++) {
                fields[i] = new Field(names[i].trim(), rows.getRowMeta().getFields()[i].getDataType());
            }
            List<Object[]> values = new ArrayList<>();
            for (Row row : rows) {
                Object[] v = new Object[names.length];
                for (int i = 0; i < names.length; i++) {
                    v[i] = row.get(i);
                }
                values.add(v);
            }
            return DataSet.of(new RowMeta(fields), values);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public int count(String algoKey, String entityName, QFilter[] filters) {
        MainEntityType type = MetadataServiceHelper.getDataEntityType(entityName);
        List<Object> params = new ArrayList<>();
        String sql = "SELECT COUNT(*) FROM " + type.getAlias() + where(type, filters, params);
        try (Connection c = DB.connect(DB.url(type.getDBRouteKey()))) {
            return ((Number) DB.query(c, sql, params.toArray()).next().get(0)).intValue();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Deletes the rows that pass the filters and tells how many there were. */
    public int delete(String entityName, QFilter[] filters) {
        MainEntityType type = MetadataServiceHelper.getDataEntityType(entityName);
        List<Object> params = new ArrayList<>();
        String sql = "DELETE FROM " + type.getAlias() + where(type, filters, params);
        try (Connection c = DB.connect(DB.url(type.getDBRouteKey()))) {
            return DB.update(c, sql, params.toArray());
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public DynamicObjectCollection toPlainDynamicObjectCollection(DataSet dataSet) {
        DynamicObjectType type = new DynamicObjectType("plain", null);
        for (Field f : dataSet.getRowMeta().getFields()) {
            type.addProperty(new DynamicProperty(f.getName(), null, Object.class));
        }
        DynamicObjectCollection result = new DynamicObjectCollection(type, null);
        try (dataSet) {
            for (Row row : dataSet) {
                DynamicObject obj = result.addNew();
                Field[] fields = dataSet.getRowMeta().getFields();
                for (int i = 0; i < fields.length; i++) {
                    obj.set(fields[i].getName(), row.get(i));
                }
            }
        }
        return result;
    }

    private static String where(MainEntityType type, QFilter[] filters, List<Object> params) {
        StringJoiner where = new StringJoiner(" AND ", " WHERE ", "").setEmptyValue("");
        if (filters != null) {
            for (QFilter f : filters) {
                if (f != null) {
                    where.add(f.toSql(p -> column(type, p), params));
                }
            }
        }
        return where.toString();
    }

    /**
     * The column of a selected property. For "prop.sub" it is sub's column in the table of a basedata
     * property's type, joined on its primary key, or in an entry's table, joined on the header's primary key;
     * the join (left) is added to joins once per prop.
     */
    private static String selectColumn(MainEntityType type, String name, Map<String, String> joins) {
        String[] path = name.split("\\.");
        IDataEntityProperty p = type.getProperties().get(path[0]);
        if (path.length < 2 || !(p instanceof BasedataProp || p instanceof EntryProp)) {
            return column(type, name);
        }
        String join = "j_" + path[0];
        IDataEntityType target;
        String on;
        if (p instanceof BasedataProp) {
            target = ((BasedataProp) p).getComplexType();
            on = join + "." + stored(target, target.getPrimaryKey().getName()) + " = " + column(type, path[0]);
        } else {
            target = ((EntryProp) p).getDynamicCollectionItemPropertyType();
            String pk = type.getPrimaryKey().getName();
            on = join + "." + stored(type, pk) + " = " + column(type, pk);
        }
        joins.putIfAbsent(path[0], " LEFT JOIN " + target.getAlias() + " " + join + " ON " + on);
        return join + "." + stored(target, path[1]);
    }

    /** The column of a property of the entity type, named with its table. */
    private static String column(MainEntityType type, String property) {
        return type.getAlias().toLowerCase(Locale.ROOT) + "." + stored(type, property);
    }

    private static String stored(IDataEntityType type, String property) {
        IDataEntityProperty p = type.getProperties().get(property);
        if (p == null || p.getAlias() == null || p.getAlias().isEmpty()) {
            throw new IllegalArgumentException("Property " + property + " of " + type.getName() + " is not stored.");
        }
        return p.getAlias().toLowerCase(Locale.ROOT);
    }
}
