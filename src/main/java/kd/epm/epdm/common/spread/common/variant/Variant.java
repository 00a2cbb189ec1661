package kd.epm.epdm.common.spread.common.variant;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.Objects;

/**
 * A typed cell value. The type is read from the value once, when the Variant is made.
 */
public class Variant implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final int VT_NULL = 0;
    private static final int VT_NUMBER = 1;
    private static final int VT_DATE = 2;
    private static final int VT_STRING = 3;
    private static final int VT_OBJECT = 4;

    /**
     * Stands for a value the reader may not see. Cell.setValue keeps it as is.
     */
    public static final Variant encryptVariant = new Variant("******");

    private final int vt;

    private final Object value;

    public Variant(BigDecimal value) {
        this((Object) value);
    }

    public Variant(Object value) {
        this.value = value;
        if (value == null) {
            vt = VT_NULL;
        } else if (value instanceof Number) {
            vt = VT_NUMBER;
        } else if (value instanceof Date || value instanceof LocalDate || value instanceof LocalDateTime) {
            vt = VT_DATE;
        } else if (value instanceof String) {
            vt = VT_STRING;
        } else {
            vt = VT_OBJECT;
        }
    }

    public int getVt() {
        return vt;
    }

    public Object getValue() {
        return value;
    }

    public boolean isNull() {
        return vt == VT_NULL;
    }

    /**
     * Only text of length 0 is empty; a null value is isNull instead.
     */
    public boolean isEmpty() {
        return vt == VT_STRING && ((String) value).isEmpty();
    }

    public boolean isNumber() {
        return vt == VT_NUMBER;
    }

    public boolean isDate() {
        return vt == VT_DATE;
    }

    /**
     * Two BigDecimals are equal by number, so 1 equals 1.0; other values by their own equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Variant) || ((Variant) obj).vt != vt) {
            return false;
        }
        Object other = ((Variant) obj).value;
        if (value instanceof BigDecimal && other instanceof BigDecimal) {
            return ((BigDecimal) value).compareTo((BigDecimal) other) == 0;
        }
        return Objects.equals(value, other);
    }

    @Override
    public int hashCode() {
        Object key = value instanceof BigDecimal ? ((BigDecimal) value).stripTrailingZeros() : value;
        return 31 * vt + Objects.hashCode(key);
    }

    /**
     * Null gives "", a BigDecimal its plain digits (no exponent), anything else its own text.
     */
    @Override
    public String toString() {
        if (value == null) {
            return "";
        }
        return value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString();
    }
}
