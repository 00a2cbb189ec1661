/* Stand-in for the platform's column data type (kd.bos). */
package kd.bos.algo;

import java.math.BigDecimal;

public enum DataType {
    StringType,
    BigDecimalType,
    /** Any other value, kept as the database gave it. */
    AnyType;

    /** The value as this type reads it: a decimal as BigDecimal, anything else as the database gave it. */
    public Object convert(Object value) {
        return value == null || this != BigDecimalType || value instanceof BigDecimal ? value : new BigDecimal(value.toString());
    }
}
