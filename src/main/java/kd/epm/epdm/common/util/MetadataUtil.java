/*
 * Asks the metadata service for an entity's properties on each call and returns a new HashMap
 * mapping between names and aliases.
 */
package kd.epm.epdm.common.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.util.StringUtils;

/**
 * 实体元数据工具：字段别名与属性名映射，无别名的属性不参与映射
 */
public class MetadataUtil {

    /**
     * 别名(大写) -> 属性名
     */
    public static Map<String, String> getAliasToPropertyName(String entity) {
        Map<String, String> map = new HashMap<>(16);
        for (IDataEntityProperty property : MetadataServiceHelper.getDataEntityType(entity).getProperties()) {
            if (StringUtils.isNotEmpty(property.getAlias())) {
                // Locale.ROOT keeps upper-casing independent of the default locale; aliases
                // differing only by case collide, and the later property wins.
                map.put(property.getAlias().toUpperCase(Locale.ROOT), property.getName());
            }
        }
        return map;
    }

    /**
     * 属性名 -> 别名(小写)
     */
    public static Map<String, String> getPropertyToAlias(String entity) {
        Map<String, String> map = new HashMap<>(16);
        for (IDataEntityProperty property : MetadataServiceHelper.getDataEntityType(entity).getProperties()) {
            if (StringUtils.isNotEmpty(property.getAlias())) {
                // Keys are property names, so each property gives at most one entry.
                map.put(property.getName(), property.getAlias().toLowerCase(Locale.ROOT));
            }
        }
        return map;
    }

    private MetadataUtil() {
    }
}
