/* Stand-in for the base module's thread pool definition interface (kd.epm.epbs). */
package kd.epm.epbs.common.thread.define;

public interface IThreadPoolDef {

    Integer getDefaultMaxPoolSize();

    Integer getDefaultCorePoolSize();
}
