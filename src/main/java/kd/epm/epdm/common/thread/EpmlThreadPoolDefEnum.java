/*
 * Lists named thread pool definitions, each supplying a default maximum and core pool size through
 * the IThreadPoolDef getters. Every constant passes the same number for both sizes.
 */
package kd.epm.epdm.common.thread;

import kd.epm.epbs.common.thread.define.IThreadPoolDef;

public enum EpmlThreadPoolDefEnum implements IThreadPoolDef {
    EPML_CHECK_COMMON(16, 16),
    EPML_ELIM(5, 5),
    EPML_CHECK(5, 5),
    EPML_CHECK_EXPORT(5, 5),
    EPML_CHECK_BC(16, 16),
    EPML_BC(32, 32);

    private final Integer defaultMaxPoolSize;
    private final Integer defaultCorePoolSize;

    /**
     * Arguments come maximum first, then core. A swapped call would go unnoticed today only
     * because each constant passes equal values.
     */
    EpmlThreadPoolDefEnum(Integer defaultMaxPoolSize, Integer defaultCorePoolSize) {
        this.defaultMaxPoolSize = defaultMaxPoolSize;
        this.defaultCorePoolSize = defaultCorePoolSize;
    }

    public Integer getDefaultMaxPoolSize() {
        return defaultMaxPoolSize;
    }

    public Integer getDefaultCorePoolSize() {
        return defaultCorePoolSize;
    }
}
