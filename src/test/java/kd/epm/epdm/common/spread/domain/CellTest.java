/*
 * Checks how Cell stores values. setValue returns whether the cell's change flag is set after the
 * call, numbers are normalised to BigDecimal, Variant and other values are kept as given, and
 * valueToString renders each kind.
 */
package kd.epm.epdm.common.spread.domain;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import kd.bos.cache.ThreadCache;
import kd.epm.epdm.common.spread.common.variant.Variant;

class CellTest {

    @AfterEach
    void reset() {
        ThreadCache.clear();
    }

    @Test
    void changeFlagFollowsTheValueRules() {
        Cell cell = new Cell();
        // On a new cell, null and "" both count as empty, so neither reports a change.
        assertFalse(cell.setValue(null));
        assertFalse(cell.setValue(""));
        assertTrue(cell.setValue(1));
        assertEquals(new BigDecimal("1"), cell.getValue());
        cell.setChangeVal(false);
        // After the flag is cleared, 1.0 equals the stored BigDecimal 1 numerically, so no change
        // is reported.
        assertFalse(cell.setValue(1.0));
        assertTrue(cell.setValue(null));
        assertNull(cell.getValue());
        assertEquals("", cell.valueToString());

        cell.setChangeVal(false);
        // A string "1" replacing the number 1 counts as a change even though the text matches.
        assertTrue(cell.setValue("1"));
        cell.setChangeVal(false);
        assertTrue(cell.setValue(1));
        cell.setChangeVal(false);
        // "" is stored as an empty Variant, and a later null is treated as the same empty value,
        // so it reports no change.
        assertTrue(cell.setValue(""));
        assertTrue(cell.getVariant().isEmpty());
        cell.setChangeVal(false);
        assertFalse(cell.setValue(null));
    }

    @Test
    void numbersAreKeptAsBigDecimalAndVariantsAsGiven() {
        Cell cell = new Cell();
        cell.setValue(Long.MAX_VALUE);
        assertEquals(new BigDecimal(Long.MAX_VALUE), cell.getValue());
        cell.setValue(0.1d);
        // 0.1d becomes exactly 0.1 with scale 1, not the long binary expansion of the double.
        assertEquals(new BigDecimal("0.1"), cell.getValue());
        cell.setValue(new BigDecimal("1E+3"));
        // 1E+3 prints in plain notation as 1000.
        assertEquals("1000", cell.valueToString());

        cell.setValue(Variant.encryptVariant);
        assertSame(Variant.encryptVariant, cell.getVariant());
        Variant other = new Variant("a");
        cell.setValue(other);
        assertSame(other, cell.getValue());

        Date day = new Date(86_400_000L);
        cell.setValue(day);
        assertEquals(day.toString(), cell.valueToString());
    }
}
