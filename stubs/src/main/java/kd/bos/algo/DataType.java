/* Stand-in for the platform's column data type (kd.bos). */
package kd.bos.algo;

import java.math.BigDecimal;

public enum DataType {
    StringType,
    BigDecimalType,
    /** Any other value, kept as the database gave it. */
    AnyType;

    /** The value converted to this type. */
    public Object convert(Object value) {
        if (value == null || this == AnyType) {
            return value;
        }
        if (this == BigDecimalType) {
            return value instanceof BigDecimal ? value : new BigDecimal(value.toString());
        }
        return value.toString();
    }
}
