/*
 * Exercises the catalogue of query functions and the catalogue of group actions that an expression
 * editor reads. It covers lookup by name, existence and substring checks, keyword search over
 * descriptions, calling a getter by its name, and per-function syntax checks. Each lookup has its
 * own case rule: getBy ignores case, exists does not, and inString finds a lowercase name inside a
 * longer token. The last test repeats the checks on the aggregate catalogue, which follows the
 * same rules.
 */
package kd.epm.epdm.common.enums;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.exception.KDBizException;
import kd.epm.epbs.common.enums.epdm.DataModelFieldDataTypeEnum;

class EpdmQueryFuncsEnumTest {

    @Test
    void catalogueAnswersTheEditor() throws Exception {
        // getBy ignores the case of the name, and an empty name is refused with a business
        // exception instead of returning null.
        assertSame(EpdmQueryFuncsEnum.ROUND, EpdmQueryFuncsEnum.getBy("round"));
        assertEquals("函数名称不能为空。",
                assertThrows(KDBizException.class, () -> EpdmQueryFuncsEnum.getBy("")).getMessage());
        // search matches the keyword and returns the hits as a list in declared order; here the
        // only hit is LEN.
        assertEquals(List.of(EpdmQueryFuncsEnum.LEN), EpdmQueryFuncsEnum.search("len"));
        // invokeBy finds the constant by name, calls the named getter on it and returns the
        // result; for NOW, getUseRemark gives the call form shown to the user.
        assertEquals("NOW()", EpdmQueryFuncsEnum.invokeBy("NOW", "getUseRemark"));
        assertTrue(EpdmQueryFuncsEnum.NOW.syntaxChecker("NOW()").isSuccess());
        assertTrue(EpdmQueryFuncsEnum.LEN.syntaxChecker("LEN(").isSuccess());
    }

    @Test
    void namesMatchByTheirOwnRules() {
        // An unknown name is refused with a message that names it, so 'lens' does not fall back to
        // LEN by prefix.
        assertEquals("暂不支持函数：lens",
                assertThrows(KDBizException.class, () -> EpdmQueryFuncsEnum.getBy("lens")).getMessage());
        // exists is case-sensitive: the upper-case name matches but 'len' does not, unlike getBy.
        assertTrue(EpdmQueryFuncsEnum.exists("LEN"));
        assertFalse(EpdmQueryFuncsEnum.exists("len"));
        // inString accepts lowercase names set between underscores, rejects the upper-case run in
        // 'ALLENS', and gives false for null.
        assertTrue(EpdmQueryFuncsEnum.inString("sum_len"));
        assertTrue(EpdmQueryFuncsEnum.inString("a_now_b"));
        assertFalse(EpdmQueryFuncsEnum.inString("ALLENS"));
        assertFalse(EpdmQueryFuncsEnum.inString(null));
        // A description keyword returns the four string functions in declared order; an empty
        // keyword returns nothing rather than every function.
        assertEquals(List.of(EpdmQueryFuncsEnum.LEN, EpdmQueryFuncsEnum.LOWER, EpdmQueryFuncsEnum.TRIM,
                EpdmQueryFuncsEnum.UPPER), EpdmQueryFuncsEnum.search("字符串"));
        assertTrue(EpdmQueryFuncsEnum.search("").isEmpty());
    }

    @Test
    void invokeByFailures() {
        // The static invokeBy lets failures through: an unknown lowercase name gives
        // IllegalArgumentException, getrType (which returns a data-type enum) gives
        // ClassCastException, and a missing getter gives NoSuchMethodException.
        assertThrows(IllegalArgumentException.class, () -> EpdmQueryFuncsEnum.invokeBy("now", "getUse"));
        assertThrows(ClassCastException.class, () -> EpdmQueryFuncsEnum.invokeBy("NOW", "getrType"));
        assertThrows(NoSuchMethodException.class, () -> EpdmQueryFuncsEnum.invokeBy("NOW", "getNone"));
        // The instance invokeBy instead turns failures such as the wrong-type result into a
        // business exception, while a String getter such as getParamTypes returns its value.
        assertThrows(KDBizException.class, () -> EpdmQueryFuncsEnum.NOW.invokeBy("getrType"));
        assertEquals("number,integer", EpdmQueryFuncsEnum.ROUND.invokeBy("getParamTypes"));
    }

    @Test
    void helpTextsSitInTheirOwnSlots() {
        // IF keeps its parameter help, its example text and its comma-joined parameter types in
        // separate getters, with the types in parameter order; ABS declares a decimal return type.
        EpdmQueryFuncsEnum f = EpdmQueryFuncsEnum.IF;
        assertTrue(f.getParamsRemark().contains("boolExp") && f.getParamsRemark().contains("exp2"));
        assertTrue(f.getExampleRemark().startsWith("IF("));
        assertEquals("boolean,varchar,varchar", f.getParamTypes());
        assertSame(DataModelFieldDataTypeEnum.DECIMAL, EpdmQueryFuncsEnum.ABS.getrType());
    }

    @Test
    void aggregatesLikeFunctions() throws Exception {
        // The aggregate catalogue matches the same way: getBy ignores case, an unknown or null
        // name is refused with a message, exists is case-sensitive, and search returns hits in
        // declared order.
        assertSame(DataQueryGroupActionDescEnum.SUM, DataQueryGroupActionDescEnum.getBy("sum"));
        assertEquals("暂不支持函数：LEN", assertThrows(KDBizException.class,
                () -> DataQueryGroupActionDescEnum.getBy("LEN")).getMessage());
        assertEquals("函数名称不能为空。", assertThrows(KDBizException.class,
                () -> DataQueryGroupActionDescEnum.getBy(null)).getMessage());
        assertFalse(DataQueryGroupActionDescEnum.exists("sum"));
        assertTrue(DataQueryGroupActionDescEnum.inString("amount_max"));
        assertEquals(List.of(DataQueryGroupActionDescEnum.AVG, DataQueryGroupActionDescEnum.SUM),
                DataQueryGroupActionDescEnum.search("忽略null"));
        assertEquals("SUM(exp)", DataQueryGroupActionDescEnum.invokeBy("SUM", "getUseRemark"));
        // COUNT's syntax check passes even for null text.
        assertTrue(DataQueryGroupActionDescEnum.COUNT.syntaxChecker(null).isSuccess());
        assertThrows(KDBizException.class, () -> DataQueryGroupActionDescEnum.MAX.invokeBy("getX"));
    }
}
