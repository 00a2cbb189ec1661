/* Stand-in for the platform's query service (kd.bos): plain rows of an entity through the ORM stand-in. */
package kd.bos.servicehelper;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters) {
        return query(entityName, selectFields, filters, null);
    }

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters, String orderBys) {
        ORM orm = ORM.create();
        return orm.toPlainDynamicObjectCollection(orm.queryDataSet("query", entityName, selectFields, filters, orderBys, -1));
    }

    public static boolean exists(String entityName, QFilter[] filters) {
        return ORM.create().count("exists", entityName, filters) > 0;
    }
}
