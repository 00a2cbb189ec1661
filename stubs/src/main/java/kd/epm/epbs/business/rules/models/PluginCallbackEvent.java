/* Stand-in for the base module's plug-in callback event (kd.epm.epbs). */
package kd.epm.epbs.business.rules.models;

import java.io.Serializable;

/**
 * A callback handed to a plug-in: what happened (type), its payload (data) and the record it
 * concerns (pk).
 */
public class PluginCallbackEvent<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    private T data;
    private String pk;

    public PluginCallbackEvent() {}

    public PluginCallbackEvent(String type, T data) {
        this.type = type;
        this.data = data;
    }

    public PluginCallbackEvent(String type, T data, String pk) {
        this(type, data);
        this.pk = pk;
    }

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public String getPk() {
        return pk;
    }
}
