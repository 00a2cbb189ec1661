/* Stand-in for the platform's list data provider contract (kd.bos): what a bill list loads its rows from. */
package kd.bos.entity.list;

import kd.bos.entity.MainEntityType;

public interface IListDataProvider {

    QueryBuilder getQueryBuilder();

    MainEntityType getEntityType();
}
