/* Stand-in for the base module's data-engine transfer step (kd.epm.epbs). */
package kd.epm.epbs.business.dataengine.schedule.entity;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import kd.epm.epbs.business.dataengine.enums.schedule.TransferTypeEnum;

/**
 * One step of a data-engine transfer: what it does, where it sits (number, long number), the
 * steps it reads from, its columns and its expressions. Keeps what it is given.
 */
public class TransferEntityV2 implements Serializable {
    private static final long serialVersionUID = 1L;

    private TransferTypeEnum type;
    private String number;
    private String longnumber;
    private String func;
    private Set<String> parent;
    private RowMetaEntity[] rowMeta;
    private Map<String, Object> express;

    public TransferTypeEnum getType() {
        return type;
    }

    public void setType(TransferTypeEnum type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLongnumber() {
        return longnumber;
    }

    public void setLongnumber(String longnumber) {
        this.longnumber = longnumber;
    }

    public String getFunc() {
        return func;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public Set<String> getParent() {
        return parent;
    }

    public void setParent(Set<String> parent) {
        this.parent = parent;
    }

    public RowMetaEntity[] getRowMeta() {
        return rowMeta;
    }

    public void setRowMeta(RowMetaEntity[] rowMeta) {
        this.rowMeta = rowMeta;
    }

    public Map<String, Object> getExpress() {
        return express;
    }

    public void setExpress(Map<String, Object> express) {
        this.express = express;
    }
}
