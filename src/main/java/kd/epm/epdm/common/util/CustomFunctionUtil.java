/*
 * Checks one column of a form entry for repeated values, shows a tip notification on the view when
 * any are found, and returns whether there were duplicates. The shorter overload passes a null
 * tip, which selects the default localized message naming the entry, the column and the repeated
 * values.
 */
package kd.epm.epdm.common.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.IFormView;
import kd.bos.util.StringUtils;

public class CustomFunctionUtil {
    public static boolean isEntryDuplicate(String entryName, String colName, IDataModel model, IFormView view) {
        return isEntryDuplicate(entryName, colName, model, view, null);
    }

    public static boolean isEntryDuplicate(final String entryName, final String colName, final IDataModel model, final IFormView view, final String tip) {
        DynamicObjectCollection entry = model.getEntryEntity(entryName);
        Set<String> cols = new HashSet<>();
        List<String> duplicateCols = new ArrayList<>();
        Iterator<DynamicObject> iterator = entry.iterator();

        while (iterator.hasNext()) {
            DynamicObject obj = iterator.next();
            String tmpCol = obj.getString(colName);
            // Null and empty values always go into the set and are never reported. A value seen n
            // times is listed n-1 times: rows A, B, A, A put "A,A" into the message.
            if (StringUtils.isEmpty(tmpCol) || !cols.contains(tmpCol)) {
                cols.add(tmpCol);
            } else {
                duplicateCols.add(tmpCol);
            }
        }

        if (!duplicateCols.isEmpty()) {
            // With no custom tip, the message is filled from the entry type's display name, the
            // column property's display name and the comma-joined duplicates, in that order.
            if (StringUtils.isEmpty(tip)) {
                view.showTipNotification(String.format(ResManager.loadKDString("%1$s的%2$s中有%3$s重复，请修改。",
                        "CustomFunctionUtil_1", "epm-epml-common", new Object[0]),
                        model.getEntryEntity(entryName).getDynamicObjectType().getDisplayName(),
                        model.getEntryEntity(entryName).getDynamicObjectType().getProperty(colName).getDisplayName(),
                        String.join(",", duplicateCols)));
            } else {
                view.showTipNotification(tip);
            }
        }
        return !duplicateCols.isEmpty();
    }
}
