/* Stand-in for the base module's data-engine column description (kd.epm.epbs). */
package kd.epm.epbs.business.dataengine.schedule.entity;

import java.io.Serializable;

/**
 * One column of a transfer step: its name, its alias in the step's output and its parameter type
 * (a java.sql.Types code).
 */
public class RowMetaEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String alias;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
