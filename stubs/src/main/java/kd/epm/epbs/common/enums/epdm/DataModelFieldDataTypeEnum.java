/* Stand-in for the base module's data types of data-model fields (kd.epm.epbs). */
package kd.epm.epbs.common.enums.epdm;

public enum DataModelFieldDataTypeEnum {
    VARCHAR,
    STRING,
    TEXT,
    DECIMAL,
    BIGDECIMAL,
    INTEGER,
    LONG,
    BIGINT,
    BOOLEAN,
    DOUBLE,
    FLOAT,
    DATETIME,
    TIMESTAMP;

    /** The type of that name in any letter case; null or an unknown name gives null. */
    public static DataModelFieldDataTypeEnum getBy(String name) {
        for (DataModelFieldDataTypeEnum type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
