/*
 * Runs queries, counts and writes against the storage of one preset data model, chosen by
 * datamodelId. Plain queries, counts, exists checks and deletes go straight to the platform ORM
 * and service helpers, and raw SQL writes go to the route key in dbRoute. Grouped queries and
 * counts are instead assembled as SQL on the model's own data source. For that SQL, doFilter first
 * expands ftlike filters in place and then copies every filter with its property names swapped for
 * lower-case column aliases from getPropertiesMap. toWhere, toOrderBy and getSelectSql then build
 * the statement. The entity type, table, aliases and data source are all resolved from
 * datamodelId, so it has to be set before any of those paths run.
 */
package kd.epm.epdm.common.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.Field;
import kd.bos.algo.RowMeta;
import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.AmountProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.query.QFilterHint;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.epm.epbs.business.mservice.BizResultDataSet;
import kd.epm.epbs.common.constant.SystemSeparator;
import kd.epm.epbs.common.constant.epdm.EPDMConstant;
import kd.epm.epbs.common.database.AbsDataSource;
import kd.epm.epbs.common.database.DbQueryUtils;
import kd.epm.epbs.common.database.EpbsDataSourceFactory;
import kd.epm.epbs.common.enums.epdm.DataModelPresetEnum;
import kd.epm.epbs.common.util.ArrayUtils;
import kd.epm.epbs.common.util.CollectionUtils;
import kd.epm.epbs.common.util.QFBuilder;
import kd.epm.epbs.common.util.StringUtils;
import kd.epm.epdm.common.util.DebugLogUtil;

/**
 *
 * 本地清单数据库操作 ,通用方法
 */
public class EPDMDBCommonService {

    /**
     * Here it records the rewritten filters when SQL printing is switched on.
     */
    protected static final Log log = LogFactory.getLog(EPDMDBCommonService.class);

    /**
     * Route key for statements run through DB (batches, updates, deletes and SQL queries); the
     * no-arg constructor leaves it unset.
     */
    protected String dbRoute;

    /**
     * Selects the preset model and so the entity type, table, column aliases and data source; it
     * is also part of the thread cache key of the alias map.
     */
    protected Long datamodelId;

    protected EPDMDBCommonService() {
    }

    protected EPDMDBCommonService(String dbRoute) {
        this.dbRoute = dbRoute;
    }

    public Long getDatamodelId() {
        return datamodelId;
    }

    public void setDatamodelId(Long datamodelId) {
        this.datamodelId = datamodelId;
    }

    public String getDbRoute() {
        return dbRoute;
    }

    public DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters) {
        return QueryServiceHelper.query(entityName, selectFields, filters);
    }

    public DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters, String orderBys) {
        return QueryServiceHelper.query(entityName, selectFields, filters, orderBys);
    }

    public DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBys, int top) {
        return ORM.create().queryDataSet(algoKey, entityName, selectFields, filters, orderBys, top);
    }

    public DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBys, int from, int length) {
        return ORM.create().queryDataSet(algoKey, entityName, selectFields, filters, orderBys, from, length);
    }

    /**
     * Without grouping this is the ORM paged query; with grouping it switches to SQL built here
     * and run on the model's data source.
     */
    public DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBys, int from, int length, List<String> groupBy) {
        if (CollectionUtils.isEmpty(groupBy)) {
            return queryDataSet(algoKey, entityName, selectFields, filters, orderBys, from, length);
        } else {
            return queryDataSetByGroup(algoKey, entityName, selectFields, filters, orderBys, from, length, groupBy);
        }
    }

    /**
     * The SQL uses column aliases. The raw result is wrapped in a BizResultDataSet whose row meta
     * has one Field per requested property, built by parseSelectFields.
     */
    public DataSet queryDataSetByGroup(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBys, int from, int length, List<String> groupBy) {
        String sql = getSelectSql(selectFields, filters, orderBys, from, length, false, groupBy);
        DataSet ds = DbQueryUtils.queryBizResultDataSet(getDs(), sql, null);
        return new BizResultDataSet(ds, new RowMeta(parseSelectFields(selectFields).toArray(new Field[0])));
    }

    public DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBys, int from, int length,
            boolean distinct) {
        return queryDataSet(algoKey, entityName, selectFields, filters, orderBys, from, length);
    }

    /**
     * Runs the SQL on this instance's own route with no bind parameters.
     */
    public DataSet queryDataSet(String algoKey, String sql) {
        return queryDataSet(algoKey, new DBRoute(dbRoute), sql, null);
    }

    public DataSet queryDataSet(String algoKey, DBRoute dbRoute, String sql, Object[] params) {
        return DB.queryDataSet(algoKey, dbRoute, sql, params);
    }

    public int count(String algoKey, String entityName, QFilter[] filters) {
        return ORM.create().count(algoKey, entityName, filters);
    }

    public int count(String algoKey, String entityName, QFilter[] filters, List<String> groupBy) {
        if (CollectionUtils.isEmpty(groupBy)) {
            return count(algoKey, entityName, filters);
        } else {
            return countByGroup(algoKey, entityName, filters, groupBy);
        }
    }

    /**
     * The WHERE clause comes from the filters rewritten to aliases. The groupBy entries are joined
     * verbatim, with no alias lookup, and used both as the counted column list and as the GROUP BY
     * clause, so they must already be column names.
     */
    public int countByGroup(String algoKey, String entityName, QFilter[] filters, List<String> groupBy) {
        AbsDataSource ds = getDs();
        String table = getTable();
        String where = toWhere(doFilter(filters));
        String sql = DbQueryUtils.buildCountSQl(ds, table, buildGroupByFields(groupBy), where, buildGroupBy(groupBy));
        return DbQueryUtils.count(ds, sql, null);
    }

    public boolean exists(String entityName, QFilter[] filters) {
        return QueryServiceHelper.exists(entityName, filters);
    }

    /**
     * Every batch write goes to the route named by dbRoute, not to the data source of getDs.
     */
    protected int[] executeBatch(String sql, List<Object[]> paramsList) {
        return DB.executeBatch(new DBRoute(dbRoute), sql, paramsList);
    }

    public int[] executeInsert(String sql, List<Object[]> paramsList) {
        return executeBatch(sql, paramsList);
    }

    /**
     * DbQueryUtils receives the statement, parameter rows and keys for the table and returns the
     * statement actually executed, with the system primary field added.
     */
    public int[] executeInsert(String table, String sql, List<Object[]> paramsList, Set<String> keys) {
        sql = DbQueryUtils.insertSqlAddSysPrimaryField(dbRoute, table, sql, paramsList, keys);
        return executeBatch(sql, paramsList);
    }

    public boolean executeUpdate(String sql, String[] setFields, Object[] setParams, Object[] whereParams) {
        // Bind order is all set values, then all where values, so the placeholders in sql must
        // follow that order; e.g. setParams [a,b] and whereParams [c] give [a,b,c]. The generator
        // copies setParams at the combined length so the array keeps setParams' runtime type
        // before toArray fills every slot.
        Object[] params = Stream.concat(Arrays.stream(setParams), Arrays.stream(whereParams))
                .toArray(size -> Arrays.copyOf(setParams, setParams.length + whereParams.length));
        return DB.execute(new DBRoute(dbRoute), sql, params);
    }

    public int[] executeUpdate(String sql, List<String> setFields, List<Object[]> paramsList, Map<Integer, String> whereFields) {
        return executeBatch(sql, paramsList);
    }


    public boolean executeDelete(String sql, Object[] params) {
        return DB.execute(new DBRoute(dbRoute), sql, params);
    }

    public int delete(String entityName, QFilter[] filters) {
        return DeleteServiceHelper.delete(entityName, filters);
    }

    /**
     * Starting with 1=1 lets every filter be appended with "and", and with no filters that prefix
     * is the whole clause. Each filter is rendered by QFilter.toString and bracketed, e.g. two
     * filters give WHERE 1=1 and (a) and (b).
     */
    protected String toWhere(QFilter[] filters) {
        StringBuilder sql = new StringBuilder();
        sql.append("WHERE 1=1");
        if (ArrayUtils.isEmpty(filters)) {
            return sql.toString();
        }
        for (QFilter filter : filters) {
            sql.append(" and ").append("(").append(filter.toString()).append(")");
        }
        return sql.toString();
    }

    /**
     * Returns new filters and leaves the inputs unchanged apart from the ftlike expansion. Null
     * entries are dropped, and with no filters it returns null, which toWhere turns into the bare
     * 1=1 clause.
     */
    protected QFilter[] doFilter(QFilter[] filters) {
        if (ArrayUtils.isEmpty(filters)) {
            return null;
        }

        // The expansion must happen before aliasing, so that the like filters it adds as nests are
        // copied and aliased below.
        doFilterFtlike(filters);

        List<QFilter> list = new ArrayList<>(filters.length);
        for (QFilter filter : filters) {
            if (null == filter) {
                continue;
            }

            // Alias lookup order is the property map, then containAndReplace for to_char
            // expressions, then the property name unchanged. For example, a property whose alias
            // is fx becomes a filter on fx with the same compare op, value and hint.
            String alias = getPropertiesMap().get(filter.getProperty());
            if (StringUtils.isEmpty(alias)) {
                alias = containAndReplace(filter.getProperty());
            }

            QFilter epdmFilter = new QFilter(StringUtils.isNotEmpty(alias) ? alias : filter.getProperty(), filter.getCP(), filter.getValue());
            epdmFilter.setQFilterHint(filter.getQFilterHint());
            list.add(epdmFilter);
            // Nests are attached to the copy rather than the original, so the copy reproduces the
            // original's and/or tree.
            doFilter(epdmFilter, filter.getNests(false));
        }
        if (DebugLogUtil.isPrintSQL()) {
            log.info("doFilter:" + list);
        }
        return list.toArray(new QFilter[list.size()]);
    }

    /**
     * Maps each nested property the same way as at the top level and attaches it with and/or
     * exactly as in the original. It then recurses into that nest's own nests, so deeper levels
     * hang under the new nest filter.
     */
    protected void doFilter(QFilter epdmFilter, List<QFilter.QFilterNest> filterNests) {
        if (CollectionUtils.isEmpty(filterNests)) {
            return;
        }
        for (QFilter.QFilterNest nest : filterNests) {
            String alias = getPropertiesMap().get(nest.getFilter().getProperty());
            if (StringUtils.isEmpty(alias)) {
                alias = containAndReplace(nest.getFilter().getProperty());
            }

            QFilter nestFilter = new QFilter(StringUtils.isNotEmpty(alias) ? alias : nest.getFilter().getProperty(),
                    nest.getFilter().getCP(), nest.getFilter().getValue());
            nestFilter.setQFilterHint(nest.getFilter().getQFilterHint());
            if (nest.isAnd()) {
                epdmFilter.and(nestFilter);
            } else {
                epdmFilter.or(nestFilter);
            }
            doFilter(nestFilter, nest.getFilter().getNests(false));
        }
    }

    /**
     * Applies the in-place ftlike rewrite to every filter that QFBuilder.iterator yields for each
     * top-level filter.
     */
    protected void doFilterFtlike(QFilter[] filters) {
        if (ArrayUtils.isNotEmpty(filters)) {
            for (QFilter e : filters) {
                QFBuilder.iterator(e, filter -> {
                    doFilterFtlike(filter);
                });
            }
        }
    }

    /**
     * Turns an ftlike filter into "like" filters (contains hint) on each listed property, joined by or.
     *
     * @param filter
     */
    protected void doFilterFtlike(QFilter filter) {
        if (null != filter && "ftlike".equalsIgnoreCase(filter.getCP())) {
            // The value holds the comma-separated property list before the SystemSeparator.S_SPLIT
            // separator and the search text after its last occurrence. If there is no separator,
            // both halves are the whole value.
            Object value = filter.getValue();//b1,b2,b3->3
            String valueStr = value.toString();
            String[] valueSplit = valueStr.split(SystemSeparator.S_SPLIT + "");
            String properties = valueSplit[0];
            String val = valueSplit[valueSplit.length - 1];
            String[] pArr = properties.split(",");
            if (ArrayUtils.isNotEmpty(pArr)) {
                // The original filter is rewritten in place to the first property, so anyone
                // holding it sees the expanded condition. For example, properties a,b with text x
                // become "a like x (contains) or b like x (contains)".
                filter.__setProperty(pArr[0]);
                filter.__setValue(val);
                filter.__setCP("like");
                filter.setQFilterHint(QFilterHint.CONTAINS);
                if (pArr.length > 1) {
                    for (int i = 1; i < pArr.length; i++) {
                        QFilter newFilter = new QFilter(pArr[i], "like", val);
                        newFilter.setQFilterHint(QFilterHint.CONTAINS);
                        filter.or(newFilter);
                    }
                }
            }
        }
    }

    /**
     * Handles properties written as to_char(field, format). The text between '(' and the first ','
     * is looked up, and if it has an alias the expression is rewritten for formatDateTime, e.g.
     * to_char(bizdate,'yyyy-MM-dd') with alias fbizdate becomes
     * formatDateTime(fbizdate,'%Y-%m-%d'). Null means no rewrite, so callers keep the raw
     * property.
     */
    protected String containAndReplace(String property) {
        if (property.startsWith("to_char(")) {
            String field = property.substring(property.indexOf("(") + 1, property.indexOf(","));
            String alias = getPropertiesMap().get(field);
            if (StringUtils.isNotEmpty(alias)) {
                return property.replace(field, alias)
                        .replace("to_char", "formatDateTime")
                        .replace("yyyy-MM-dd", "%Y-%m-%d");
            }
        }
        return null;
    }

    /**
     * Returns null rather than an empty string when there is no grouping, while buildGroupByFields
     * returns an empty string.
     */
    protected String buildGroupBy(List<String> groupBy) {
        return CollectionUtils.isNotEmpty(groupBy) ? " group by " + String.join(",", groupBy) : null;
    }

    protected String buildGroupByFields(List<String> groupBy) {
        return CollectionUtils.isNotEmpty(groupBy) ? String.join(",", groupBy) : "";
    }

    protected String getSelectSql(String selectFields, QFilter[] filters, String orderBys, int start, int limit, boolean distinct) {
        return getSelectSql(selectFields, filters, orderBys, start, limit, distinct, null);
    }

    /**
     * Only fields with a non-empty alias reach the SQL; the others are dropped. For "x as y" the
     * part after " as " is looked up, and its matches in the field text are replaced by the
     * lower-cased alias.
     */
    protected String getSelectSql(String selectFields, QFilter[] filters, String orderBys, int start, int limit, boolean distinct, List<String> groupBy) {
        StringJoiner selects = new StringJoiner(",");
        for (String field : selectFields.split(",")) {
            String f = parseSelectField(field.trim()).trim();
            String alias = getPropertiesMap().get(f);
            if (StringUtils.isNotEmpty(alias)) {
                selects.add(field.trim().replaceAll(f, alias.toLowerCase(Locale.ROOT)));
            }
        }
        String where = toWhere(doFilter(filters));
        // A start or limit of -1 means the first page.
        if (start == -1 || limit == -1) {
            start = 0;
        }
        // Pages are 1-based and the division truncates, e.g. start 40 with limit 20 gives page 3,
        // and start 30 with limit 20 gives page 2.
        int page = (start == 0) ? 1 : ((start / limit) + 1);
        orderBys = toOrderBy(orderBys);
        String fields = selects.toString();
        if (distinct) {
            fields = "DISTINCT " + fields;
        }
        return DbQueryUtils.buildSelectSQl(getDs(), getTable(), fields, where, buildGroupBy(groupBy), orderBys, limit, page, "");
    }

    /**
     * Lower-cases the whole list, splits off a trailing asc/desc from each entry and maps the key
     * through the alias map, keeping the trimmed key when there is no alias. For example, "org
     * desc,amount" with aliases forg and famount becomes "order by forg desc,famount". An empty
     * input gives "", not null.
     */
    protected String toOrderBy(String orderBys) {
        if (StringUtils.isEmpty(orderBys)) {
            return "";
        }
        orderBys = orderBys.toLowerCase(Locale.ROOT);
        String[] orders = orderBys.split(",");
        StringJoiner sj = new StringJoiner(",");
        for (String order : orders) {
            String fkey = order;
            String fasc = "";
            if (order.trim().endsWith(" asc")) {
                fkey = order.substring(0, order.lastIndexOf("asc"));
                fasc = "asc";

            } else if (order.trim().endsWith(" desc")) {
                fkey = order.substring(0, order.lastIndexOf("desc"));
                fasc = "desc";
            }
            String alias = getPropertiesMap().get(fkey.trim());
            sj.add((StringUtils.isNotEmpty(alias) ? alias : fkey.trim()) + (StringUtils.isNotEmpty(fasc) ? (" " + fasc) : ""));
        }
        return "order by " + sj.toString();
    }

    /**
     * Builds one Field per requested column, named by the property (the part after " as " if
     * present) and carrying its column alias. Properties that are AmountProp or DecimalProp in the
     * entity type are typed BigDecimal, and all others are typed String.
     */
    private List<Field> parseSelectFields(String selectFields) {
        String[] fields = selectFields.split(",");
        List<Field> select = new ArrayList<>(fields.length);

        Set<String> sumFields = getEntityType().getProperties().stream()
                .filter(e -> e instanceof AmountProp || e instanceof DecimalProp)
                .map(e -> e.getName())
                .collect(Collectors.toSet());

        for (String field : fields) {
            String f = parseSelectField(field.trim()).trim();
            String alias = getPropertiesMap().get(f);

            DataType dataType = sumFields.contains(f) ? DataType.BigDecimalType : DataType.StringType;

            select.add(new Field(f, alias, dataType, true));
        }
        return select;
    }

    private String parseSelectField(String selectField) {
        return selectField.contains(" as ") ? selectField.split(" as ")[1] : selectField;
    }

    /**
     * The data source comes from the entity type's route key, so it follows datamodelId rather
     * than dbRoute.
     */
    public AbsDataSource getDs() {
        return EpbsDataSourceFactory.getDataSource(getEntityType().getDBRouteKey(), true);
    }

    protected Map<String, String> getPropertiesMap() {
        // The map goes from property name to lower-cased alias and is cached per thread and model
        // id, so repeated rewrites in one thread build it once. A missing alias is stored as ""
        // because Collectors.toMap rejects null values.
        return ThreadCache.get("EPDMDBCommonService_getPropertiesMap_" + datamodelId, () -> {
            MainEntityType entityType = getEntityType();
            Map<String, String> propertiesMap = null != entityType ? entityType.getProperties()
                    .stream()
                    .collect(Collectors.toMap(e -> e.getName(), e -> null != e.getAlias() ? e.getAlias().toLowerCase(Locale.ROOT) : "")) : null;
            return null != propertiesMap ? propertiesMap : Collections.emptyMap();
        });
    }

    protected String getTable() {
        return getEntityType().getAlias();
    }

    /**
     * Looks up the preset for datamodelId and throws a localized business exception when no preset
     * matches. It then loads the metadata for the preset's form id.
     */
    private MainEntityType getEntityType() {
        DataModelPresetEnum presetEnum = DataModelPresetEnum.getDataModelPreset(datamodelId);
        if (null == presetEnum) {
            throw new KDBizException(ResManager.loadKDString("预置数据模型不存在。", "EPDMDBCommonService_1", "epm-epml-common",
                    new Object[0]));
        }
        return MetadataServiceHelper.getDataEntityType(presetEnum.getFormId());
    }

    /**
     * Table checks use the fixed EPDM route from EPDMConstant, not this instance's dbRoute or data
     * source.
     */
    public boolean exitsTable(String tableName) {
        return DB.exitsTable(EPDMConstant.getDBRoute(), tableName);
    }

    public List<String> getColumnNames(String tableName) {
        return DB.getColumnNames(EPDMConstant.getDBRoute(), tableName);
    }

}
