/*
 * Exports the rows of a bill list to a streamed xlsx workbook and hands the file to the browser as
 * a download. exportConfirm counts what the export would cover and asks the user to confirm,
 * showing a limit warning above MAX_EXPORT_DATA_NUM rows. The constructor captures either the
 * ticked primary keys or the list's own filters. queryData then builds the header from the list's
 * column layout, which fills listFieldKeys and decimalField, maps those keys to queryable fields
 * and streams the query result into rows. export must run after queryData, because it sizes
 * columns from the written rows and then writes, authorizes and downloads the file.
 */
package kd.epm.epdm.common.service;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityType;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.filter.FilterParameter;
import kd.bos.entity.property.EntryProp;
import kd.bos.exception.KDBizException;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.container.Container;
import kd.bos.form.control.Control;
import kd.bos.list.BillList;
import kd.bos.list.IListColumn;
import kd.bos.list.ListColumnGroup;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.epm.epbs.common.util.DownFileUtil;
import kd.epm.epbs.common.util.ExportUtil;
import kd.epm.epbs.common.util.IDUtils;
import kd.epm.epdm.common.function.IRunnable;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.Comment;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.streaming.SXSSFCell;
import org.apache.poi.xssf.streaming.SXSSFRow;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**********
 * @Description: 导出通用组件
 **********/
public class ExportBillListService extends EPDMBillListService {
	private static final Log log = LogFactory.getLog(ExportBillListService.class);
	/**
	 * Upper bound on rows: passed as the query limit in doQuery and shown in the over-limit
	 * confirmation.
	 */
	public static final int MAX_EXPORT_DATA_NUM = 100000;
	/**
	 * When set, database access goes through the data-model-specific service instead of the entity
	 * default; see getDBService.
	 */
	protected Long dataModelId;

	/******
	 * 导出二次确认框，最多不超过10w条
	 * @param billList
	 * @param confirmCallBackListener
	 * @param dealQFilter 特殊处理过滤条件
	 */
	public void exportConfirm(BillList billList,ConfirmCallBackListener confirmCallBackListener,Consumer<QFilter[]> dealQFilter){
		// Collecting into a set makes the count shown in the dialog a count of distinct records.
		Set<Object> selectedPrimaryKeys = billList.getSelectedRows()
				.stream()
				.map(ListSelectedRow::getPrimaryKeyValue)
				// 去重
				.collect(Collectors.toSet());
		// A non-empty selection needs no database count, so the dialog is shown and the method
		// returns early.
		if(!selectedPrimaryKeys.isEmpty()){
			// 如果不是全选，直接使用id选择的数据
			billList.getView().showConfirm(
					String.format(ResManager.loadKDString("是否导出选中的%1$s条记录？","ExportBillListService_1","epm-epml-common"),selectedPrimaryKeys.size())
					,MessageBoxOptions.OKCancel
					,confirmCallBackListener);
			return;
		}
		// 使用列表过滤条件进行查询
		EntityType entityType = billList.getEntityType();
		FilterParameter parameter = billList.generalFilterParameter();
		List<QFilter> qFilters = parameter.getQFilters();
		// dealQFilter receives an array built from the same list that queryCount uses, so changes
		// it makes to the QFilter objects themselves reach the count.
		dealQFilter.accept(qFilters.toArray(new QFilter[0]));
		// The filters pass through getFilters, and so through dealPermQFilter, before counting.
		int size = queryCount(entityType.getName(),qFilters);
		int maxSize = MAX_EXPORT_DATA_NUM;
		// Over the limit the dialog only warns; the cap itself is the query limit in doQuery.
		if(size > maxSize){
			// 只导出100000条数据
			billList.getView().showConfirm(
					String.format(ResManager.loadKDString("由于excel表限制，目前最多导出%1$s条记录，是否继续？","ExportBillListService_4","epm-epml-common"),maxSize)
					,MessageBoxOptions.OKCancel
					,confirmCallBackListener);
		}else{
			billList.getView().showConfirm(
					String.format(ResManager.loadKDString("是否导出列表共%1$s条记录？","ExportBillListService_2","epm-epml-common"),size),
					MessageBoxOptions.OKCancel,
					confirmCallBackListener);
		}
	}

	/**
	 * Counts the records of entityName that match qFilters after permission handling in
	 * getFilters; entityName is passed for both leading arguments.
	 */
	protected int queryCount(String entityName,List<QFilter> qFilters){
		return getDBService(entityName).count(
				entityName,
				entityName,
				getFilters(qFilters.toArray(new QFilter[0])));
	}

	/**
	 * IDUtils.isNull decides between the entity-only service and the one bound to dataModelId.
	 */
	public EPDMDBCommonService getDBService(String entityName) {
		return IDUtils.isNull(dataModelId) ? EPDMDBService.get(entityName) : EPDMDBService.get(dataModelId, entityName);
	}

	/**
	 * DecimalFormat is not thread-safe, so each thread gets its own; the pattern groups thousands
	 * with commas and keeps up to 15 fraction digits without trailing zeros, e.g. 1234567.50
	 * becomes 1,234,567.5.
	 */
	private static final ThreadLocal<DecimalFormat> DECIMAL_FORMAT = ThreadLocal.withInitial(() -> new DecimalFormat("#,###.###############"));
	/**
	 * sheet名称
	 */
	private static final String SHEET_NAME = "sheet1";

	/**导出文件名*/
	private final String expFileName;
	/**需要查询的字段*/
	protected final Set<String> selectFields;

	/**
	 * Filled once by initFilters in the constructor: either an id-in filter for the ticked rows or
	 * the list's own filters.
	 */
	protected final List<QFilter> filters;
	/**显示的字段，顺序参照表格的显示*/
	protected final List<String> listFieldKeys;
	/**外部操作***/
	protected final Map<String, BiConsumer<Row,SXSSFCell>> userActions;

	/**
	 * Null after the no-arg constructor; queryData, export and the header builders dereference it.
	 */
	protected final BillList billList;
	/**当前写到哪一行**/
	protected int currentRow;
	/**
	 * listFieldKeys of columns whose class is DecimalListColumn, filled while the header is built;
	 * doQuery writes their values through getFormat.
	 */
	protected final Set<String> decimalField;
	/**
	 * Streaming workbook that keeps 10000 rows of a sheet in memory; flushed rows are written out
	 * and leave memory.
	 */
	private final SXSSFWorkbook workBook;

	/**
	 * Returns the live list, so callers can add filters before queryData runs.
	 */
	public List<QFilter> getFilters() {
		return filters;
	}

	/**
	 * With no list and no file name, initFilters returns at once and getEntityNumber falls back to
	 * entityNumber.
	 */
	public ExportBillListService() {
		this(null,null);
	}

	/***
	 * 单据列表导出类
	 * @param billList 单据列表
	 * @param expFileName 导出文件名称
	 */
	public ExportBillListService(BillList billList, String expFileName) {
		this.billList = billList;
		this.expFileName = expFileName;
		listFieldKeys = new LinkedList<>();
		filters = new LinkedList<>();
		this.selectFields = new HashSet<>(16);
		// Row 0 is later taken by the title in initTitle, which relies on currentRow starting at
		// 0.
		currentRow = 0;
		workBook = new SXSSFWorkbook(10000);

		userActions = new HashMap<>(16);
		decimalField = new HashSet<>(16);
		// Runs last so that filters already exists; the selection is read only here, so ticks
		// changed later are not seen.
		initFilters(billList);
	}


	/***
	 *外部特殊处理
	 * @param colNumber 字段key
	 * @param action 参数1：模型Row。参数2：处理的Excel单元格
	 */
	public void addUserActions(String colNumber, BiConsumer<Row,SXSSFCell> action) {
		// An action registered for a list field key receives the data Row and the cell in place of
		// the normal value write; registering the same key again replaces the earlier action.
		userActions.put(colNumber, action);
	}

	/****
	 * 添加查询字段key
	 * @param fields 字段key
	 */
	public void addSelectFields(String... fields) {
		// These fields join the ones buildSelectFields adds; doQuery joins the set with commas, so
		// select order follows the HashSet.
		selectFields.addAll(Arrays.asList(fields));
	}

	/**
	 * 初始化过滤器
	 */
	private void initFilters(BillList billList) {
		// No list means no filters are collected.
		if(null == billList){
			return;
		}
		EntityType entityType = billList.getEntityType();
		Set<Object> selectedPrimaryKeys = billList.getSelectedRows()
				.stream()
				.map(ListSelectedRow::getPrimaryKeyValue)
				// 去重
				.collect(Collectors.toSet());
		if(!selectedPrimaryKeys.isEmpty()){
			String idProp = entityType.getPrimaryKey().getName();
			// 如果不是全选，直接使用id选择的数据
			QFilter qFilter = getFilterByPrimaryKey(idProp,selectedPrimaryKeys);
			filters.add(qFilter);
		}else{
			// 使用列表过滤条件进行过滤
			FilterParameter parameter = billList.generalFilterParameter();
			List<QFilter> qFilters = parameter.getQFilters();
			// 查询过滤条件
			filters.addAll(qFilters);
		}
	}

	/***
	 * 获取id过滤条件
	 * @param idProp id字段名称
	 * @param selectedPrimaryKeys 已经选中的记录
	 * @return id过滤条件
	 */
	protected QFilter getFilterByPrimaryKey(String idProp,Set<Object> selectedPrimaryKeys) {
		// Overridable; the default matches the selected rows with an in-list on the primary key
		// property.
		return new QFilter(idProp, "in", selectedPrimaryKeys);
	}

	/**
	 * Empty here, so it does nothing unless overridden.
	 */
	public void dealCommonBaseDataFilter() {
	}


	/**
	 * Order matters: newSheet fills listFieldKeys and decimalField, which buildSelectFields and
	 * doQuery then read; the final runBatch.run covers rows after the last full thousand.
	 */
	public void queryData(IRunnable runBatch) {
		CellStyle cellStyle = getDefaultCellStyle(workBook);
		EntityType entityType = billList.getEntityType();
		String entityName = entityType.getName();
		SXSSFSheet sheet = newSheet();
		// 特殊处理表格字段
		Map<String, String> fieldKeyRealFieldMap = buildSelectFields();
		doQuery(cellStyle, entityName, sheet, fieldKeyRealFieldMap,runBatch);
		runBatch.run();
	}

	/**
	 * 使用当前过滤条件和列表排序查询数据库
	 * @param cellStyle
	 * @param entityName
	 * @param sheet
	 * @param fieldKeyRealFieldMap
	 * @param runBatch
	 */
	public void doQuery(CellStyle cellStyle, String entityName, SXSSFSheet sheet, Map<String, String> fieldKeyRealFieldMap, IRunnable runBatch) {
		// Uses the filters captured at construction and the list's current sort order.
		doQuery(cellStyle, entityName, sheet, fieldKeyRealFieldMap, runBatch, filters, billList.getOrderBy());
	}

	/***
	 * 查询数据库
	 * @param cellStyle excel单元个样式
	 * @param entityName 实体名称
	 * @param sheet xlsx页签
	 * @param fieldKeyRealFieldMap 字段别名与真实字段关系
	 * @param runBatch 运行器
	 * @param filters 过滤条件
	 * @param orderBy 排序
	 */
	public void doQuery(CellStyle cellStyle, String entityName, SXSSFSheet sheet, Map<String, String> fieldKeyRealFieldMap, IRunnable runBatch, List<QFilter> filters,String orderBy) {
		// count is local to each call, so the # column restarts at 1 on every doQuery call while
		// currentRow keeps growing across calls.
		int count = 0;
		// Selects every field in selectFields, not only the displayed ones, and stops at
		// MAX_EXPORT_DATA_NUM rows.
		DataSet ds =
				getDBService(entityName).queryDataSet(
						"BillListExport" + entityName,
						entityName,
						String.join(",", selectFields),
						getFilters(filters.toArray(new QFilter[0])),
						orderBy,
						MAX_EXPORT_DATA_NUM);
		// try-with-resources closes the DataSet even if writing a cell throws.
		try (ds) {
			while (ds.hasNext()) {
				Row row = ds.next();
				// Pre-increment: with header rows ending at row 2, the first data row is row 3.
				SXSSFRow sheetRow = sheet.createRow(++currentRow);
				for (int i = 0; i < listFieldKeys.size(); i++) {
					// 字段别名
					String fieldKey = listFieldKeys.get(i);
					// 字段真实key
					String realField = fieldKeyRealFieldMap.get(fieldKey);
					SXSSFCell cell = sheetRow.createCell(i);
					cell.setCellStyle(cellStyle);
					// When noPermFieldDeal returns true, its callback writes an empty string and
					// neither a user action nor the field value is applied to the cell.
					if(noPermFieldDeal(fieldKey, key -> cell.setCellValue(""))){
						continue;
					}
					// A registered action takes precedence over the queried value; a key with
					// neither an action nor a mapped field leaves its cell without a value.
					BiConsumer<Row,SXSSFCell> cellBiConsumer = userActions.get(fieldKey);
					if (cellBiConsumer != null) {
						cellBiConsumer.accept(row, cell);
					} else if (realField != null) {
						String value = decimalField.contains(fieldKey) ? getFormat(row, realField) : row.getString(realField);
						cell.setCellValue(value);
					}
				}
				// Column 0 is set to the 1-based row number, whatever the loop wrote there.
				SXSSFCell cellIndex = sheetRow.getCell(0);
				cellIndex = cellIndex == null ? sheetRow.createCell(0) : cellIndex;
				count++;
				cellIndex.setCellValue(count);
				cellIndex.setCellStyle(cellStyle);
				// Every thousandth row triggers a batch run and a flush.
				flush(sheet, runBatch, count);
			}
		}
	}



	/***
	 * 分批次刷新
	 * @param sheet excel页签
	 * @param runBatch 运行器
	 * @param count 计数
	 */
	public void flush(SXSSFSheet sheet, IRunnable runBatch, int count) {
		// Acts only on multiples of 1000, e.g. rows 1000 and 2000: runBatch runs, then all but the
		// last 10 rows are written out of memory.
		if(count > 0 && count %1000 == 0){
			try{
				runBatch.run();
				sheet.flushRows(10);
			}catch (IOException e){
				// A flush IOException is logged and the export carries on.
				log.error(e.getMessage(),e);
			}
		}
	}

	/**
	 * Returns null both for a null value and for a value that formats as "0", e.g. 0.00, so zero
	 * amounts show blank; 1234.5 gives "1,234.5".
	 */
	public String getFormat(Row row, String realField) {
		BigDecimal number = row.getBigDecimal(realField);
		if (number == null) {
			return null;
		}
		String format = DECIMAL_FORMAT.get().format(number);
		return "0".equals(format) ? null : format;
	}

	/**
	 * 自动改变列宽
	 * @param sheet
	 */
	private void autoColumnWidth(SXSSFSheet sheet) {
		for (int col = 0; col <= listFieldKeys.size(); col++) {
			int maxWidth = 0;
			// Row 0, the merged title, is skipped; header and data rows are measured up to
			// currentRow.
			for (int row = 1; row <= currentRow && row<=sheet.getLastRowNum(); row++) {
				org.apache.poi.ss.usermodel.Row sheetRow = sheet.getRow(row);
				// Rows already flushed come back null from getRow and are left out, so widths
				// reflect only rows still in memory.
				if (sheetRow != null) {
					Cell cell = sheetRow.getCell(col, org.apache.poi.ss.usermodel.Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
					if (cell != null && cell.getCellType() == CellType.STRING) {
						String value = cell.getStringCellValue();
						// Only string cells count; any Chinese character doubles the length, e.g.
						// a 5-character caption containing Chinese measures 10.
						int cellWidth = containsChinese(value) ? value.length() * 2 : value.length();
						if (cellWidth > maxWidth) {
							maxWidth = cellWidth;
						}
					}
				}
			}
			// Capped at 100, then padded by 4 in POI's 1/256-character units, so a cap of 100
			// gives (100 + 4) * 256 = 26624.
			maxWidth = Math.min(maxWidth, 100);
			if (maxWidth > 0) {
				sheet.setColumnWidth(col, (maxWidth + 4) * 256);
			}
		}
	}

	// 中文字符按双倍宽度计算列宽
	private boolean containsChinese(String str) {
		Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]");
		Matcher matcher = pattern.matcher(str);
		return matcher.find();
	}



	/**
	 * Maps each displayed field key to the field name to query and adds that name to selectFields;
	 * keys it cannot resolve stay out of the map and get no value written.
	 */
	public Map<String, String> buildSelectFields() {
		// 获取元数据
		EntityType entityType = billList.getEntityType();
		DataEntityPropertyCollection properties = entityType.getProperties();
		// 子级模型的Map<模型Number， 属性集合>
		Map<String, DataEntityPropertyCollection> entryProperties = properties
				.stream()
				.filter(EntryProp.class::isInstance)
				.map(EntryProp.class::cast)
				.collect(Collectors.toMap(DynamicProperty::getName, p-> p.getDynamicCollectionItemPropertyType().getProperties()));

		Map<String, String> fieldKeyRealFieldList = new HashMap<>(listFieldKeys.size());
		for (String fieldKey : listFieldKeys) {
			// A key like entry.field splits into entry name and child field; a plain key gives an
			// empty child name.
			String[] split = fieldKey.split("\\.");
			String fieldName = split[0];
			String lastFieldName = split.length > 1 ? split[1] : "";
			// 当前实体是否存在，且存在别名
			IDataEntityProperty property = properties.get(fieldName);
			// A top-level property, or a child field named through its entry, is queried under the
			// key itself when its alias is not empty.
			if((property != null && !"".equals(property.getAlias()))
					|| (entryProperties.containsKey(fieldName) && !"".equals(entryProperties.get(fieldName).get(lastFieldName).getAlias()))){
				// 如果实体无简化，直接查询fieldKey
				selectFields.add(fieldKey);
				fieldKeyRealFieldList.put(fieldKey,fieldKey);
			}
			// A bare key found among an entry's properties is queried as entryName.key; the first
			// match in the map's iteration order wins and replaces any mapping set just above.
			entryProperties.entrySet()
					.stream()
					.filter(entry-> entry.getValue().containsKey(fieldName) && !"".equals(entry.getValue().get(fieldName).getAlias()))
					.findFirst()
					.ifPresent(entry->{
						// 如果明细简化，需要整合 明细Number.真实字段
						String realField = entry.getKey() + "." + fieldKey;
						selectFields.add(realField);
						fieldKeyRealFieldList.put(fieldKey,realField);
					});
		}
		return fieldKeyRealFieldList;
	}

	/**
	 * Needs queryData first, because the sheet fetched here is created by newSheet.
	 */
	public void export() {
		SXSSFSheet sheet = workBook.getSheet(getSheetName());
		// 自动调节字段长度
		autoColumnWidth(sheet);
		try {
			String appId = billList.getView().getFormShowParameter().getAppId();
			String url = ExportUtil.writeFile(workBook, expFileName);
			// 自动授权下载地址
			DownFileUtil.authorizedDownLoadFileUrl(url,0L,appId,billList.getEntityId(),"444IMTV4+RLL");
			// The download starts only after the URL has been authorized for this app and entity.
			billList.getView().download(url);
		} catch (IOException e) {
			// Any IOException becomes a KDBizException with a localized message naming the file.
			String format = String.format(ResManager.loadKDString("%1$s导出失败。", "ExportBillListService_3", "epm-epml-common"), expFileName);
			log.error(format);
			throw new KDBizException(format);
		}
	}


	/**
	 * Writes the title into row 0 and the header rows below it, with a # column first, then merges
	 * header cells and styles every header cell.
	 */
	private SXSSFSheet newSheet() {
		SXSSFSheet sheet = workBook.createSheet(getSheetName());
		// 第一行标题
		initTitle(sheet);
		// 表格头部列表字段
		List<Map<String, Object>> listFieldsControlColumns = getListFieldsControlColumns();
		// "11" parses to 11, whose bit 0 is set, so createCell shows the # column; its empty
		// listFieldKey becomes the first entry of listFieldKeys, keeping keys aligned with column
		// indexes.
		Map<String,Object> map = new HashMap<>(2);
		map.put("caption", "#");
		map.put("visible", "11");
		map.put("listFieldKey", "");
		// 第一列添加序号列
		listFieldsControlColumns.add(0, map);

		// 保存生成结构后的单元格
		List<Tuple<SXSSFCell, Integer>> cells = new LinkedList<>();
		// 默认header 从第二行开始填写
		int headRowNum = 1;
		// createHeadList returns the deepest header row, so data starts right below it; e.g. one
		// level of groups gives header rows 1 and 2 and data from row 3.
		currentRow = createHeadList(sheet, listFieldsControlColumns,headRowNum,cells);
		// maxCol tracks the rightmost header cell so the title and header styling can span all
		// columns.
		int maxCol = 0;
		for (Tuple<SXSSFCell, Integer> pair : cells) {
			SXSSFCell cell = pair.item1;
			Integer range = pair.item2;
			int rowIndex = cell.getRowIndex();
			int columnIndex = cell.getColumnIndex();
			maxCol = Math.max(maxCol, columnIndex);
			if (cell.getStringCellValue() == null) {
				continue;
			}
			// A leaf header above the deepest header row is merged down through the header rows.
			// For example, with header rows 1–2 (currentRow = 2), a leaf at row 1 merges rows
			// 1..2.
			if (range == 0 && currentRow > cell.getRowIndex()) {
				CellRangeAddress re = new CellRangeAddress(rowIndex, currentRow, columnIndex, columnIndex);
				sheet.addMergedRegion(re);
			}
			// A group header spans the columns its shown items produced. A group over 3 columns
			// starting at column 4 merges columns 4..6; a group over one column is not merged.
			if (range > 1) {
				CellRangeAddress re = new CellRangeAddress(rowIndex, rowIndex, columnIndex, columnIndex + range - 1);
				sheet.addMergedRegion(re);
			}
		}
		// The title in row 0 spans column 0 to the last header column.
		CellRangeAddress re = new CellRangeAddress(0, 0, 0, maxCol);
		sheet.addMergedRegion(re);
		// Reads rows 0 to currentRow, each created by initTitle or createCell.
		setHeadCellStyle(sheet, maxCol);
		return sheet;
	}

	/**
	 * 获取列表控制列信息
	 * @return 列表控制列信息
	 */
	private List<Map<String, Object>> getListFieldsControlColumns() {
		// A non-empty layout from the list is used as is; otherwise one is built from the shown
		// columns.
		List<Map<String, Object>> listFieldsControlColumns = billList.getListFieldsControlColumns();
		if (!listFieldsControlColumns.isEmpty()) {
			return listFieldsControlColumns;
		}
		// 按实际显示列构建列信息
		List<Map<String, Object>> list = new LinkedList<>();
		List<IListColumn> showListColumns = billList.getShowListColumns();
		// Group keys already emitted, so a group with several shown columns appears once.
		Set<String> selected = new HashSet<>(showListColumns.size());
		for (IListColumn showListColumn : showListColumns) {
			Container parent = showListColumn.getParent();
			if (parent instanceof ListColumnGroup) {
				ListColumnGroup listColumnGroup = (ListColumnGroup) parent;
				String listFieldKey = listColumnGroup.getListFieldKey();
				if (selected.add(listFieldKey)) {
					// Every column item of the group is exported, not only the shown ones;
					// createCell still drops any whose visible value has bit 0 clear.
					List<Control> items = listColumnGroup.getItems();
					Map<String, Object> groupMap = new HashMap<>();
					List<Map<String, Object>> itemMap = new LinkedList<>();
					for (Control item : items) {
						if( item instanceof IListColumn){
							Map<String, Object> col = columnToMap((IListColumn) item);
							itemMap.add(col);
						}
					}
					// 重写组信息
					groupMap.put("caption", listColumnGroup.getName().getLocaleValue());
					groupMap.put("items", itemMap);
					groupMap.put("visible", listColumnGroup.getVisible());
					list.add(groupMap);
				}
				// Columns inside a group are emitted only through their group's entry.
				continue;
			}
			Map<String, Object> col = columnToMap(showListColumn);
			list.add(col);
		}
		return list;
	}

	/**
	 * createCell reads visible, caption, listFieldKey and class from this map; the other entries
	 * are carried along.
	 */
	private Map<String, Object> columnToMap(IListColumn showListColumn) {
		Map<String, Object> col = new LinkedHashMap<>();
		int visible = showListColumn.getVisible();
		col.put("visible", visible);
		String textAlign = showListColumn.getTextAlign();
		col.put("textAlign", textAlign);
		LocaleString width = showListColumn.getWidth();
		col.put("width", width);
		String caption = showListColumn.getCaption().getLocaleValue();
		col.put("caption", caption);
		String listFieldKey = showListColumn.getListFieldKey();
		col.put("listFieldKey", listFieldKey);
		boolean fixed = showListColumn.isFixed();
		col.put("fixed", fixed);
		String className = showListColumn.getClass().getName();
		col.put("class", className);
		int seq = showListColumn.getSeq();
		col.put("seq", seq);
		return col;
	}


	/**
	 * 设置表头单元格样式
	 *
	 * @param sheet
	 * @param maxCol
	 */
	private void setHeadCellStyle(SXSSFSheet sheet, int maxCol) {
		// A grey-filled copy of the default bordered style, one object shared by all header cells.
		CellStyle style = getDefaultCellStyle(workBook);
		style.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
		style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		// Covers title and header rows 0 to currentRow; missing cells are created blank so merged
		// areas also get borders and fill.
		for (int i = 0; i <=currentRow ; i++) {
			SXSSFRow sheetRow = sheet.getRow(i);
			for (int j = 0; j <= maxCol; j++) {
				SXSSFCell cell = sheetRow.getCell(j, org.apache.poi.ss.usermodel.Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
				cell.setCellStyle(style);
			}
		}

	}

	private void initTitle(SXSSFSheet sheet) {
		// Writes row 0 and advances currentRow to 1, so header rows begin at 1.
		SXSSFRow row = sheet.createRow(currentRow++);
		SXSSFCell cell = row.createCell(0, CellType.STRING);
		EntityType entityType = billList.getEntityType();
		cell.setCellValue(entityType.getDisplayName() + " " + entityType.getName());
	}


	private String getSheetName() {
		return SHEET_NAME;
	}

	/**
	 * Creates a new style on each call; queryData and setHeadCellStyle each call it once per
	 * export.
	 */
	private CellStyle getDefaultCellStyle(SXSSFWorkbook workBook) {
		CellStyle style = workBook.createCellStyle();
		style.setAlignment(HorizontalAlignment.CENTER);
		style.setVerticalAlignment(VerticalAlignment.CENTER);
		style.setBorderBottom(BorderStyle.THIN); //下边框
		style.setBottomBorderColor(IndexedColors.BLACK.getIndex());
		style.setBorderTop(BorderStyle.THIN); //上边框
		style.setTopBorderColor(IndexedColors.BLACK.getIndex());
		style.setBorderLeft(BorderStyle.THIN); //左边框
		style.setLeftBorderColor(IndexedColors.BLACK.getIndex());
		style.setBorderRight(BorderStyle.THIN); //右边框
		style.setRightBorderColor(IndexedColors.BLACK.getIndex());
		return style;
	}



	/**
	 * 生成表头，返回表头最大行号
	 *
	 * @param sheet
	 * @param columns
	 * @param currentDeep
	 * @param cells
	 * @return
	 */
	private int createHeadList(SXSSFSheet sheet, List<Map<String, Object>> columns, int currentDeep,List<Tuple<SXSSFCell, Integer>> cells) {
		// Starting at -1 makes the first cell at currentDeep create that row.
		int maxDeep = -1;
		int startCol = 0;
		for (Map<String, Object> itemMap : columns) {
			Tuple<Integer, Integer> cellPair = createCell(itemMap, sheet, startCol, currentDeep, maxDeep,cells);
			startCol = cellPair.item1;
			maxDeep = cellPair.item2;
		}
		// The deepest row index reached; only plain columns at depth 1 give 1.
		return maxDeep;
	}


	/**
	 * 生成单元格,支持递归生成
	 *
	 * @param cellConfig   当前单元格配置
	 * @param sheet        sheet页面
	 * @param targetCol    要生成的列信息
	 * @param currentDeep  当前深度
	 * @param maxDeep      当前最大深度
	 * @return 下一个单元格的列信息和最大行信息
	 */
	private Tuple<Integer, Integer> createCell(Map<?,?> cellConfig, SXSSFSheet sheet, int targetCol, int currentDeep, int maxDeep,List<Tuple<SXSSFCell, Integer>> cells) {
		// Returns the next free column and the deepest row so far; a plain column takes one column
		// and a group as many as its shown items took.
		int nextCol = targetCol;
		SXSSFRow row;
		// 创建新的行信息
		if (maxDeep < currentDeep) {
			// A row is created the first time its depth is reached; later cells at that depth
			// reuse it.
			maxDeep = currentDeep;
			row = sheet.createRow(currentDeep);
		} else {
			row = sheet.getRow(currentDeep);
		}
		String caption = (String) cellConfig.get("caption");
		Object items = cellConfig.get("items");
		Object visible = cellConfig.get("visible");
		// Bit 0 of visible decides export: 11 (binary 1011) is shown, 10 is hidden.
		int i = Integer.parseInt(visible.toString());
		if ((i & 1) == 0) {
			// 不可见
			return new Tuple<>(nextCol, maxDeep);
		}
		if (items instanceof List) {
			List<?> itemsList = (List<?>) items;
			for (Object item : itemsList) {
				if (item instanceof Map ) {
					Map<?,?> itemMap = (Map<?,?>) item;
					Tuple<Integer, Integer> cellPair = createCell(itemMap, sheet, nextCol, currentDeep + 1, maxDeep,cells);
					nextCol = cellPair.item1;
					maxDeep = cellPair.item2;
				}
			}

			// A group whose items were all hidden writes no cell; otherwise its caption spans
			// nextCol - targetCol columns, e.g. items over columns 4 to 6 give 3.
			if (nextCol > targetCol) {
				SXSSFCell cell = row.createCell(targetCol, CellType.STRING);
				cell.setCellValue(caption);
				cells.add(new Tuple<>(cell,nextCol - targetCol));
			}
		} else {
			SXSSFCell cell = row.createCell(targetCol, CellType.STRING);
			cell.setCellValue(caption);

			// Each leaf header gets a cell comment holding its listFieldKey, anchored to a
			// one-cell box.
			CreationHelper factory = workBook.getCreationHelper();
			Drawing<?> drawing = sheet.createDrawingPatriarch();
			ClientAnchor anchor = factory.createClientAnchor();
			anchor.setCol1(cell.getColumnIndex());
			anchor.setCol2(cell.getColumnIndex() + 1);
			anchor.setRow1(cell.getRowIndex());
			anchor.setRow2(cell.getRowIndex() + 1);
			Comment comment = drawing.createCellComment(anchor);
			String listFieldKey = (String) cellConfig.get("listFieldKey");
			// Leaves are appended left to right, so an index in listFieldKeys equals its Excel
			// column index.
			listFieldKeys.add(listFieldKey);
			if ("kd.bos.list.DecimalListColumn".equals(cellConfig.get("class"))) {
				decimalField.add(listFieldKey);
			}
			comment.setString(factory.createRichTextString(listFieldKey));
			cell.setCellComment(comment);
			// Span 0 marks a leaf for the merge step in newSheet.
			cells.add(new Tuple<>(cell,0));
			nextCol++;
		}
		return new Tuple<>(nextCol, maxDeep);
	}

	@Override
	public String getEntityNumber() {
		// The list's form id when a list is present, else the value from setEntityNumber.
		return null != billList ? billList.getBillFormId() : entityNumber;
	}

	public void setEntityNumber(String entityNumber) {
		this.entityNumber = entityNumber;
	}

	/**
	 * Each count and query calls this, so dealPermQFilter is applied to all of them.
	 */
	protected QFilter[] getFilters(QFilter[] filters) {
		return dealPermQFilter(filters);
	}

	/**
	 * Set before exportConfirm or queryData to route them to the data-model service.
	 */
	public void setDataModelId(Long dataModelId) {
		this.dataModelId = dataModelId;
	}
}
