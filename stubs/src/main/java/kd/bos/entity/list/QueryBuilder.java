/* Stand-in for the platform's list query builder (kd.bos): the filters of the list's current query. */
package kd.bos.entity.list;

import kd.bos.orm.query.QFilter;

public class QueryBuilder {

    private QFilter[] filters = new QFilter[0];

    public QFilter[] getFilters() {
        return filters;
    }

    public void setFilters(QFilter[] filters) {
        this.filters = filters;
    }
}
