/*
 * Moves values between form data models, dynamic objects and entry row collections. It copies
 * entries into and out of a model, fills rows from maps or a JSON string, reads column and nested
 * values, and places new rows. Copies match properties by name. Multilingual values are handled
 * apart from other values, and nested collections are copied row by row through setMultiBaseData.
 * Lookups first check that the entity type declares the property, returning null or 0 instead of
 * failing. Every method is static and keeps no state.
 */
package kd.epm.epdm.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.exception.KDBizException;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.util.StringUtils;
import kd.epm.epbs.common.util.D;

public class IDataModelUtils {
	/**
	 * 根据已有分录和记录集映射值给分录赋值
	 *
	 * @param entities 分录
	 * @param mapList  集合
	 */
	public static DynamicObjectCollection buildEntities(final DynamicObjectCollection entities, List<Map<String, Object>> mapList) {
		// The first row, or a temporary new one when the collection is empty, is used only to read
		// the entry's property list.
		DynamicObject obj;
		if (!entities.isEmpty()) {
			obj = entities.get(0);
		} else {
			obj = entities.addNew();
		}
		final DataEntityPropertyCollection properties = obj.getDataEntityType().getProperties();
		// Clearing drops every old row, including the temporary one, so the result has exactly one
		// row per map in mapList; an empty mapList leaves the collection empty.
		entities.clear();
		for (Map<String, Object> r : mapList) {
			DynamicObject dy = entities.addNew();
			properties.forEach(pro -> {
				// Map keys that match no property are ignored, and properties missing from the map
				// keep the new row's defaults. Multilingual fields receive the value passed
				// through D.s instead of the raw object.
				if (r.containsKey(pro.getName())) {
					if (dy.get(pro.getName()) instanceof OrmLocaleValue) {
						dy.set(pro.getName(), D.s(r.get(pro.getName())));
					} else {
						dy.set(pro.getName(), r.get(pro.getName()));
					}
				}
			});
		}
		return entities;
	}

	/**
	 * 给数据模型分录赋值
	 *
	 * @param model  数据模型
	 * @param entryId 分录标识
	 * @param update 需要更新值
	 */
	public static void setEntry(IDataModel model, String entryId, DynamicObject update) {
		// Copying runs from the model to update: the model entry's rows replace whatever update
		// held under the same entry key.
		DynamicObjectCollection dynamicObjects = model.getEntryEntity(entryId);
		DynamicObjectCollection dynamicObjectCollection = update.getDynamicObjectCollection(entryId);
		dynamicObjectCollection.clear();
		for (DynamicObject dy : dynamicObjects) {
			DataEntityPropertyCollection props = dy.getDynamicObjectType().getProperties();
			// Each copy is a new object of the target collection's type, so the two collections
			// never hold the same row object.
			final DynamicObject sub = new DynamicObject(dynamicObjectCollection.getDynamicObjectType());
			for (IDataEntityProperty prop : props) {
				String key = prop.getName();

				// id is not copied, so each new row keeps its default id instead of the source
				// row's.
				if (key.equalsIgnoreCase("id")){
					continue;
				}
				// Multilingual values are rebuilt as a new LocaleString from the source's map;
				// collection-valued properties are copied row by row through setMultiBaseData.
				if (dy.get(key) instanceof OrmLocaleValue) {
					sub.set(key, LocaleString.fromMap(dy.getLocaleString(key)));
				} else if (dy.get(key) instanceof DynamicObjectCollection) {
					setMultiBaseData(sub, key, dy.getDynamicObjectCollection(key));
				} else {
					sub.set(key, dy.get(key));
				}
			}
			dynamicObjectCollection.add(sub);
		}
	}

	/**
	 * Replaces tarObj's collection under entryKey with copies of the source rows, setting every
	 * property by name except pkid.
	 */
	public static void setMultiBaseData(DynamicObject tarObj, String entryKey, DynamicObjectCollection srcObjCollection) {
		// An empty source returns before the clear, so the target keeps its old rows instead of
		// being emptied.
		if (srcObjCollection.isEmpty()) {
			return;
		}
		DynamicObjectCollection tarObjCollection = tarObj.getDynamicObjectCollection(entryKey);
		tarObjCollection.clear();
		for (DynamicObject dy : srcObjCollection) {
			DataEntityPropertyCollection props = dy.getDynamicObjectType().getProperties();
			final DynamicObject sub = new DynamicObject(tarObjCollection.getDynamicObjectType());
			for (IDataEntityProperty prop : props) {
				String key = prop.getName();
				// pkid is left out, so copied rows keep the default key of a new object.
				if (!key.equalsIgnoreCase("pkid")) {
					sub.set(key, dy.get(key));
				}
			}
			tarObjCollection.add(sub);
		}
	}

	/**
	 * 给数据模型分录赋值
	 *
	 * @param model  数据模型
	 * @param entryId 分录标识
	 * @param update 需要更新值
	 */
	public static void setModelEntry(IDataModel model, String entryId, DynamicObject update) {
		// Copying runs from update to the model, the reverse of setEntry. Rows are cleared first,
		// so a null update simply empties the entry.
		DynamicObjectCollection entities = model.getEntryEntity(entryId);
		entities.clear();
		if (null != update) {
			DynamicObjectCollection dyCollection = update.getDynamicObjectCollection(entryId);
			for (DynamicObject dy : dyCollection) {
				final DynamicObject sub = entities.addNew();
				// Properties come from the target row type and are skipped when the source row
				// lacks them, so the two types need to share only the copied names. Unlike
				// setEntry, id is copied and collection values are set as they are, not rebuilt
				// row by row.
				DataEntityPropertyCollection props = sub.getDynamicObjectType().getProperties();
				for (IDataEntityProperty prop : props) {
					String key = prop.getName();
					if (!dy.containsProperty(key)) {
						continue;
					}
					if (dy.get(key) instanceof OrmLocaleValue) {
						sub.set(key, LocaleString.fromMap(dy.getLocaleString(key)));
					} else {
						sub.set(key, dy.get(key));
					}
				}
			}
		}
	}

	/**
	 * 对一个分录赋值，其中分录key为{"分录key":[{"字段1":"字段1值"},{"字段2":"字段2值"}],"字段3":"字段3值"}
	 *
	 * @param iDataModel 视图模型
	 * @param dyObject   数据源
	 * @param key        数据动态对象中的key
	 */
	public static void setEntryAndField(IDataModel iDataModel, DynamicObject dyObject, String key) {

		// The stored string must parse to a JSON object. An empty string, or JSON that parses to
		// an array or a scalar, returns with no change. For {"entry":[{"a":"1"}],"name":"x"}, the
		// entry rows are rebuilt with a = "1" and the field name is set to "x".
		final String json = dyObject.getString(key);
		if (StringUtils.isEmpty(json)) {
			return;
		}
		Object jsonObject = JSON.parse(json);
		if (!(jsonObject instanceof Map)) {
			return;
		}
		Map<String, Object> jsonMap = (Map<String, Object>) jsonObject;
		jsonMap.forEach(
				(valueKey, valueObject) -> {
					// Only Map elements become rows; other array elements are dropped before
					// buildEntities replaces the entry's rows.
					if (valueObject instanceof JSONArray) {
						final JSONArray array = (JSONArray) valueObject;
						final List<Map<String, Object>> rows = new ArrayList<>(array.size());
						for (Object obj : array) {
							if (obj instanceof Map) {
								rows.add((Map) obj);
							}
						}
						buildEntities(iDataModel.getEntryEntity(valueKey), rows);
					}
					// Only string values are written as fields; numbers, booleans and nested
					// objects are ignored.
					if (valueObject instanceof String) {
						final String valueStr = (String) valueObject;
						iDataModel.setValue(valueKey, valueStr);
					}
				}
		);
	}

	/**
	 * 获取指定字段已经存在的值集合
	 */
	public static Set<String> getExistedFieldSet(DynamicObjectCollection selectors, String fieldKey) throws KDBizException {
		Set<String> fieldSet = new HashSet<>();
		final Iterator<DynamicObject> iterator = selectors.iterator();
		while (iterator.hasNext()) {
			DynamicObject selector = iterator.next();
			// Only non-null results of D.s are kept, and the set removes repeats.
			final String field = D.s(selector.get(fieldKey));
			if (field != null) {
				fieldSet.add(field);
			}
		}
		return fieldSet;
	}

	/**
	 * target设置值
	 *
	 * @param target DynamicObject或 IDataModel
	 * @param key    字段
	 * @param value  属性值
	 */
	public static void setValue(Object target, String key, Object value) {
		// Writes only when the target declares the key. Unknown keys and targets that are neither
		// a DynamicObject nor an IDataModel are ignored without error.
		if (target instanceof DynamicObject) {
			DynamicObject dy = (DynamicObject) target;
			if (dy.containsProperty(key)) {
				dy.set(key, value);
			}
		} else if (target instanceof IDataModel) {
			IDataModel model = (IDataModel) target;
			if (model.getDataEntity(true).containsProperty(key)) {
				model.setValue(key, value);
			}
		}
	}

	/**
	 * 使用mapping
	 * 用一个实体对象的key映射至另外一个实体对象的map的key
	 */
	public static void mapToEntry(Map<String, Object> dataMap, DynamicObject entry, long id, Map<String, String> mapping) {
		// 设置表头 主键
		mapping.forEach((pro, key) -> entry.set(pro, dataMap.get(key)));
		// Each mapping pair sends dataMap's value under key into property pro, and a missing key
		// sets null. id is set last, so it overrides any id that the mapping wrote.
		entry.set("id", id);
	}

	/**
	 * 映射
	 */
	public static DynamicObject addNewMappingEntry(DynamicObjectCollection entries, long id, int row) {
		// An existing row at that index is returned as it is, without setting id or seq; a row is
		// appended only when the collection is shorter. With 3 rows, row 1 returns the second row,
		// while row 5 appends a fourth row whose seq is 5.
		if (entries.size() > row) {
			return entries.get(row);
		}
		DynamicObject object = entries.addNew();
		// The new row gets the given id and seq.
		if (object != null) {
			object.set("id", id);
			object.set("seq", row);
		}

		return object;
	}
	/**
	 * Returns the first selected row index of the named grid, or -1 when the control is missing or
	 * nothing is selected. When several rows are selected, only the first entry of selectRows
	 * counts.
	 */
	public static int getEntryRowIndex(AbstractFormPlugin form, String entryName) {
		EntryGrid grid = form.getControl(entryName);
		if (null == grid) {
			return -1;
		}
		int[] selectRows = grid.getSelectRows();
		if (selectRows == null || selectRows.length == 0) {
			return -1;
		}

		return selectRows[0];
	}

	public static DynamicObject insertEntries(int index, DynamicObjectCollection entries) {
		// An empty collection, or an index at or past the end, appends through addNew. Otherwise a
		// new row of the entry's type is inserted at index, and later rows shift down by one.
		if (entries.isEmpty() || index >= entries.size()) {
			return entries.addNew();
		} else {
			DynamicObject sub = new DynamicObject(entries.getDynamicObjectType());
			entries.add(index, sub);
			return sub;
		}
	}

	public static Object getEntityValue(DynamicObject dy, String id, String key) {
		if (null == dy) {
			return null;
		}
		// Reads property key of the object referenced by property id. A null dy, an undeclared id,
		// a null referenced object or an undeclared key each yield null.
		boolean exist = dy.getDataEntityType().getProperties().containsKey(id);
		if (exist) {
			final DynamicObject obj = dy.getDynamicObject(id);
			if (null == obj) {
				return null;
			}
			exist = obj.getDataEntityType().getProperties().containsKey(key);
			if (exist) {
				return obj.get(key);
			}
		}
		return null;
	}

	public static long getDynamicObjectId(String modelKey, IDataModel iModel) {
		boolean exist = iModel.getDataEntity().getDataEntityType().getProperties().containsKey(modelKey);
		// An undeclared modelKey or a null value gives 0; otherwise the referenced object's id is
		// returned.
		final DynamicObject dy = exist ? (DynamicObject) iModel.getValue(modelKey) : null;
		if (dy == null) {
			return 0;
		}
		return dy.getLong("id");
	}

	public static Object getModelValue(String modelKey, IDataModel iModel, String property) {
		boolean exist = iModel.getDataEntity().getDataEntityType().getProperties().containsKey(modelKey);
		final DynamicObject dy = exist ? (DynamicObject) iModel.getValue(modelKey) : null;
		// A missing property or referenced object gives 0L here, while an undeclared property on
		// the referenced object gives null from getObjectValue.
		if (dy == null) {
			return 0L;
		}

		return getObjectValue(dy, property);
	}

	/**
	 * DynamicObject and IDataModel sources are read only when their type declares key. Map and
	 * JSONObject sources are read directly. Null or any other type gives null.
	 */
	public static Object getObjectValue(Object obj, String key) {
		if (null == obj) {
			return null;
		}
		if (obj instanceof DynamicObject) {
			final DynamicObject dy = (DynamicObject) obj;
			final boolean exist = dy.getDataEntityType().getProperties().containsKey(key);
			if (!exist) {
				return null;
			}
			return dy.get(key);
		}
		if (obj instanceof Map) {
			final Map<String, Object> dy = (Map<String, Object>) obj;
			return dy.get(key);
		}
		if (obj instanceof JSONObject) {
			final JSONObject dy = (JSONObject) obj;
			return dy.get(key);
		}
		if (obj instanceof IDataModel) {
			final IDataModel iModel = (IDataModel) obj;
			final boolean exist = iModel.getDataEntity().getDataEntityType().getProperties().containsKey(key);
			return exist ? iModel.getValue(key) : null;
		}
		return null;
	}

	/**
	 * 获取分录指定列所有数据
	 *
	 * @param iModel    iModel
	 * @param entryName 分录名称
	 * @param colName   列名
	 * @return 列值集合
	 */
	public static List<String> getEntryColValueList(IDataModel iModel, String entryName, String colName) {
		return getEntryColListByFilter(iModel, entryName, colName, dy -> true);
	}

	/**
	 * 获取分录指定列数据，经过predicate过滤
	 *
	 * @param iModel    iModel
	 * @param entryName 分录名称
	 * @param colName   列名
	 **/
	public static List<String> getEntryColListByFilter(IDataModel iModel, String entryName, String colName, Predicate<DynamicObject> predicate) {
		// Collects, in row order and keeping repeats, the non-empty values of colName from rows
		// that pass predicate. Rows whose type lacks colName are skipped before the predicate
		// runs, and a null or empty entry gives an empty list.
		List<String> colList = new ArrayList<>(10);
		DynamicObjectCollection entryEntity = iModel.getEntryEntity(entryName);
		if (entryEntity == null || entryEntity.isEmpty()) {
			return colList;
		}
		for (DynamicObject row : entryEntity) {
			if (row.getDynamicObjectType().getProperties().containsKey(colName)
				&& StringUtils.isNotEmpty(row.getString(colName))
				&& predicate.test(row)) {
				colList.add(row.getString(colName));
			}
		}
		return colList;
	}

	/**
	 * 获取分录指定列所有数据
	 *
	 * @param dyObject  dyObject
	 * @param entryName 分录名称
	 * @param colName   列名
	 * @return 列值集合
	 */
	public static List<String> getEntryColValueList(DynamicObject dyObject, String entryName, String colName) {
		return getEntryColListByFilter(dyObject, entryName, colName, dy -> true);
	}

	/**
	 * 获取分录指定列数据，经过predicate过滤
	 *
	 * @param dyObject  dyObject
	 * @param entryName 分录名称
	 * @param colName   列名
	 **/
	public static List<String> getEntryColListByFilter(DynamicObject dyObject, String entryName, String colName, Predicate<DynamicObject> predicate) {
		// Follows the same rules as the model overload, but reads the entry collection directly
		// from dyObject.
		List<String> colList = new ArrayList<>(10);
		DynamicObjectCollection entryEntity = dyObject.getDynamicObjectCollection(entryName);
		if (entryEntity == null || entryEntity.isEmpty()) {
			return colList;
		}
		for (DynamicObject row : entryEntity) {
			if (row.getDynamicObjectType().getProperties().containsKey(colName)
				&& StringUtils.isNotEmpty(row.getString(colName))
				&& predicate.test(row)) {
				colList.add(row.getString(colName));
			}
		}
		return colList;
	}

	/**
	 * 判断实体类型是否存在
	 * @param entryNumber entryNumber 实体标识
	 */
	public static boolean entryExists(String entryNumber) {
		// Asks the metadata service for the entity type. Any exception, like an empty or null
		// number, counts as not existing.
		if (StringUtils.isEmpty(entryNumber)) {
			return false;
		}
		try {
			MetadataServiceHelper.getDataEntityType(entryNumber);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
