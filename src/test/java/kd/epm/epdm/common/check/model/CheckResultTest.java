/*
 * Exercises how CheckResult's success, tip and error messages decide isSuccess, isTip, isError and
 * getMessageText, where the most severe level present wins. It also checks that supplier-based
 * adders stop calling suppliers once a failure is recorded, and that append copies messages level
 * by level.
 */
package kd.epm.epdm.common.check.model;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CheckResultTest {

    @Test
    void tipThenErrorShowsTheErrorText() {
        CheckResult result = CheckResult.of();
        result.addTip("period is closed");
        assertTrue(result.isTip());
        result.addError("account missing");
        assertTrue(result.isError());
        assertFalse(result.isTip());
        assertFalse(result.isSuccess());
        assertEquals("account missing", result.getMessageText());
        assertEquals(2, result.getMessageList().size());
    }

    @Test
    void suppliersStopAfterAFailure() {
        CheckResult result = new CheckResult();
        // A supplier returning null records nothing, so the result stays a success.
        result.addError(() -> null);
        result.addSuccess("ok");
        assertTrue(result.isSuccess());
        // add with a non-null supplier result records a tip, and that counts as the first failure.
        result.add(() -> "first failure");
        result.addError(() -> fail("called after a failure"));
        result.append(() -> fail("called after a failure"));
        assertTrue(result.isTip());
        assertEquals("first failure", result.getMessageText());
    }

    @Test
    void blankTipIsDroppedButBlankErrorCounts() {
        CheckResult result = new CheckResult();
        // Blank and null tips are dropped, but the empty error string below still marks an error.
        result.addTip(" ");
        result.addTip(null);
        assertTrue(result.isSuccess());
        result.addError("");
        assertTrue(result.isError());
    }

    @Test
    void textOfTheMostSevereKindJoinedByLines() {
        CheckResult result = new CheckResult();
        assertEquals("", result.getMessageText());
        result.addSuccess("a");
        result.addSuccess("b");
        assertEquals("a\nb", result.getMessageText());
        // add with plain text records a tip, and tips then hide the earlier successes from the
        // text.
        result.add("t1");
        result.addTip("t2");
        assertEquals("t1\nt2", result.getMessageText());
    }

    @Test
    void appendCopiesMessagesByKindAndTakesTheLastCode() {
        CheckResult other = new CheckResult();
        other.addSuccess("s");
        other.addError("e");
        CheckResult result = new CheckResult();
        result.setCode("mine");
        result.append(other);
        // append overwrites the code with the appended result's code, even when that is null.
        assertNull(result.getCode());
        assertEquals(1, result.getSuccessList().size());
        assertEquals(1, result.getErrorList().size());
        assertEquals("e", result.getMessageText());
        other.setCode("c2");
        result.append(other);
        assertEquals("c2", result.getCode());
    }
}
