/*
 * Describes grid column headers: HeadObjects, a parallel list of one dimension number per column,
 * a currency list, and currency and org flags. Each list getter creates an empty list on first
 * access, so callers can add to it directly.
 */
package kd.epm.epdm.common.spread.domain.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.epm.epdm.common.spread.model.HeadObject;

public class Header implements IHeader, Serializable {

    private static final long serialVersionUID = 1L;

    private List<HeadObject> objects;

    private List<String> dimNums;   //每一列对一个的维度

    private boolean withFmoney;
    private boolean withOrg;

    private List<String> fmoneyNums;

    /**
     * 获取表头对象，为空时创建默认列表
     */
    @Override
    public List<HeadObject> getObjects() {
        if (objects == null) {
            objects = new ArrayList<>(10);
        }
        return objects;
    }

    public void clear() {
        getObjects().clear();
        // fmoneyNums and both flags are left as they are.
        getDimNums().clear();
    }

    /**
     * 获得列与列对应的维度
     */
    public List<String> getDimNums() {
        if (dimNums == null) {
            dimNums = new ArrayList<>(16);
        }
        return dimNums;
    }

    /**
     * 设置列与列对应的维度
     */
    public void setDimNums(List<String> dimNums) {
        this.dimNums = dimNums;
    }

    /**
     * 货币顺序
     */
    public List<String> getFmoneyNums() {
        if (fmoneyNums == null) {
            fmoneyNums = new ArrayList<>(16);
        }
        return fmoneyNums;
    }

    public void setFmoneyNums(List<String> fmoneyNums) {
        this.fmoneyNums = fmoneyNums;
    }

    public boolean isWithFmoney() {
        return withFmoney;
    }

    public void setWithFmoney(boolean withFmoney) {
        this.withFmoney = withFmoney;
    }

    public int getDimNumsSize() {
        // Reads the field rather than getDimNums, so a missing list counts as 0 without being
        // created. withFmoney adds one column, so 3 dimensions give 4.
        int size = 0;
        if (dimNums != null) {
            size = dimNums.size();
        }
        if (withFmoney) {
            size++;
        }
        return size;
    }

    public boolean isWithOrg() {
        return withOrg;
    }

    public void setWithOrg(boolean withOrg) {
        this.withOrg = withOrg;
    }

}
