/* Stand-in for the platform's list data provider (kd.bos): the list's entity and its current query. */
package kd.bos.entity.list;

import kd.bos.entity.MainEntityType;

public class ListDataProvider implements IListDataProvider {

    private final QueryBuilder queryBuilder = new QueryBuilder();
    private MainEntityType entityType;

    @Override
    public QueryBuilder getQueryBuilder() {
        return queryBuilder;
    }

    @Override
    public MainEntityType getEntityType() {
        return entityType;
    }

    public void setEntityType(MainEntityType entityType) {
        this.entityType = entityType;
    }
}
