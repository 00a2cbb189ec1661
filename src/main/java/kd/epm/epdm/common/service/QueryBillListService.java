/*
 * Supplies rows for a data-model query list: it builds filters, counts rows and loads one page
 * into the list's DynamicObjectCollection. getRealCount and getData each call initGroupBy first,
 * which fills groupColumns, groupColumnsDbField and sumColumns from the form view; isGroupBy and
 * buildSelectFields read that state. Once grouping is on, only the shown dimension columns and
 * summed decimal columns are queried. getData maps list properties to query fields through alias
 * maps, and buildDynamicObject sets plain values at once while collecting basedata keys.
 * basedataCollector then loads those keys with one query per basedata property, and the queued
 * actions set the loaded objects. Grouped rows get ids from a shared counter, and groupIdMap
 * records their group values.
 */
package kd.epm.epdm.common.service;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.StringJoiner;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.ISimpleProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.list.IListDataProvider;
import kd.bos.entity.property.BasedataProp;
import kd.bos.form.IFormView;
import kd.bos.list.BillList;
import kd.bos.list.DecimalListColumn;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.epm.epbs.common.enums.epdm.DataModelPresetEnum;
import kd.epm.epbs.common.enums.form.EpdmDmPresetEnum;
import kd.epm.epbs.common.util.BillListUtil;
import kd.epm.epbs.common.util.CollectionUtils;
import kd.epm.epbs.common.util.IDUtils;
import kd.epm.epdm.common.enums.DataModelPresetLabelEnum;
import kd.epm.epdm.common.util.DebugLogUtil;
import kd.epm.epdm.common.util.MetadataUtil;

/**
 * 数据查询界面列表服务,（查询）
 *
 */
public class QueryBillListService extends EPDMBillListService{
    protected static final Log log = LogFactory.getLog(QueryBillListService.class);
    /**
     * ThreadCache key read per row; when it holds true, basedata keys are still collected but
     * never set back onto the rows.
     */
    public static final String selectall="selectall";
    protected IListDataProvider provider;
    /**
     * When non-empty, these replace the provider's filters entirely in getFilters.
     */
    protected List<QFilter> openListQFilters;
    // 当前视图
    protected IFormView formView;

    /**
     * List field keys of decimal columns, summed in grouped mode; set to null again when every
     * dimension is shown.
     */
    protected List<String> sumColumns;
    protected List<String> groupColumns;
    /**
     * Same order as groupColumns, each mapped through propertyToAlias; passed as the group-by list
     * to both count and query.
     */
    protected List<String> groupColumnsDbField;
    /**
     * Starts at 1 and is never reset, so grouped ids keep rising across repeated getData calls on
     * one instance.
     */
    protected AtomicInteger groupId = new AtomicInteger(1);

    // 无权限字段存储
    protected Set<String> noPermFields = new HashSet<>(8);
    // 模型名称
    protected String dataModelName;
    // 模型ID
    protected Long dataModelId;

    /**
     * Synthetic grouped-row id to that row's group column values, filled in buildDynamicObject.
     */
    private Map<Long,String[]> groupIdMap=new HashMap<>(16);

    /**
     * No form view is set here, so initGroupBy returns at once and grouping stays off.
     */
    public QueryBillListService(String entityNumber, IListDataProvider provider) {
        this.entityNumber = entityNumber;
        this.provider = provider;
    }

    public QueryBillListService(String entityNumber, IListDataProvider provider, List<QFilter> openListQFilters, IFormView formView) {
        this.entityNumber = entityNumber;
        this.provider = provider;
        this.openListQFilters = openListQFilters;
        this.formView = formView;
    }

    /**
     * A non-null model id makes getDBService pick the service by model as well as entity.
     */
    public QueryBillListService(String entityNumber, IListDataProvider provider,Long dataModelId) {
        this(entityNumber,provider);
        this.dataModelId = dataModelId;
    }

    public QFilter[] getFilters() {
        // 使用了新的过滤器，而没有使用源初始过滤条件
        QFilter[] filters = CollectionUtils.isEmpty(openListQFilters) ? getFiltersExtend() : openListQFilters.toArray(new QFilter[openListQFilters.size()]);
        if (DebugLogUtil.isPrintSQL() && null != filters) {
            // One timestamp is shared by all lines of a call so they can be matched in the log.
            long k = System.currentTimeMillis();
            for (QFilter filter : filters) {
                if(null != filter) {
                    log.info(k + ":getFilters:" + filter.toString());
                }
            }
        }
        return filters;
    }
    // 获取过滤条件
    public QFilter[] getFiltersExtend(){
        // 用户过滤条件
        return dealPermQFilter(provider.getQueryBuilder().getFilters());
    }

    public String getOrderBy() {
        return "";
    }

    /**
     * IDUtils.isNull decides which lookup is used, so a model id treated as null uses the entity
     * number alone.
     */
    public EPDMDBCommonService getDBService() {
        return IDUtils.isNull(dataModelId) ? EPDMDBService.get(entityNumber) : EPDMDBService.get(dataModelId, entityNumber);
    }

    public int getRealCount() {
        // Must run before the count so groupColumnsDbField reflects the current visible columns.
        initGroupBy();

        return getDBService().count(entityNumber, entityNumber, getFilters(), groupColumnsDbField);
    }

    /**
     * 查询所有的均为basedata,如果当前字段为空，则不查询
     * 构造所有的数据，返回数据
     * 1.如果需要转换基础资料，需要存在对应的idList ,将其查询出来
     * 2.如果不需要转换，直接set
     */
    public DynamicObjectCollection getData(DynamicObjectCollection data, int start, int limit) {

        // Runs before buildSelectFields so grouped mode and its columns are current for this page.
        initGroupBy();

        DynamicObjectType dynamicObjectType = data.getDynamicObjectType();
        DataEntityPropertyCollection properties = dynamicObjectType.getProperties();
        Map<String, String> propertyToAlias = MetadataUtil.getPropertyToAlias(getBillListEntityName());
        Map<String, String> aliasToPropertyName = MetadataUtil.getAliasToPropertyName(entityNumber);
        Set<String> newSelectFields = new HashSet<>(16);
        Map<String, BasedataProp> keyBase = new HashMap<>(16);
        Multimap<String, String> multimap = ArrayListMultimap.create();

        // Each property name goes to its alias (empty when absent), then the upper-cased alias to
        // a query field; an unmapped property yields null, removed below. The multimap lets
        // several list properties share one query field.
        for (IDataEntityProperty property : properties) {
            String name = property.getName();
            if (property instanceof BasedataProp) {
                BasedataProp basedataProp = (BasedataProp) property;
                keyBase.put(name, basedataProp);
            }
            String s = propertyToAlias.getOrDefault(name, "");
            String selectF = aliasToPropertyName.get(s.toUpperCase(Locale.ROOT));
            newSelectFields.add(selectF);
            multimap.put(selectF, name);
        }

        // Setters for basedata values, deferred until basedataCollector has loaded the referenced
        // objects.
        List<Runnable> action = new ArrayList<>(16);
        Map<String, Tuple<Set<Object>, Map<Object, DynamicObject>>> collector = new HashMap<>(16);
        // Per basedata property: the raw key values seen in rows, and the key-to-object map filled
        // later.
        keyBase.forEach((k, v) -> {
            collector.put(k, new Tuple<Set<Object>, Map<Object, DynamicObject>>(new HashSet<>(16), new HashMap<>(16)));
        });

        newSelectFields.remove(null);
        // Query errors are only logged; rows already added stay in data and their basedata is
        // still resolved below.
        try (DataSet rows = getDBService().queryDataSet(entityNumber,entityNumber, buildSelectFields(newSelectFields), getFilters(), getOrderBy(), start, limit, groupColumnsDbField)) {
            buildData(data, rows, dynamicObjectType, newSelectFields, multimap, keyBase, collector, action);
        } catch (Exception e) {
            log.error("getData error:", e);
        }
        // Must precede the actions, which read the maps this call fills.
        basedataCollector(collector, keyBase);
        action.forEach(Runnable::run);

        return data;
    }

    /**
     * 遍历加载出来的字段，每一行生产数据
     *
     */
    public void buildData(DynamicObjectCollection data, DataSet rows,
                          DynamicObjectType dynamicObjectType, Set<String> newSelectFields, Multimap<String, String> map,
                          Map<String, BasedataProp> keyBase, Map<String, Tuple<Set<Object>, Map<Object, DynamicObject>>> collector,
                          List<Runnable> action) {
        while (rows.hasNext()) {
            Row next = rows.next();
            DynamicObject dynamicObject = buildDynamicObject(next, dynamicObjectType, newSelectFields, map, keyBase, collector, action);
            data.add(dynamicObject);
        }
    }

    /**
     * 构建一行数据
     */
    public DynamicObject buildDynamicObject(Row next, DynamicObjectType dynamicObjectType, Set<String> newSelectFields, Multimap<String, String> map,
                                            Map<String, BasedataProp> keyBase, Map<String, Tuple<Set<Object>, Map<Object, DynamicObject>>> collector,
                                            List<Runnable> action) {
        // Defaults to false when the thread has no entry.
        boolean selectAll = (Boolean) ThreadCache.get(QueryBillListService.selectall, () -> false);
        DynamicObject dynamicObject = new DynamicObject(dynamicObjectType);

        for (String selectField : newSelectFields) {
            // 字段是否设置无权数据
            if(noPermFieldDeal(selectField, e->noPermFields.add(selectField))){
                continue;
            }
            Object o = next.get(selectField);
            Collection<String> oriFields = map.get(selectField);
            // Every list property mapped to this query field receives the same value.
            for (String oriField : oriFields) {
                BasedataProp basedataProp = keyBase.get(oriField);
                if (basedataProp ==null ) {
                    dynamicObject.set(oriField, o);
                    continue;
                }
                Tuple<Set<Object>, Map<Object, DynamicObject>> setMapTuple = collector.get(oriField);
                Set<Object> item1 = setMapTuple.item1;
                item1.add(o);
                Map<Object, DynamicObject> item2 = setMapTuple.item2;
                //key 数字，value 基础资料
                if (!selectAll) {
                    // The lambda captures the key and the still-empty map; after basedataCollector
                    // runs, a key with no loaded object sets null.
                    action.add(() -> dynamicObject.set(oriField, item2.get(o)));
                }
            }
        }

        // Grouped queries select only group and sum columns, so rows lack an id; the first grouped
        // row gets 1, the next 2, and the id's group values are kept for later lookup.
        if (isGroupBy() && !newSelectFields.contains("id")) {
            long groupid= groupId.getAndIncrement();
            dynamicObject.set("id", groupid);
            groupIdMap.put(groupid,getGroupUniqueKey(dynamicObject,getGroupColumns()));
        }

        return dynamicObject;
    }


    /**
     * For each basedata property, loads every property of the referenced type where the primary
     * key is among the collected keys, indexed by primary key value.
     */
    public void basedataCollector(Map<String, Tuple<Set<Object>, Map<Object, DynamicObject>>> collector, Map<String, BasedataProp> keyBase) {
        collector.forEach((k, v) -> {
            BasedataProp basedataProp = keyBase.get(k);
            IDataEntityType complexType = basedataProp.getComplexType();
            ISimpleProperty primaryKey = complexType.getPrimaryKey();
            String id = primaryKey.getName();


            StringJoiner selectFields = new StringJoiner(",");
            for (IDataEntityProperty property : complexType.getProperties()) {
                selectFields.add(property.getName());
            }

            DynamicObject[] load = BusinessDataServiceHelper.load(complexType.getName(), selectFields.toString(), new QFilter[]{new QFilter(id, "in", v.item1)});
            Map<Object, DynamicObject> objectMap = v.item2;
            for (DynamicObject dy : load) {
                objectMap.put(dy.get(id), dy);
            }

        });

    }


    protected String getBillListEntityName(){
        // Falls back to entityNumber when no provider was given.
        return null != provider ? provider.getEntityType().getName() : entityNumber;
    }

    /**
     * 分组字段为当前显示的模型维度字段
     * 模型维度全部显示时不分组
     */
    public void initGroupBy() {
        // Without a form view the grouping fields keep whatever values they already hold.
        if (null == formView){
            return;
        }

        try {
            Map<String, String> propertyToAlias = MetadataUtil.getPropertyToAlias(getBillListEntityName());
            Map<String, String> aliasToPropertyName = getAliasToPropertyName();

            List<String> showColumns = BillListUtil.getShowListColumns(formView.<BillList>getControl("billlistap").getListFieldsControlColumns());

            // Inserts account just before accountname, e.g. [x, accountname] becomes [x, account,
            // accountname], so the account dimension counts as shown.
            if (showColumns.contains("accountname") && !showColumns.contains("account")) {
                showColumns.add(showColumns.indexOf("accountname"), "account");
            }

            sumColumns = BillListUtil.getListColumns(formView).stream().filter(e -> e instanceof DecimalListColumn).map(e -> e.getListFieldKey()).collect(Collectors.toList());

            // Presets of this list's model labelled as dimensions; their field values are
            // dimension aliases.
            QFilter qFilter = new QFilter(EpdmDmPresetEnum.datamodel.s(), "=", getDataModelId()).and(EpdmDmPresetEnum.label.s(), "=", DataModelPresetLabelEnum.DIM.getValue());
            DynamicObjectCollection presets = QueryServiceHelper.query(EpdmDmPresetEnum.getFormId(), EpdmDmPresetEnum.field.s(), qFilter.toArray());
            List<String> allDimsAlias = presets.stream().map(e -> e.getString(EpdmDmPresetEnum.field.s())).collect(Collectors.toList());

            // Property names of dimensions that are shown, in preset order; if none is shown this
            // is empty and isGroupBy is false.
            groupColumns = allDimsAlias.stream().map(e -> aliasToPropertyName.get(e)).filter(e -> showColumns.contains(e)).collect(Collectors.toList());

            groupColumnsDbField = groupColumns.stream().map(e -> propertyToAlias.get(e)).collect(Collectors.toList());
            // Removes shown dimensions from all dimensions; if nothing remains every dimension is
            // shown, so grouping is switched off. With dimensions A and B and only A shown, B
            // remains and rows group by A.
            allDimsAlias.removeAll(groupColumnsDbField);
            if (CollectionUtils.isEmpty(allDimsAlias)) {
                groupColumns=null;
                groupColumnsDbField=null;
                sumColumns=null;
            }

            log.info("groupColumns:" + groupColumns);
        } catch (Exception e) {
            // Fields set before the failure keep their new values.
            log.error("initGroupBy error", e);
        }
    }


    /**
     * 根据列表标识获取模型ID，如果获取不到返回0
     */
    protected Long getDataModelId(){
        // A list form with no preset maps to 0.
        DataModelPresetEnum presetEnum = DataModelPresetEnum.getByFormId(getBillListEntityName());
        return null != presetEnum ? presetEnum.getId().longValue() : 0L;
    }

    /**
     * 分组模式下只查询分组字段和合计字段
     */
    protected String buildSelectFields(Collection<String> newSelectFields){
        // In grouped mode the caller's collection is rewritten so buildDynamicObject reads only
        // group and sum columns. Aliasing each sum keeps the column name: groupColumns [a] and
        // sumColumns [m] give a and sum(m) as m, in hash-set order.
        Set<String> groupSelects = new HashSet<>(newSelectFields);
        if(isGroupBy()){
            newSelectFields.clear();
            groupSelects.clear();
            newSelectFields.addAll(groupColumns);
            groupSelects.addAll(groupColumns);
            if(CollectionUtils.isNotEmpty(sumColumns)){
                for (String sumC : sumColumns) {
                    newSelectFields.add(sumC);
                    groupSelects.add("sum("+sumC+") as "+ sumC);
                }
            }
        }
        return String.join(",", groupSelects);
    }

    /**
     * 是否为分组模式
     */
    public boolean isGroupBy(){
        return CollectionUtils.isNotEmpty(groupColumns);
    }

    /**
     * 检查用户权限内是否含有模板字段权限，如果没有权限展示无列权限提示信息
     */
    public Optional<String > checkPermFields(){
        // Non-null but empty permFields means no access to the model at all; otherwise the display
        // names of recorded no-permission fields are listed, duplicates collapsed by the set.
        boolean noPerm = null != permFields && CollectionUtils.isEmpty(permFields);
        Optional<String> result = Optional.empty();
        if(noPerm){
            result = Optional.of(String.format(ResManager.loadKDString("无“%s”数据查询权限。", "QueryBillListService_1", "epm-epml-common", new Object[0]), dataModelName));
        }else {
            if (CollectionUtils.isNotEmpty(noPermFields)) {
                Map<String, String> propNames = null != allPresetFields ? allPresetFields : Collections.emptyMap();
                String msg = String.join(",", noPermFields.stream().map(e -> propNames.get(e)).collect(Collectors.toSet()));
                result = Optional.of(String.format(ResManager.loadKDString("无“%s”的列查询权限。", "QueryBillListService_2", "epm-epml-common", new Object[0]), msg));
            }
        }
        return result;
    }

    public void setDataModelName(String dataModelName) {
        this.dataModelName = dataModelName;
    }

    public List<String> getGroupColumns() {
        return groupColumns;
    }

    public Map<Long, String[]> getGroupIdMap() {
        return groupIdMap;
    }

    public String[] getGroupUniqueKey(DynamicObject row, List<String> groupColumns){
        // One string per group column in groupColumns order; called from buildDynamicObject only
        // when isGroupBy has ensured the list is non-empty.
        String[] values = new String[groupColumns.size()];
        for(int i=0;i<groupColumns.size();i++){
            values[i] = row.getString(groupColumns.get(i));
        }
        return values;
    }
}
