/*
 * Pins the check enums' finders: each one returns the matching constant, a fixed fallback
 * constant, or null on a miss, and these tests record which. It also covers BaseDataFieldEnum's
 * precedence on repeated keys, its category grouping and data lengths, and how
 * BaseDataTableIndexEnum hands out index groups.
 */
package kd.epm.epdm.common.check.enums;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CheckEnumsLookupTest {

    @Test
    void lookUpsGiveTheirConstants() {
        assertEquals(BaseDataFieldEnum.METRIC_FIELD_FYTD_S, BaseDataFieldEnum.getFieldByField("fytd_s"));
        // An unknown field name falls back to PRIMARY_FIELD_FID rather than null.
        assertEquals(BaseDataFieldEnum.PRIMARY_FIELD_FID, BaseDataFieldEnum.getFieldByField("no_such_field"));
        assertEquals(FieldCategoryEnum.METRIC, FieldCategoryEnum.getByPrefix("bl_line_"));
        assertEquals(FieldCategoryEnum.VOUCHER_IT, FieldCategoryEnum.getByCategory("2"));
        assertEquals(CheckStatusEnum.confirm, CheckStatusEnum.getByCode("1"));
        assertEquals(CheckConfirmTypeEnum.manualCheck, CheckConfirmTypeEnum.getByName("手工对账"));
        assertEquals(CheckDiffTypeEnum.timeDiff, CheckDiffTypeEnum.getByCode("D003"));
        assertEquals(CheckTmplTypeEnum.cash, CheckTmplTypeEnum.getByName("现金流"));
        // "A" finds UNKNOWN, while the misses test shows lowercase "a" gives null.
        assertEquals(CheckBlanceTypeEnum.UNKNOWN, CheckBlanceTypeEnum.getByBalanceType("A"));
        assertEquals(CheckElimPushStatusEnum.PUSHERROR, CheckElimPushStatusEnum.getByStatus("3"));
        assertEquals(Arrays.asList(BaseDataTableIndexEnum.IDX_BALANCE_QUERY, BaseDataTableIndexEnum.IDX_BALANCE_FENTITY,
                BaseDataTableIndexEnum.IDX_BALANCE_FLCP), Arrays.asList(BaseDataTableIndexEnum.getBalanceIndex()));
    }

    @Test
    void repeatedKeyGivesTheFirstDeclaredAndCategoriesKeepOrder() {
        // BALANCE_FIELD_FACCOUNT also exists, yet looking up "faccount" is expected to give the
        // voucher constant.
        assertEquals(BaseDataFieldEnum.VOUCHER_FIELD_FACCOUNT, BaseDataFieldEnum.getFieldByField("faccount"));
        assertEquals(BaseDataFieldEnum.VOUCHER_FIELD_FCREATORID, BaseDataFieldEnum.getFieldByField("fcreatorid"));
        Map<FieldCategoryEnum, List<BaseDataFieldEnum>> byCategory = BaseDataFieldEnum.getFieldByCategory();
        // Constants with no category sit under a null key, and PRIMARY_FIELD_FID is the only one.
        assertEquals(List.of(BaseDataFieldEnum.PRIMARY_FIELD_FID), byCategory.get(null));
        assertEquals(BaseDataFieldEnum.BALANCE_FIELD_FACCOUNT, byCategory.get(FieldCategoryEnum.DIMENSION).get(0));
        assertTrue(byCategory.get(FieldCategoryEnum.BALANCE_IT).contains(BaseDataFieldEnum.SYSTEM_FIELD_FID));
        // Together with the contains check, the size sum catches constants left out of every list.
        assertEquals(BaseDataFieldEnum.values().length, byCategory.values().stream().mapToInt(List::size).sum());
        assertEquals(500, BaseDataFieldEnum.VOUCHER_FIELD_FDESCRIPTION.getDataLen());
        assertEquals(50, BaseDataFieldEnum.VOUCHER_FIELD_FLCP.getDataLen());
    }

    @Test
    void misses() {
        assertNull(FieldCategoryEnum.getByPrefix("VO_TITLE_"));
        assertNull(FieldCategoryEnum.getByCategory(null));
        // CheckStatusEnum, CheckConfirmTypeEnum and CheckElimPushStatusEnum return a default
        // constant on a miss, null included; the other finders here return null.
        assertEquals(CheckStatusEnum.unConfirm, CheckStatusEnum.getByCode("9"));
        assertEquals(CheckStatusEnum.unConfirm, CheckStatusEnum.getByName(null));
        assertEquals(CheckConfirmTypeEnum.unCheck, CheckConfirmTypeEnum.getByCode(null));
        assertNull(CheckDiffTypeEnum.getByName("汇率"));
        assertNull(CheckTmplTypeEnum.getByCode("3"));
        assertNull(CheckBlanceTypeEnum.getByBalanceType("a"));
        assertEquals(CheckElimPushStatusEnum.UNPUSH, CheckElimPushStatusEnum.getByStatus(null));
    }

    @Test
    void indexGroupsAreFreshArraysInColumnOrder() {
        BaseDataTableIndexEnum[] voucher = BaseDataTableIndexEnum.getVoucherIndex();
        // Overwriting an element of the returned array must not change the next call's result, so
        // each call gives a new array.
        voucher[0] = null;
        assertEquals(BaseDataTableIndexEnum.IDX_VOUCHER_QUERY, BaseDataTableIndexEnum.getVoucherIndex()[0]);
        assertEquals(List.of("fperiod", "fentity", "flcp"), BaseDataTableIndexEnum.IDX_VOUCHER_QUERY.getFieldKeys());
    }
}
