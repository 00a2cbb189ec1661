/* Stand-in for the platform's decimal property (kd.bos). */
package kd.bos.entity.property;

import java.math.BigDecimal;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class DecimalProp extends DynamicProperty {

    public DecimalProp(String name, String alias) {
        super(name, alias, BigDecimal.class);
    }
}
