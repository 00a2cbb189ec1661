/*
 * Pins NowFunc's messages. Only a bare call with empty parentheses passes, and "Now()" shows the
 * name matches regardless of case.
 */
package kd.epm.epdm.common.analytics.funcs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;

import org.junit.jupiter.api.Test;

class NowFuncTest {

    private final NowFunc now = new NowFunc();

    @Test
    void onlyBareNowPasses() {
        assertEquals("函数NOW表达式错误：null。", now.syntaxChecker(null).getMessage());
        assertEquals("函数NOW表达式错误：NOW(。", now.syntaxChecker("NOW(").getMessage());
        assertEquals("函数NOW表达式错误：AB()。", now.syntaxChecker("AB()").getMessage());
        // A space before the parentheses, or another name of the same shape, gets the no-arguments
        // message.
        assertEquals("函数NOW表达式错误：NOW ()，不支持传参。", now.syntaxChecker("NOW ()").getMessage());
        assertEquals("函数NOW表达式错误：NEW()，不支持传参。", now.syntaxChecker("NEW()").getMessage());
        assertNull(now.syntaxChecker("Now()").getMessage());
    }

    @Test
    void accessGivesTheCurrentTime() {
        long before = System.currentTimeMillis();
        // access accepts an argument here and still returns the time between the two clock reads.
        Date d = now.access("NOW(1)");
        assertTrue(d.getTime() >= before && d.getTime() <= System.currentTimeMillis());
    }
}
