/* Stand-in for the base module's application configuration (kd.epm.epbs): answers with the values a run puts in. */
package kd.epm.epbs.common.configuration.factory;

import java.util.HashMap;
import java.util.Map;

import kd.epm.epbs.common.configuration.enums.AppConfigPropEnum;

public enum ConfigurationContext {
    INSTANCE;

    private final Map<String, String> props = new HashMap<>();

    /** The stand-in's one setter: the configured value of a property of an application. */
    public synchronized void setProp(String appNum, AppConfigPropEnum prop, String value) {
        props.put(appNum + "/" + prop.name(), value);
    }

    /** The configured value, or null when the application has none for the property. */
    public synchronized String loadProp(String appNum, AppConfigPropEnum prop) {
        return props.get(appNum + "/" + prop.name());
    }
}
