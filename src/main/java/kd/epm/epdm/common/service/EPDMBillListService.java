/*
 * Holds one entity's field-permission context for list queries: a permission filter, the permitted
 * fields, the fields callers may request, and the fields exempt from checks. The setters turn
 * aliases into property names through a per-thread cached alias map, so the entity number must
 * resolve before they run. Query code appends the permission filter with dealPermQFilter and calls
 * noPermFieldDeal for each selected field.
 */
package kd.epm.epdm.common.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import kd.bos.cache.ThreadCache;
import kd.bos.orm.query.QFilter;
import kd.epm.epbs.common.util.ArrayUtils;
import kd.epm.epbs.common.util.MapUtils;
import kd.epm.epbs.common.util.QFBuilder;
import kd.epm.epbs.common.util.StringUtils;
import kd.epm.epdm.common.util.MetadataUtil;

public class EPDMBillListService {
    /**
     *
     * 实体标识
     */
    protected String entityNumber;

    /**
     *
     * 权限过滤表达式
     */
    protected QFilter permQfilter;

    /**
     *
     * 权限过滤字段
     */
    protected Set<String> permFields = null;

    /**
     *
     * 所有支持传入的字段
     */
    protected Map<String, String> allPresetFields;

    /**
     *
     * 忽略权限字段, 直接返回不受权限影响的字段
     */
    protected Set<String> ignorePermFields;

    public String getEntityNumber(){
        return this.entityNumber;
    }

    public void setAllPresetFields (Map<String, String> allPresetFields) {
        this.allPresetFields = allPresetFields;
    }

    public void setIgnorePermFields(Set<String> ignorePermFields) {
        this.ignorePermFields = ignorePermFields;
    }

    /**
     * 是否为忽略权限字段
     * @param selectField
     * @return
     */
    protected boolean isIgnorePermField (String selectField) {
        return null != ignorePermFields && ignorePermFields.contains(selectField);
    }

    /**
     * 是否为预置的合法字段
     * @param selectField
     * @return
     */
    protected boolean isPresetField (String selectField) {
        return null != allPresetFields && allPresetFields.containsKey(selectField);
    }

    /**
     * 字段alias和propName映射
     * @return
     */
    public Map<String, String> getAliasToPropertyName(){
        // The cache key includes the entity number, so each entity gets its own map per thread;
        // when two aliases lowercase to the same key, the first one seen is kept.
        return ThreadCache.get("getAliasToPropertyName_" + getEntityNumber(), () -> {
            // alias统一变小写
            return MetadataUtil.getAliasToPropertyName(getEntityNumber()).entrySet().stream()
                    .collect(Collectors.toMap(e -> e.getKey().toLowerCase(Locale.ROOT), e -> e.getValue(), (v1, v2) -> v1));
        });
    }

    public void setPermQfilter(QFilter permQfilter){
        if(null != permQfilter){
            Map<String, String> aliasToPropertyName = getAliasToPropertyName();
            // Rewrites the visited filters in place before storing them, so the stored filter
            // names properties rather than aliases; a null argument keeps any earlier filter.
            QFBuilder.iterator(permQfilter,filter -> dealFilterPropertyFromAlias(filter,aliasToPropertyName));
            this.permQfilter = permQfilter;
        }
    }

    public void setPermFields(Map<String, Object> permFields) {
        if(null != permFields){
            // A non-null empty map gives an empty set, which denies every preset, non-ignored
            // field except id; a null map leaves permFields as it was, null by default, which
            // denies nothing.
            if(MapUtils.isEmpty(permFields)){
                this.permFields = Collections.emptySet();
            }else{
                Map<String, String> aliasToPropertyName = getAliasToPropertyName();
                // Keys are looked up without lowercasing, and a key with no alias entry puts null
                // into the set.
                this.permFields = permFields.keySet().stream()
                        .map(e -> aliasToPropertyName.get(e))
                        .collect(Collectors.toSet());
            }
        }
    }

    protected QFilter[] dealPermQFilter (QFilter[] filters) {
        if (null != permQfilter) {
            // Builds a new array with the permission filter after the caller's filters; without a
            // permission filter, the original array, possibly null, is returned.
            List<QFilter> newQFilters = new ArrayList<>(8);
            if (ArrayUtils.isNotEmpty(filters)) {
                newQFilters.addAll(Arrays.asList(filters));
            }
            newQFilters.add(permQfilter);
            return newQFilters.toArray(new QFilter[0]);
        }
        return filters;
    }

    /**
     * 处理QFilter中alias映射到propertyName
     * @param filter
     * @param aliasToPropertyName
     */
    protected void dealFilterPropertyFromAlias(QFilter filter, Map<String, String> aliasToPropertyName){
        //替换QFilter中alias为propertyName
        String propName = aliasToPropertyName.get(filter.getProperty());
        // Only properties found in the map are replaced, and the lookup uses the property as
        // given, so only already-lowercase names match.
        if(StringUtils.isNotEmpty(propName)){
            filter.__setProperty(propName);
        }
    }

    /**
     * 无权限字段统一处理(仅有对应字段无权限才被判定为无权限)
     * @param selectField
     * @param consumer 无权限时以null回调
     */
    public boolean noPermFieldDeal (String selectField, Consumer<Object> consumer) {
        String permField = permFieldMapping(selectField);
        // For example, with permFields {account} and account and cashflowitem both preset,
        // accountname maps to account and is allowed, while cashflowitemname maps to cashflowitem
        // and is denied unless cashflowitem is ignored.
        boolean isNoPermField = null != permFields && !permFields.contains(permField)
                && !"id".equalsIgnoreCase(permField)
                && isPresetField(permField) && !isIgnorePermField(permField);
        // A null consumer only skips the callback; the result is still returned.
        if (isNoPermField && null != consumer) {
            consumer.accept(null);
        }
        return isNoPermField;
    }

    /**
     * 部分字段替换为额外字段做权限校验(比如会计科目名称使用会计科目做权限校验)
     * @param selectField
     * @return
     */
    protected String permFieldMapping (String selectField) {
        // Only these two names are remapped, and every other field is checked under its own name.
        switch(selectField){
            case "accountname":
                return "account";
            case "cashflowitemname":
                return "cashflowitem";
        }
        return selectField;
    }
}
