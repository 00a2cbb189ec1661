/*
 * Stand-in for the platform's business data service (kd.bos): loads full objects of an entity type
 * through the ORM stand-in; a basedata property holds the referenced object, loaded by its id.
 */
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {

    public static DynamicObject[] load(String entityName, String selectFields, QFilter[] filters) {
        MainEntityType type = MetadataServiceHelper.getDataEntityType(entityName);
        Set<String> names = new LinkedHashSet<>();
        names.add(type.getPrimaryKey().getName());
        for (String f : selectFields.split(",")) {
            IDataEntityProperty p = type.getProperties().get(f.trim());
            if (p != null && p.getAlias() != null && !p.getAlias().isEmpty()) {
                names.add(p.getName());
            }
        }
        List<DynamicObject> result = new ArrayList<>();
        try (DataSet rows = ORM.create().queryDataSet("load", entityName, String.join(",", names), filters, null, -1)) {
            for (Row row : rows) {
                DynamicObject obj = new DynamicObject(type);
                for (String name : names) {
                    IDataEntityProperty p = type.getProperties().get(name);
                    Object v = row.get(name);
                    if (p instanceof BasedataProp && v != null) {
                        v = loadSingle(v, ((BasedataProp) p).getComplexType().getName());
                    }
                    obj.set(name, v);
                }
                result.add(obj);
            }
        }
        return result.toArray(new DynamicObject[0]);
    }

    public static DynamicObject loadSingle(Object pk, String entityName) {
        MainEntityType type = MetadataServiceHelper.getDataEntityType(entityName);
        StringBuilder all = new StringBuilder();
        type.getProperties().forEach(p -> all.append(p.getName()).append(','));
        DynamicObject[] found = load(entityName, all.toString(), new QFilter(type.getPrimaryKey().getName(), "=", pk).toArray());
        return found.length == 0 ? null : found[0];
    }
}
