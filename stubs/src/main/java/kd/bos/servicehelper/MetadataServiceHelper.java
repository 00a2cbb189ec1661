/* Stand-in for the platform's metadata service (kd.bos): serves the entity types that a run registers. */
package kd.bos.servicehelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.entity.MainEntityType;
import kd.bos.exception.KDBizException;

public class MetadataServiceHelper {

    private static final Map<String, MainEntityType> TYPES = new ConcurrentHashMap<>();

    /** The stand-in's one setter: puts in an entity type of the host's metadata. */
    public static void register(MainEntityType type) {
        TYPES.put(type.getName(), type);
    }

    public static MainEntityType getDataEntityType(String entityName) {
        MainEntityType type = entityName == null ? null : TYPES.get(entityName);
        if (type == null) {
            throw new KDBizException("Entity " + entityName + " does not exist.");
        }
        return type;
    }
}
