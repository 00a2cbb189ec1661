/* Stand-in for the platform's business entity type (kd.bos). */
package kd.bos.entity;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class EntityType extends DynamicObjectType {

    public EntityType(String name, String alias) {
        super(name, alias);
    }
}
