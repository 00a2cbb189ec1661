/*
 * Helpers for list pages. One formats decimal cells while list data is packaged and blanks out
 * zeros; the other builds a callback that inserts list columns from preset definitions. The
 * private constructor throws, so the class is used only through its static methods.
 */
package kd.epm.epdm.common.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.ObjIntConsumer;
import java.util.function.Predicate;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.events.PackageDataEvent;
import kd.bos.entity.list.column.ColumnDesc;
import kd.bos.list.DecimalListColumn;
import kd.bos.list.IListColumn;
import kd.bos.list.ListColumn;
import kd.epm.epdm.common.entity.EPDMDataModelPreset;

public class ListColumnEditUtil {
    public static void formatDecimalAndHideZero(PackageDataEvent e, Predicate<String> func) {
        Object eSource = e.getSource();
        // Only events whose source is a ColumnDesc are handled, and only for columns whose key
        // passes func.
        if (eSource instanceof ColumnDesc) {
            ColumnDesc source = (ColumnDesc) eSource;
            String propertyName = source.getKey();
            if (func.test(propertyName)) {
                // The value is read by the field property's name, not the column key. The pattern
                // groups thousands and keeps up to 15 fraction digits without trailing zeros, so
                // 1234.50 shows as 1,234.5. Because compareTo is used, 0.00 also counts as zero
                // and gets a null display value.
                BigDecimal bigDecimal = e.getRowData().getBigDecimal(source.getFieldProp().getName());
                DecimalFormat decimalFormat = new DecimalFormat("#,###.###############");
                String value = BigDecimal.ZERO.compareTo(bigDecimal) == 0 ? null : decimalFormat.format(bigDecimal);
                e.setFormatValue(value);
            }
        }
    }

    public static ObjIntConsumer<EPDMDataModelPreset> addListColumnFunc(Map<String, String> map, List<IListColumn> listColumns) {
        // The consumer looks the preset's field up in map by its Locale.ROOT upper-case form, so
        // map keys must be upper case; presets with no match add nothing. An alias containing
        // lowercase "count" gets a decimal column that hides zeros. Each column is inserted at
        // index, and later columns shift right.
        return (dataModelPreset, index) -> {
            String alias = dataModelPreset.getField();
            String propertyName = map.get(alias.toUpperCase(Locale.ROOT));
            if (propertyName == null) {
                return;
            }
            ListColumn column = alias.contains("count") ? getDecimalListColumn() : new ListColumn();
            column.setKey(propertyName);
            column.setCaption(new LocaleString(dataModelPreset.getContent()));
            column.setFieldName(propertyName);
            column.setListFieldKey(propertyName);
            column.setVisible(10);
            column.setColumnFilter(false);
            column.setColumnOrder(false);
            listColumns.add(index, column);
        };
    }

    private static DecimalListColumn getDecimalListColumn() {
        DecimalListColumn listColumn = new DecimalListColumn();
        listColumn.setZeroShow(false);
        return listColumn;
    }

	private ListColumnEditUtil() {
		final String msg = ResManager.loadKDString("%1$s类为常量类，无法继承和实例化。", "ListColumnEditUtil_1", "epm-epml-common",
				new Object[]{getClass().getName()});
		throw new IllegalStateException(msg);
	}
}
