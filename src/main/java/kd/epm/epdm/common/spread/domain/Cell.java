/*
 * Models one spreadsheet cell: a Variant value inside CellData, an optional formula, a UserObject
 * map of extra attributes, and a transient sheet position. setValue normalizes input through
 * convert2Variant and writes it only when it really differs from the stored value, raising an
 * isChangeVal flag that only setChangeVal clears. A value can also be staged with setNewValue and
 * applied later through the same check. Equality and hashing use position alone, and the lock flag
 * and cell id are stored as user-object entries.
 */
package kd.epm.epdm.common.spread.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.util.StringUtils;
import kd.epm.epbs.business.paramsetting.ParamSettingServiceHelper;
import kd.epm.epbs.common.log.EpbsLogFactory;
import kd.epm.epbs.common.log.WatchLogger;
import kd.epm.epbs.common.util.TypeConversionUtils;
import kd.epm.epdm.common.spread.common.variant.Variant;
import kd.epm.epdm.common.spread.model.CellData;
import kd.epm.epdm.common.spread.model.UserObject;

public class Cell implements Serializable {

    private static final long serialVersionUID = 1L;

    private CellData cellData;

    //logger
    protected static WatchLogger log = EpbsLogFactory.getWatchLogInstance(true, Cell.class);

    /**
     * usedata存放的单元属性key值
     */
    public final static String CELL_ID = "cid";
    public final static String LOCKED = "locked";

    /**
     * 单元公式
     */
    private String formula;// 公式

    private UserObject userObject = new UserObject(0);

    //值是否变化过
    private boolean isChangeVal = false;

    /**
     * 是否为多维数据域。有属性判断可标记为true。
     */
    protected boolean isMdDataDomain = false;

    /**
     * 存储cell在Sheet中对应的行列坐标。
     */
    @JsonIgnore
    private transient int row = -1;
    /**
     * Both coordinates stay -1 until setRowAndCol runs, and they are transient and ignored by
     * JSON, so a deserialized cell is back at -1 and must be positioned again.
     */
    @JsonIgnore
    private transient int col = -1;

    @JsonIgnore
    private transient boolean isOnRowOrColSetting = true;

    /**
     * Kept apart from cellData, so staging a value changes neither the visible value nor
     * isChangeVal until overrideCellDataWithNewData applies it.
     */
    @JsonIgnore
    private transient Object newValue; // 存储导致变脏的新值

    @JsonIgnore
    private transient int _cachedHashCode = -1; //临时缓存

    @JsonIgnore
    private transient Map<String, String> _cacheMemberFromUserObjectDimNumbers; //维度与成员的缓存，主要为了节省内存

    public Cell() {
        cellData = new CellData();
    }

    public CellData getCellData() {
        return cellData;
    }

    public void setRowAndCol(int row, int col) {
        this.row = row;
        this.col = col;
    }

    @Deprecated //直接使用setRowAndCol
    public void setRow(int row) {
        this.row = row;
    }

    @Deprecated //直接使用setRowAndCol
    public void setCol(int col) {
        this.col = col;
    }

    @Override
    public int hashCode() {
        //行、列最大只能是32767
        if (row > Short.MAX_VALUE && col > Short.MAX_VALUE)
            throw new KDBizException(String.format(ResManager.loadKDString("单元格的行、列组合数量超过了最大限制数%s。",
                    "Cell_1", "epm-epml-common", new Object[0]), Integer.MAX_VALUE));
        // Row goes into the upper 16 bits and col is XORed into the lower ones, so row 2, col 3
        // gives 131072 ^ 3 = 131075. Changing row or col while the cell is a HashSet member or
        // HashMap key makes it unreachable there.
        _cachedHashCode = (row << 16) ^ col;
        return _cachedHashCode;
    }

    @Override
    public boolean equals(Object obj) {
        // Cells at the same row and column are equal whatever their values, formulas or
        // attributes.
        return obj instanceof Cell && ((Cell) obj).row == row && ((Cell) obj).col == col;
    }

    public boolean setValue(Object val) {
        // 根据类型使用不同的构造函数来进行赋值
        Variant temp = convert2Variant(val);
        Variant oldCellData = cellData.getData();
        // Null, isNull and isEmpty all count as an empty old value. Against an empty old value,
        // only a non-null val with non-empty toString is written, so setting "" on an empty cell
        // writes nothing.
        boolean oldValIsNull = oldCellData == null || oldCellData.isNull() || oldCellData.isEmpty();

        //如果原来空，最新不为空，就保存
        //如果不为空，最新为空
        //如果不为空，最新不为空	值不一样就要保存
        //以上3种情况更新
        //老的类型 与 新的类型
        if ((oldValIsNull && val != null && StringUtils.isNotEmpty(val.toString()))
                || (!oldValIsNull && val == null)
                || (!oldValIsNull && (cellData.getData().getVt() != temp.getVt() || !temp.equals(oldCellData)))) {

            //读取记录单元格变化的参数开关（结果当前未使用）
            ThreadCache.get("isLogCellChange", () -> ParamSettingServiceHelper.getBoolean(0L, "isLogCellChange"));

            // setValue never clears the flag, so it returns true for a cell changed by an earlier
            // call even when this call wrote nothing.
            isChangeVal = true;
            cellData.setData(temp);
        }
        return isChangeVal;
    }

    //将值转换为Variant类型，数字统一转为BigDecimal
    private Variant convert2Variant(Object val) {
        Variant temp;

        // Numbers become BigDecimal so setValue compares one numeric type: Long uses the exact
        // long constructor, and other Numbers go through toString, so Integer 5 becomes 5 and
        // Double 0.1 becomes 0.1 rather than its binary expansion.
        if (val instanceof BigDecimal)
            temp = new Variant((BigDecimal) val);
        else if (val instanceof Long)
            temp = new Variant(new BigDecimal((Long) val));
        else if (val instanceof Number)
            temp = new Variant(new BigDecimal(val.toString()));
        else if (val instanceof Variant && Variant.encryptVariant.equals(val))
            temp = (Variant) val;
        else
            temp = new Variant(val);
        return temp;
    }

    public Object getValue() {
        return cellData.getData().getValue();
    }

    public Variant getVariant() {
        return cellData.getData();
    }

    /**
     * @return 如果变化过，返回true。
     */
    public boolean isChangeVal() {
        return isChangeVal;
    }

    /**
     * This is the only way to reset isChangeVal.
     */
    public void setChangeVal(boolean isChange) {
        //读取记录单元格变化的参数开关（结果当前未使用）
        ThreadCache.get("isLogCellChange", () -> ParamSettingServiceHelper.getBoolean(0L, "isLogCellChange"));

        isChangeVal = isChange;
    }

    /**
     * Replacing the holder leaves isChangeVal untouched, so values set this way are not tracked as
     * changes.
     */
    public void setCellData(CellData cellData) {
        this.cellData = cellData;
    }

    /**
     * //支持混合属性类型
     */
    public Object getUserObject(String key) {
        return userObject.getUserObject(key);
    }

    public UserObject getUserObject() {
        return userObject;
    }

    public void setUserObject(String key, Object val) {
        userObject.setUserObject(key, val);
    }

    public void removeUserObject(String key) {
        userObject.remove(key);
    }

    public void clearAllUserObject() {
        userObject.clearAllUserObject();
    }

    /**
     * defaultValue is returned only when the stored value is null or absent. The cast is
     * unchecked, so a value of another type fails at the caller's assignment.
     */
    public <T> T getUserObject(String key, T defaultValue) {
        Object v = getUserObject(key);
        return (T) (v == null ? defaultValue : v);
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public boolean hasFormula() {
        return StringUtils.isNotEmpty(formula);
    }

    public boolean isMdDataDomain() {
        return isMdDataDomain;
    }

    public void setMdDataDomain(boolean isMdDataDomain) {
        this.isMdDataDomain = isMdDataDomain;
    }

    public int getRow() {
        return this.row;
    }

    public int getCol() {
        return this.col;
    }

    public String[] toSaveFormat() {
        List<String> arrs = new ArrayList<>();

        return arrs.toArray(new String[] {});
    }

    public String valueToString() {
        Variant val = cellData.getData();
        // With no Variant the result is "". Dates are converted by TypeConversionUtils.objToDate
        // and printed by that object's toString.
        if (val == null) {
            return "";
        }

        if (val.isNumber()) {
            return val.toString();
        } else if (val.isDate()) {
            return TypeConversionUtils.objToDate(val.getValue()).toString();
        } else {
            return val.toString();
        }
    }

    public String toJSon() {
        return cellData.toJSon();
    }

    @JsonIgnore
    public void overrideCellDataWithNewData() {
        // Goes through setValue, so the staged value is written only when it differs; newValue
        // itself is not cleared.
        setValue(newValue);
    }

    @JsonIgnore
    public Object getNewValue() {
        return newValue;
    }

    @JsonIgnore
    public void setNewValue(Object newValue) {
        this.newValue = newValue;
    }

    @JsonIgnore
    public boolean isOnRowOrColSetting() {
        return isOnRowOrColSetting;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("").
                add("value", cellData.getData()).
                add("formula", formula).
                add("isChangeVal", isChangeVal).
                add("isMDData", isMdDataDomain).
                add("userObject", userObject).
                toString();
    }

    /**
     * 记录Cell ID;
     */
    public Integer getCellId() {
        // Falls back to -1 when no id is stored.
        return getUserObject(CELL_ID, Integer.valueOf(-1));
    }

    public void setCellId(Integer cellId) {
        userObject.put(CELL_ID, cellId);
    }

    /**
     * 是否锁定单元格
     */
    public boolean isLock() {
        return getUserObject(LOCKED, Boolean.valueOf(false));
    }

    public void setLock(boolean isLock) {
        // Unlocking removes the key instead of storing false, so isLock reads a missing key as
        // unlocked.
        if (isLock) {
            userObject.put(LOCKED, isLock);
        } else {
            userObject.remove(LOCKED);
        }

    }

}
