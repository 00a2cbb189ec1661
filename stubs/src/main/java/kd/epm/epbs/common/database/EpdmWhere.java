/* Stand-in for the base module's where clause (kd.epm.epbs): SQL text from the WHERE keyword on, and the values of its "?". */
package kd.epm.epbs.common.database;

public class EpdmWhere {

    private final String sql;
    private Object[] vars;

    public EpdmWhere(String sql) {
        this.sql = sql == null ? "" : sql;
    }

    public void setVars(Object[] vars) {
        this.vars = vars;
    }

    public String getSql() {
        return sql;
    }

    public Object[] getVars() {
        return vars == null ? new Object[0] : vars;
    }
}
