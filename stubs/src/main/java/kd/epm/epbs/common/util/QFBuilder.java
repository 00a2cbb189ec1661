/* Stand-in for the base module's filter builder (kd.epm.epbs): walks a filter and its nested filters. */
package kd.epm.epbs.common.util;

import java.util.function.Consumer;

import kd.bos.orm.query.QFilter;

public class QFBuilder {

    public static void iterator(QFilter filter, Consumer<QFilter> consumer) {
        if (filter == null) {
            return;
        }
        consumer.accept(filter);
        for (QFilter.QFilterNest nest : filter.getNests(true)) {
            iterator(nest.getFilter(), consumer);
        }
    }
}
