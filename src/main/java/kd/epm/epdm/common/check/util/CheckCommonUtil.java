/*
 * Static, stateless helpers for check code: buffered batch SQL execution, validation of number
 * codes, BigDecimal arithmetic that tolerates null, and a permission check for the current user.
 * executeDBBatch uses the caller's collection as its buffer, so the caller owns that collection
 * and must force a final flush.
 */
package kd.epm.epdm.common.check.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kd.bos.bill.OperationStatus;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.MainEntityType;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.epm.epbs.business.permission.funcPerm.PermItemHelper;
import kd.epm.epbs.common.util.CollectionUtils;

public class CheckCommonUtil {


    /**
     *
     * @param insertSql 执行sql
     * @param batchSize 批次大小
     * @param isForceRun 是否强制执行
     */
    public static void executeDBBatch(DBRoute dbRoute, String insertSql, Collection<Object[]> obParams, int batchSize, boolean isForceRun) {
        // Null or empty input returns at once, even when isForceRun is true.
        if (CollectionUtils.isEmpty(obParams)) {
            return;
        }
        // Rows only accumulate until the batch is full. With batchSize 1000, 999 rows do nothing
        // and the 1000th call runs the batch. The caller must end with isForceRun true, or
        // leftover rows are never written.
        if(isForceRun || obParams.size() >= batchSize){
            // The rows are copied before the collection is cleared, so the caller can keep
            // refilling the same collection.
            DB.executeBatch(dbRoute, insertSql, new ArrayList<>(obParams));
            obParams.clear();
        }
    }

    /**
     * Accepts letters, digits, underscore, dot and hyphen, at least one character. For example
     * "a.b-1" passes, while "-ab" and "" fail. A null argument throws NullPointerException from
     * matcher.
     */
    public static boolean checkNumber(String number) {
        // 校验number只能输入大小写字母、数字、-、点、下划线，不能以_、点与-开头
        String regEx = "^(?!_)[A-Za-z0-9_.-]+$";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(number);
        // The lookahead only rejects a leading underscore, so the startsWith checks also reject a
        // leading dot or hyphen.
        if (!matcher.matches() || number.startsWith(".") || number.startsWith("_") || number.startsWith("-")) {
            return false;
        }
        return true;
    }
    /**
     * 是否是0/null值
     */
    public static boolean isZeroBigDecimal(BigDecimal value) {
        return value == null || value.compareTo(BigDecimal.ZERO) == 0;
    }

    /**
     * 是否大于0
     */
    public static boolean isGreaterThanZero(BigDecimal value) {
        return value != null && value.compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * A BigDecimal is returned unchanged and unstripped. Null becomes zero, and text that cannot
     * be parsed becomes null. Any other value is parsed from toString through a plain string, so
     * the input 1E+3 is read as 1000.
     */
    public static BigDecimal convertToBigDecimal(Object value) {
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        BigDecimal result = BigDecimal.ZERO;
        try {
            result = value == null ? BigDecimal.ZERO : new BigDecimal(new BigDecimal(value.toString()).toPlainString());
        } catch (Exception e) {
            result = null;
        } finally {
            // Stripping trailing zeros turns "1.500" into 1.5, but it also turns 100 into 1E+2,
            // which still compares equal to 100.
            result = result == null ? null : result.stripTrailingZeros();
        }
        return result;
    }

    /**
     * Null counts as zero on both sides; for example subtract(null, 5) gives -5.
     */
    public static BigDecimal subtract(BigDecimal debit, BigDecimal credit) {
        debit = debit == null ? BigDecimal.ZERO : debit;
        credit = credit == null ? BigDecimal.ZERO : credit;
        return debit.add(credit.negate());
    }
    public static BigDecimal add(BigDecimal debit, BigDecimal credit) {
        debit = debit == null ? BigDecimal.ZERO : debit;
        credit = credit == null ? BigDecimal.ZERO : credit;
        return debit.add(credit);
    }

    /**
     * compareTo ignores scale, so 1.0 and 1.00 compare as 0, and null compares as zero.
     */
    public static int compareBigDecimal(BigDecimal debit, BigDecimal credit) {
        debit = debit == null ? BigDecimal.ZERO : debit;
        credit = credit == null ? BigDecimal.ZERO : credit;
        return debit.compareTo(credit);
    }

    public static void checkPermission(OperationStatus status, String appId,String formId) {
        // 权限校验
        String permissionId = OperationStatus.EDIT.equals(status) ? "4715a0df000000ac" : "47156aff000000ac";
        // A result of 0 means the current user lacks the item for this app and form.
        if (PermissionServiceHelper.checkPermission(RequestContext.get().getCurrUserId(),
                "DIM_NULL", 0L, appId, formId, permissionId) == 0) {
            String permItemName = PermItemHelper.getPermItemNameById(permissionId);
            MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType(formId);
            // When the form's metadata cannot be found, no exception is thrown and the method
            // returns normally.
            if (dataEntityType != null) {
                throw new KDBizException(String.format(ResManager.loadKDString("无“%1$s”的“%2$s”权限，请联系管理员。", "CheckCommonUtil_1",
                        "epm-epml-common"), dataEntityType.getDisplayName(), permItemName));
            }
        }

    }
}
