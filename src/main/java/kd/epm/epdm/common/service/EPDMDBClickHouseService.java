/*
 * Runs entity and data-model reads and writes against the data source held in ds, building SQL
 * text and sending it through DbQueryUtils or the CUD and DDL wrappers chosen for ds. Before each
 * operation that touches the table, init fixes the target table once: from entity metadata when an
 * entity name is known, otherwise from the number of the epdm_dm data model. After that, the table
 * does not change for this instance. QFilter arrays become WHERE text through the inherited
 * doFilter and toWhere. setDs must be called before any operation.
 */
package kd.epm.epdm.common.service;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DBRoute;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.epm.epbs.common.database.AbsDataSource;
import kd.epm.epbs.common.database.CUDClickHouse;
import kd.epm.epbs.common.database.CUDWrapper;
import kd.epm.epbs.common.database.DDLWrapper;
import kd.epm.epbs.common.database.DbQueryUtils;
import kd.epm.epbs.common.database.EpdmWhere;
import kd.epm.epbs.common.util.CollectionUtils;
import kd.epm.epbs.common.util.StringUtils;

public class EPDMDBClickHouseService extends EPDMDBCommonService {
    /**
     * Passed to every query, write and DDL call, so it must be set through setDs first.
     */
    private AbsDataSource ds;

    /**
     * The overloads without an entity argument pass this value to init; it is set by setEntityName
     * or by init on the entity path.
     */
    private String entityName;
    private MainEntityType entityType;
    /**
     * Maps each property name to its lowercased column alias, with an empty string where a
     * property has no alias; only the entity path of init fills it.
     */
    private Map<String,String> propertiesMap;
    /**
     * Once this is non-empty, init returns at once, so the first table resolved is kept even when
     * a later call names another entity.
     */
    private String table;

    @Override
    public DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters) {
        return query(entityName, selectFields, filters, null);
    }

    @Override
    public DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters, String orderBys) {
        // Returns at most 100000 rows. Start 1 falls on page 1, so reading starts at the first row.
        DataSet dataSet = queryByDs(entityName, selectFields, filters, orderBys,1, 100000);
        return ORM.create().toPlainDynamicObjectCollection(dataSet);
    }

    @Override
    public DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBys, int top) {
        // Starts at offset 0, so top is passed on as the row count.
        return queryDataSet(algoKey, entityName, selectFields, filters, orderBys, 0, top);
    }

    @Override
    public DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBys, int from, int length) {
        return queryByDs(entityName, selectFields, filters, orderBys, from, length);
    }

    @Override
    public DataSet queryDataSetByGroup(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBys, int from, int length, List<String> groupBy) {
        return queryByDs(entityName, selectFields, filters, orderBys, from, length, false, groupBy);
    }

    @Override
    public DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBys, int from, int length, boolean distinct) {
        return queryByDs(entityName, selectFields, filters, orderBys, from, length, distinct, null);
    }

    @Override
    public DataSet queryDataSet(String algoKey, String sql) {
        // Resolves the table from the stored entityName, or from the data model when none is
        // stored.
        init(entityName);
        return DbQueryUtils.selectDataSet(ds, sql, null, null);
    }

    @Override
    public DataSet queryDataSet(String algoKey, DBRoute dbRoute, String sql, Object[] params) {
        init(entityName);
        return DbQueryUtils.selectDataSet(ds, sql, params, null);
    }

    @Override
    public int count(String algoKey, String entityName, QFilter[] filters) {
        return countByDs(entityName,filters,null);
    }

    @Override
    public int countByGroup(String algoKey, String entityName, QFilter[] filters, List<String> groupBy) {
        return countByDs(entityName,filters,groupBy);
    }

    @Override
    public boolean exists(String entityName, QFilter[] filters) {
        // Selects only fid with length 1, so at most one row is read.
        List<Map<String, Object>> list = queryListByDs(entityName,"fid", filters, null, 0, 1);
        return CollectionUtils.isNotEmpty(list);
    }

    @Override
    public int[] executeInsert(String sql, List<Object[]> paramsList) {
        init(entityName);

        CUDWrapper wrapper = CUDWrapper.factory(ds);
        int count = wrapper.create(sql,null,ds, table,paramsList);

        // The wrapper returns only a count, so each slot is set to 1 to stand for one inserted
        // row; a count of 0 gives an empty array.
        int[] result = new int[count];
        for(int i = 0; i < count; i++){
            result[i] = 1;
        }
        return result;
    }

    @Override
    public int[] executeInsert(String table, String sql, List<Object[]> paramsList, Set<String> keys) {
        // Passing null sends init down the data-model path unless a table is already fixed, but
        // the insert targets the table argument, not the field.
        init(null);

        CUDWrapper wrapper = CUDWrapper.factory(ds);
        int count = wrapper.create(sql,keys,ds, table,paramsList);

        int[] result = new int[count];
        for(int i = 0; i < count; i++){
            result[i] = 1;
        }
        return result;
    }

    @Override
    public boolean executeUpdate(String sql, String[] setFields, Object[] setParams, Object[] whereParams) {
        init(entityName);

        String where = getWhere(sql);

        // Pairs setFields with setParams by index, so setParams needs at least as many entries as
        // setFields.
        Map<String, Object> row = new HashMap<>(setFields.length);
        for(int i = 0; i < setFields.length; i++){
            row.put(setFields[i],setParams[i]);
        }

        CUDWrapper wrapper = CUDWrapper.factory(ds);
        EpdmWhere epdmWhere = new EpdmWhere(where);
        epdmWhere.setVars(whereParams);
        wrapper.update(ds,table,null,row,epdmWhere);

        // True is returned once the wrapper call completes; it is not taken from the number of
        // rows changed.
        return true;
    }

    @Override
    public int[] executeUpdate(String sql, List<String> setFields, List<Object[]> paramsList, Map<Integer, String> whereFields) {
        // An empty list returns before init runs; otherwise the batch runs only when the wrapper
        // is a CUDClickHouse, and null is returned in both cases.
        if(CollectionUtils.isEmpty(paramsList)){
            return null;
        }
        init(entityName);

        CUDWrapper wrapper = CUDWrapper.factory(ds);
        if(wrapper instanceof CUDClickHouse){
            ((CUDClickHouse)wrapper).updateBatch(ds,table,setFields,paramsList,new EpdmWhere(getWhere(sql)),whereFields);
        }
        return null;
    }

    @Override
    public boolean executeDelete(String sql, Object[] params) {
        init(entityName);
        String where = getWhere(sql);
        deleteEpdm(where,params);
        return true;
    }

    @Override
    public int delete(String entityName, QFilter[] filters) {
        init(entityName);

        // Returns the wrapper's delete count, whereas executeDelete always returns true.
        String where = toWhere(doFilter(filters));
        return deleteEpdm(where, null);
    }

    private String getWhere(String sql) {
        return DbQueryUtils.getWhere(sql);
    }

    private int deleteEpdm(String where, Object[] params) {
        CUDWrapper wrapper = CUDWrapper.factory(ds);
        EpdmWhere epdmWhere = new EpdmWhere(where);
        epdmWhere.setVars(params);
        return wrapper.delete(ds, table, epdmWhere);
    }

    private void init(String entityName){
        if(StringUtils.isNotEmpty(table)){
            return;
        }
        if(StringUtils.isNotEmpty(entityName)) {
            this.entityName = entityName;
            // For example, a property account with alias FAccount becomes account to faccount; a
            // null alias is stored as an empty string because Collectors.toMap rejects null
            // values.
            entityType = MetadataServiceHelper.getDataEntityType(entityName);
            propertiesMap = entityType.getProperties().stream().collect(
                    Collectors.toMap(e -> e.getName(), e -> null != e.getAlias() ? e.getAlias().toLowerCase(Locale.ROOT):""));
            table = entityType.getAlias();
        }else {
            /**
             * 处理模型
             */
            // 获取动态数据对象
            DynamicObject dataModel = BusinessDataServiceHelper.loadSingle(this.datamodelId, "epdm_dm");
            if(dataModel !=null){
                String modelNumber = dataModel.getString("number");
                // 编码格式 number@model, 取@前的部分作为表名
                int index = modelNumber.indexOf("@");
                // For example, number sales@m1 yields table sales; a number without @ is used
                // whole, lowercased.
                if(index >= 0){
                    table = modelNumber.substring(0, index).toLowerCase(Locale.ROOT);
                }else {
                    table = modelNumber.toLowerCase(Locale.ROOT);
                }
            }
        }
    }

    private List<Map<String,Object>> queryListByDs(String entityName, String selectFields, QFilter[] filters, String orderBys, int from, int length) {
        init(entityName);

        String sql = getSelectSql(selectFields, filters, orderBys, from, length, false);

        return DbQueryUtils.select(ds, sql, null);
    }


    private DataSet queryByDs(String entityName, String selectFields, QFilter[] filters, String orderBys, int from, int length) {
        return queryByDs(entityName, selectFields, filters, orderBys, from, length,false,null);
    }

    private DataSet queryByDs(String entityName, String selectFields, QFilter[] filters, String orderBys, int from, int length, boolean distinct, List<String> groupBy) {
        init(entityName);

        // Inverts the properties map into alias to property name and skips names ending in _id;
        // for example, account with alias faccount gives faccount to account. When two properties
        // share an alias, the first is kept. The result goes to selectDataSet with the SQL.
        Map<String, String> alignMap = getPropertiesMap().entrySet().stream()
                .filter(e -> null != e.getValue() && !e.getKey().endsWith("_id"))
                .collect(Collectors.toMap(e -> e.getValue().toLowerCase(Locale.ROOT), e -> e.getKey(),(k1, k2) -> k1));

        String sql = getSelectSql(selectFields, filters, orderBys, from, length, distinct, groupBy);
        return DbQueryUtils.selectDataSet(ds, sql, null, alignMap);
    }

    private int countByDs(String entityName, QFilter[] filters, List<String> groupBy) {
        init(entityName);

        String where = toWhere(doFilter(filters));
        // The same groupBy list feeds both the grouping columns and the GROUP BY clause built by
        // the inherited helpers.
        String sql = DbQueryUtils.buildCountSQl(ds,table,buildGroupByFields(groupBy),where,buildGroupBy(groupBy));
        return DbQueryUtils.count(ds, sql, null);
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setDs(AbsDataSource ds){
        this.ds = ds;
    }

    @Override
    public AbsDataSource getDs() {
        return ds;
    }

    @Override
    protected Map<String, String> getPropertiesMap() {
        // Stays empty until init takes the entity path, so data-model tables give queryByDs an
        // empty alignment map.
        return null != propertiesMap ? propertiesMap : Collections.emptyMap();
    }

    @Override
    protected String getTable() {
        return table;
    }


    @Override
    public boolean exitsTable(String tableName) {
        // Goes straight to the DDL wrapper for ds and does not call init, so it works before any
        // table is resolved.
        return DDLWrapper.factory(ds).tableExists(ds, tableName);
    }

    @Override
    public List<String> getColumnNames(String tableName) {
        return DDLWrapper.factory(ds).getColumnNames(ds, tableName);
    }



}
