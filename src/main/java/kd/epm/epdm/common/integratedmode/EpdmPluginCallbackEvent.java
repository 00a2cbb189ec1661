/*
 * Plugin callback event for the integrated modelling module that is also Serializable. Its
 * constructors pass the type, the data and an optional pk straight to PluginCallbackEvent and add
 * no state of their own.
 */
package kd.epm.epdm.common.integratedmode;

import java.io.Serializable;

import kd.epm.epbs.business.rules.models.PluginCallbackEvent;

/**
 * 一体化建模模块插件回调事件
 */
public class EpdmPluginCallbackEvent<T> extends PluginCallbackEvent<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    public EpdmPluginCallbackEvent() {}

    public EpdmPluginCallbackEvent(String type, T data) {
        super(type, data);
    }

    public EpdmPluginCallbackEvent(String type, T data, String pk) {
        super(type, data, pk);
    }
}
