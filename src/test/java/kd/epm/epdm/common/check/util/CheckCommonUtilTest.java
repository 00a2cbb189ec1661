/*
 * Tests CheckCommonUtil with a database route and with the setup host makes before each test: a
 * request context for user 7, a permission-item map and a registered voucher entity. It covers
 * buffered batch inserts, permission checks and their error texts, the number-code rule, and
 * BigDecimal helpers that read null as zero.
 */
package kd.epm.epdm.common.check.util;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.algo.DataSet;
import kd.bos.bill.OperationStatus;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.MainEntityType;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.epm.epbs.business.permission.funcPerm.PermItemHelper;

class CheckCommonUtilTest {

    /**
     * host maps these item ids to the names 修改 and 查看, and the error messages quote those names.
     */
    private static final String EDIT_ITEM = "4715a0df000000ac";
    private static final String VIEW_ITEM = "47156aff000000ac";

    /**
     * Reads every fid in ascending order so each assertion sees exactly which rows the batch calls
     * wrote.
     */
    private static List<Long> ids(DBRoute route) {
        List<Long> ids = new ArrayList<>();
        DataSet ds = DB.queryDataSet("chk", route, "select fid from t_chk_batch order by fid", new Object[0]);
        while (ds.hasNext()) {
            ids.add(ds.next().getLong("fid"));
        }
        ds.close();
        return ids;
    }

    @Test
    void batchWritesAtBatchSizeAndTheRestWhenForced() {
        DBRoute route = new DBRoute("epdm_check_test");
        DB.execute(route, "create table t_chk_batch (fid int, fname varchar(20))");
        String sql = "insert into t_chk_batch (fid, fname) values (?, ?)";
        List<Object[]> buffer = new ArrayList<>();
        buffer.add(new Object[]{1, "a"});
        // One row, batch size 2, not forced: nothing is written and the row stays buffered.
        CheckCommonUtil.executeDBBatch(route, sql, buffer, 2, false);
        assertEquals(1, buffer.size());
        assertEquals(List.of(), ids(route));
        buffer.add(new Object[]{2, "b"});
        // The second row brings the buffer to 2, so both rows are written and the buffer is
        // cleared.
        CheckCommonUtil.executeDBBatch(route, sql, buffer, 2, false);
        assertTrue(buffer.isEmpty());
        buffer.add(new Object[]{3, "c"});
        CheckCommonUtil.executeDBBatch(route, sql, buffer, 2, false);
        assertEquals(List.of(1L, 2L), ids(route));
        // Forcing writes the single leftover row. Forcing again on an empty buffer, or passing a
        // null buffer, writes nothing and does not throw.
        CheckCommonUtil.executeDBBatch(route, sql, buffer, 2, true);
        CheckCommonUtil.executeDBBatch(route, sql, buffer, 2, true);
        CheckCommonUtil.executeDBBatch(route, sql, null, 2, true);
        assertTrue(buffer.isEmpty());
        assertEquals(List.of(1L, 2L, 3L), ids(route));
    }

    @BeforeEach
    void host() {
        RequestContext.set(new RequestContext(7L, "checker"));
        PermItemHelper.setPermItems(Map.of(EDIT_ITEM, "修改", VIEW_ITEM, "查看"));
        MainEntityType voucher = new MainEntityType("epml_voucher", "t_epml_voucher");
        voucher.setDisplayName(new LocaleString("凭证"));
        MetadataServiceHelper.register(voucher);
    }

    @Test
    void deniedThrowsWithFormAndItemNamesGrantedPasses() {
        PermissionServiceHelper.setGrants(List.of());
        KDBizException e = assertThrows(KDBizException.class,
                () -> CheckCommonUtil.checkPermission(OperationStatus.VIEW, "epml", "epml_voucher"));
        assertEquals("无“凭证”的“查看”权限，请联系管理员。", e.getMessage());
        // The grant entry starts with 7, the user id host sets, followed by epml, the form and the
        // view item id.
        PermissionServiceHelper.setGrants(List.of("7/epml/epml_voucher/" + VIEW_ITEM));
        assertDoesNotThrow(() -> CheckCommonUtil.checkPermission(OperationStatus.VIEW, "epml", "epml_voucher"));
    }

    @Test
    void editNeedsTheEditItemAndTheCurrentUsersGrant() {
        PermissionServiceHelper.setGrants(List.of("7/epml/epml_voucher/" + VIEW_ITEM));
        KDBizException e = assertThrows(KDBizException.class,
                () -> CheckCommonUtil.checkPermission(OperationStatus.EDIT, "epml", "epml_voucher"));
        assertEquals("无“凭证”的“修改”权限，请联系管理员。", e.getMessage());
        // Switching to user 8, whom no grant names, makes the check throw even with a null status.
        RequestContext.set(new RequestContext(8L, "other"));
        assertThrows(KDBizException.class, () -> CheckCommonUtil.checkPermission(null, "epml", "epml_voucher"));
    }

    @Test
    void numberRule() {
        assertTrue(CheckCommonUtil.checkNumber("A-1.b_2"));
        for (String bad : new String[]{"-A", ".A", "_A", "", "A B", "科目1"}) {
            assertFalse(CheckCommonUtil.checkNumber(bad), bad);
        }
    }

    @Test
    void decimalsTreatNullAsZero() {
        // BigDecimal equals compares scale too, so "12.500" must come back with scale 1.
        assertEquals(new BigDecimal("12.5"), CheckCommonUtil.convertToBigDecimal("12.500"));
        assertEquals(0, CheckCommonUtil.convertToBigDecimal(100L).compareTo(new BigDecimal(100)));
        assertEquals(BigDecimal.ZERO, CheckCommonUtil.convertToBigDecimal(null));
        // Text that does not parse as a number, such as one with a comma decimal, gives null
        // rather than zero.
        assertNull(CheckCommonUtil.convertToBigDecimal("12,5"));
        BigDecimal scaled = new BigDecimal("1.20");
        // A BigDecimal argument comes back as the same instance, so its scale of 2 is kept.
        assertSame(scaled, CheckCommonUtil.convertToBigDecimal(scaled));
        assertEquals(new BigDecimal(-5), CheckCommonUtil.subtract(null, new BigDecimal(5)));
        assertEquals(new BigDecimal(5), CheckCommonUtil.add(null, new BigDecimal(5)));
        assertEquals(0, CheckCommonUtil.compareBigDecimal(null, new BigDecimal("0.00")));
        assertTrue(CheckCommonUtil.isZeroBigDecimal(null));
        assertFalse(CheckCommonUtil.isGreaterThanZero(null));
    }
}
