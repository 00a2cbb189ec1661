/* Stand-in for the base module's bill list utilities (kd.epm.epbs): the columns a bill list shows. */
package kd.epm.epbs.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.form.IFormView;
import kd.bos.list.BillList;
import kd.bos.list.IListColumn;

public class BillListUtil {

    /** The shown leaf field keys of a list's column configuration, in order, walking the groups' "items". */
    public static List<String> getShowListColumns(List<Map<String, Object>> columnsConfig) {
        List<String> keys = new ArrayList<>();
        addShown(columnsConfig, keys);
        return keys;
    }

    @SuppressWarnings("unchecked")
    private static void addShown(List<?> columns, List<String> keys) {
        for (Object column : columns) {
            Map<String, Object> config = (Map<String, Object>) column;
            Object visible = config.get("visible");
            // Shown means an odd "visible"; a hidden group hides all of its columns.
            if (visible == null || (Integer.parseInt(visible.toString()) & 1) == 0) {
                continue;
            }
            Object items = config.get("items");
            if (items instanceof List) {
                addShown((List<?>) items, keys);
            } else {
                keys.add((String) config.get("listFieldKey"));
            }
        }
    }

    /** The columns of the page's bill list (the control "billlistap"). */
    public static List<IListColumn> getListColumns(IFormView view) {
        BillList billList = view.getControl("billlistap");
        return new ArrayList<>(billList.getShowListColumns());
    }
}
