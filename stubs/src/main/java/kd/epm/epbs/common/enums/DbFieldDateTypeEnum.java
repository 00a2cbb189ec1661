/* Stand-in for the base module's database column types (kd.epm.epbs). */
package kd.epm.epbs.common.enums;

public enum DbFieldDateTypeEnum {
    VARCHAR,
    TEXT,
    INTEGER,
    LONG,
    BIGDECIMAL,
    DATETIME
}
