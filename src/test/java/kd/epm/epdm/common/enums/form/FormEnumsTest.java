/*
 * Checks the index lookups of the form-field enums. get(int) returns the constant at that position
 * and refuses an index out of range with a business exception, and the constants of the analysis
 * enum share one cache.
 */
package kd.epm.epdm.common.enums.form;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import kd.bos.exception.KDBizException;
import kd.epm.epbs.common.cache.ICache;

class FormEnumsTest {

    @Test
    void analysisFormFieldsAndCache() {
        assertEquals("下标越界：index:99， size: 25]。",
                assertThrows(KDBizException.class, () -> EpdmAnalysisEnum.get(99)).getMessage());
        // get() with no index gives the first constant, id; index 24 is the last of the 25
        // constants that vals() returns.
        assertSame(EpdmAnalysisEnum.id, EpdmAnalysisEnum.get());
        assertEquals("fields__isnumber", EpdmAnalysisEnum.get(24).s());
        assertEquals(25, EpdmAnalysisEnum.status.vals().length);
        // The caches taken from id and from name hold the same entries, so a value put through one
        // constant is visible through another, and a missing key gives null.
        ICache cache = EpdmAnalysisEnum.id.getCache();
        Object value = new Object();
        cache.put("analysis/1", value);
        assertSame(value, EpdmAnalysisEnum.name.getCache().get("analysis/1"));
        assertNull(cache.get("analysis/2"));
    }

    @Test
    void lookupsByIndexRefuseAnIndexOutOfRange() {
        // Index 6 equals the size 6 and is refused, so valid indexes run from 0 to size - 1; the
        // result view accepts 3 and refuses 4.
        assertEquals("下标越界：index:6，size: 6。",
                assertThrows(KDBizException.class, () -> EpdmAnalysisFuncEnum.get(6)).getMessage());
        assertSame(EpdmResultViewEnum.line, EpdmResultViewEnum.get(3));
        assertThrows(KDBizException.class, () -> EpdmResultViewEnum.get(4));
    }
}
