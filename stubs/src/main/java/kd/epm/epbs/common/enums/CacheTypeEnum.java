/* Stand-in for the base module's cache kinds (kd.epm.epbs). */
package kd.epm.epbs.common.enums;

public enum CacheTypeEnum {
    /** a cache shared by the whole application within one account */
    CommonCache
}
