/* Stand-in for the base module's ClickHouse writer (kd.epm.epbs): adds the batch update. */
package kd.epm.epbs.common.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeSet;

import kd.bos.db.DB;

public class CUDClickHouse extends CUDWrapper {

    /**
     * Each parameter row holds the values of setFields first; the values of the where's "?" are those at the
     * indexes of whereFields, in index order.
     */
    public void updateBatch(AbsDataSource ds, String table, List<String> setFields, List<Object[]> paramsList,
                            EpdmWhere where, Map<Integer, String> whereFields) {
        StringJoiner set = new StringJoiner(",");
        setFields.forEach(f -> set.add(f + "=?"));
        String sql = "UPDATE " + table + " SET " + set + " " + where.getSql();
        List<Object[]> rows = new ArrayList<>(paramsList.size());
        for (Object[] params : paramsList) {
            List<Object> row = new ArrayList<>(List.of(params).subList(0, setFields.size()));
            for (Integer i : new TreeSet<>(whereFields.keySet())) {
                row.add(params[i]);
            }
            rows.add(row.toArray());
        }
        run(ds, c -> DB.batch(c, sql, rows));
    }
}
