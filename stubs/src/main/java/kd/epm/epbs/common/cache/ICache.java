/* Stand-in for the base module's cache interface (kd.epm.epbs). */
package kd.epm.epbs.common.cache;

public interface ICache {

    void put(String key, Object value);

    /** The value kept under the key, or null when there is none (or it has expired). */
    Object get(String key);
}
