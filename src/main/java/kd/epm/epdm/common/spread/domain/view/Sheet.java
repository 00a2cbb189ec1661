/*
 * Holds one spreadsheet as a row-major grid of Cell lists, plus row and column headers and a
 * lazily created map of user objects. New rows take the width of row 0, and empty slots hold null
 * until getCell with creation puts a Cell there. getCell grows the grid through ensureCapacity,
 * addRows and addColumns; addRows and addColumns end in checkSize, which compares rows times width
 * against a limit read from a parameter setting and cached in ThreadCache. The range insert and
 * delete methods shift cell references up or left, either inside or outside a selected band, and
 * set the vacated slots to null. Whole-row and whole-column inserts and deletes also keep the
 * matching header aligned.
 */
package kd.epm.epdm.common.spread.domain.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.epm.epbs.business.paramsetting.ParamSettingServiceHelper;
import kd.epm.epbs.common.util.IDUtils;
import kd.epm.epdm.common.spread.domain.Cell;
import kd.epm.epdm.common.spread.domain.view.builder.PrintLogger;
import kd.epm.epdm.common.spread.model.HeadObject;

public class Sheet implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Key under which setMaxCellId stores its value in the user object map; read it back with
	 * getUserObject(MAX_CELL_ID).
	 */
	public static final String MAX_CELL_ID="mcid";
	public final static int DEFAULT_MAX_ROW=2000;
	public final static int DEFAULT_MAX_COL=52;
	
	/**
	 * Outer list is rows, inner lists are columns; a null entry is a slot with no Cell yet.
	 */
	private List<List<Cell>> table=new ArrayList<List<Cell>>();
	
	private String sheetName;
	
	/**
	 * Transient, so it is null after deserialization; getChangedRows recreates it.
	 */
	private transient List<Integer> changedRows=new ArrayList<>();
	
	// 单个Sheet单元格最大数量
	private transient int maxCellSize=0;
	
	/**
	 * When true, checkSize returns at once and no cell limit applies.
	 */
	private boolean unCheckSize;
	
	private Map<String, Object> userObject;
	
	private Header colHeader;
	
	private Header rowHeader;
	
	
	
	public boolean isUnCheckSize() {
		return unCheckSize;
	}

	@Deprecated
	public void setUnCheckSize(boolean unCheckSize) {
		this.unCheckSize = unCheckSize;
	}

	public Sheet() {
		super();
	}

	public Sheet(String sheetName) {
		super();
		this.sheetName = sheetName;
	}
	
	/**
	 * The lookup is shared through ThreadCache under a fixed key, so the parameter is read once
	 * per cache scope. Any exception while reading or parsing falls back to 500000.
	 */
	public void initMaxSize() {
		maxCellSize = (int) ThreadCache.get("Sheet.getMaxSize", ()->{
			try {
				Long size = ParamSettingServiceHelper.getInt(0L, "EpdmSheetCellMaxLimit");
				return Integer.parseInt(IDUtils.toString(size));
			} catch (Exception e) {
				return 500000;
			}
		});
	}
	
	public void putUserObject(String key,Object val){
		if(userObject==null){
			userObject=new HashMap<String,Object>();
		}
		userObject.put(key, val);
	}
	
	@SuppressWarnings("unchecked")
	public<T> T getUserObject(String key){
		if(userObject==null){
			return null;
		}
		return (T)userObject.get(key);
	}
	
	/**
	 * The new row is as wide as row 0 and holds only nulls. On an empty table the width is 0, so
	 * the first row added is empty. No size check is made here.
	 */
	public void addRow(){
		table.add(extendSameColCountAtOneRow());
	}

	/**根据列标题数量来增加单元格**/
	private List<Cell> extendSameColCountAtOneRow() {
		// Width is read from row 0 before the new row is attached, so inserting at index 0 still
		// uses the old first row's width.
		List<Cell> cols=new ArrayList<Cell>(getMaxColumnCount());
		if(getMaxColumnCount()>0){
			for(int i=0;i<getMaxColumnCount();i++){
				cols.add(createCell(false));
			}
		}
		return cols;
	}
	
	/**
	 * Only true yields a real Cell; false gives the null placeholder used for unfilled slots.
	 */
	private Cell createCell(boolean isCreated){
		return isCreated?new Cell():null;
	}
	
	public void addRows(int rowCount){
		for(int i=0;i<rowCount;i++){
			addRow();
		}
		// Checked once after all rows are added, not per row.
		checkSize();
	}
	
	public void addRange(int rowCount,int colCount) {
		// Rows must come first: addColumns only widens existing rows, so on an empty sheet
		// addRange(3,4) gives 3 empty rows and then widens each to 4. Adding columns first would
		// leave the rows empty.
		addRows(rowCount);
		addColumns(colCount);
	}
	
	public Cell getCell(int row,int col){
		return getCell(row, col, true);
	}
	/**
	 * 获取指定位置的单元格
	 * @param row
	 * @param col
	 * @param isCreated 找不到单元格，是否创建新单元格。
	 * @return
	 */
	public Cell getCell(int row,int col,boolean isCreated){
		Cell cell=null;
		// With creation, the grid is first grown to include (row,col), then a null slot is
		// replaced by a new Cell. Either way the returned cell is stamped with its position.
		// Example: on a 2x2 sheet getCell(3,5) grows the grid to 4x6.
		if(isCreated){
			ensureCapacity(row, col);
			// 这里最后设置了单元格的行列。如果单元格为null，则表明该row的已经扩充了指定col位置。
			cell = table.get(row).get(col);
			if(cell==null){
				if(isCreated){
					cell=createCell(isCreated);
					table.get(row).set(col, cell);
					cell.setRowAndCol(row, col);
				}
			}else{
				cell.setRowAndCol(row, col);
			}
		}else if(row<=table.size()-1){
			List<Cell> cells=table.get(row);
			if(cells==null || cells.isEmpty()){
				return cell;
			}
			if(col <= cells.size() - 1) {
				cell=cells.get(col);
				if(cell!=null){
					cell.setRowAndCol(row, col);
				}
			}
		}
		return cell;
	}
	
	/**
	 * Rows are grown first, at the current width, and columns after that, so the new rows are
	 * widened too. Example: on a 2x3 grid, (4,5) adds 3 rows and then 3 columns, giving 5x6.
	 */
	private void ensureCapacity(int row,int col){
		int maxrow = this.getMaxRowCount();
		int maxcol = this.getMaxColumnCount();
		if(row>maxrow-1){
			autoGrowRows(row-maxrow+1);
		}
		if(col>maxcol-1){
			autoGrowCols(col-maxcol+1);
		}
	}
	
	/**
	 * 校验单元格数量是否超过上限
	 */
	public void checkSize() {
		if(isUnCheckSize()) {
			return;
		}
		if(maxCellSize == 0) {
			this.initMaxSize();
		}
		if(!this.table.isEmpty()) {
			// Width is taken from row 0 as the width of every row. Example: 2000 rows by 300
			// columns gives 600000 cells, which is over the 500000 fallback and throws
			// KDBizException.
			int row = this.table.size();
			int col = this.table.get(0).size();
			if(row * col > this.maxCellSize) {
				throw new KDBizException(String.format(ResManager.loadKDString("单元格数量超过上限值（%s），无法加载，请确认场景是否合理。", "Sheet_1", "fi-bcm-common", new Object[0]),
						this.maxCellSize));
			}
		}
	}

	private void autoGrowRows(int rowCount) {		
		addRows(rowCount);
	}
	
	private void autoGrowCols(int colCount) {
		addColumns(colCount);
	}
	
	/**
	 * Inserts a null row before row i. An index at or past the row count is ignored, so this
	 * cannot append.
	 */
	public void insertRow(int i){
		if(!this.ensureMaxRow(i)) {
			return;
		}
		i = Math.min(i, table.size() - 1);
		this.doInsertRow(i);
	}
	
	/**
	 * Same as insertRow, but the new row goes after row i.
	 */
	public void insertRowToBottom(int i) {
		if(!this.ensureMaxRow(i)) {
			return;
		}
		i = Math.min(i, table.size() - 1);
		this.doInsertRow(i+1);
	}
	
	private void doInsertRow(int i) {
		table.add(i,extendSameColCountAtOneRow());
		checkSize();
		// The row header is shifted only when it already has entries; otherwise it stays empty.
		if(this.getRowHeader().getObjects().size() > 0){
			this.getRowHeader().insertHead(i);
		}
	}
	
	/**
	 * Net effect: blank cells are inserted only in columns fromColIdx..toColIdx, and those
	 * columns' cells move down. Full rows are inserted first, and the headers shift with them.
	 * Then each moveRowUp pass, starting from the lowest inserted row, pulls the cells outside the
	 * band back up by one. Example: 5 rows, band 1..2, one row at 2: band cells of rows 2..4 move
	 * to 3..5, other columns keep rows 2..4, and row 5 outside the band is null.
	 */
	public void insertRangeRows(int fromColIdx,int toColIdx,int selcRowindex,int rowcount) {
		for(int r=0;r<rowcount;r++){
			this.insertRow(r + selcRowindex);
		}
		ensureCapacity(selcRowindex,toColIdx);
		for(int r=rowcount-1;r>=0;r--){
			moveRowUp(fromColIdx,toColIdx, selcRowindex + r,r);
		}
		PrintLogger.outputLogFile(this);
	}
	
	public void delRangeRows(int fromColIdx,int toColIdx,int selcRowindex,int rowcount) {
		moveRowUpInRangeField(fromColIdx,toColIdx,selcRowindex,rowcount);
	}
	
	/**
	 * Pulls the band's cells up over the deleted rows. Neither the row count nor the headers
	 * change. Example: 6 rows, deleting 2 at row 1 in columns 0..1 moves band cells of rows 3..5
	 * to rows 1..3.
	 */
	private void moveRowUpInRangeField(int fromColIdx,int toColIdx,int selcRowindex,int rowcount) {
		// 需要把即将被删除的行的数据去掉。
		int size = this.getMaxRowCount();
		List<Cell> currRow;
		List<Cell> nextRow;
		for(int r=selcRowindex+rowcount;r<size;r++){
			currRow = table.get(r);
			nextRow = table.get(r-rowcount);
			for(int c=fromColIdx;c<=toColIdx;c++){
				nextRow.set(c, currRow.get(c));
			}
		}
		// 补足下方缺失的单元格,单元格数量是选择区域的宽度
		int from = size-rowcount;
		for(int r=from;r<size;r++){
			nextRow = table.get(r);
			for(int c=fromColIdx;c<=toColIdx;c++){
				nextRow.set(c,this.createCell(false));
			}
		}
	}

	public void delRangeCols(int fromRowIdx,int toRowIdx, int selcColindex,int colCount) {
		moveColLeftInRangeField(fromRowIdx, toRowIdx, selcColindex, colCount);
	}

	/**
	 * This is the column counterpart, limited to rows fromRowIdx..toRowIdx.
	 */
	private void moveColLeftInRangeField(int fromRowIdx, int toRowIdx, int selcColindex, int colCount) {
		int maxColCount = getMaxColumnCount();
		List<Cell> targ;
		for(int r=fromRowIdx;r<=toRowIdx;r++){
			targ = table.get(r);
			for(int c=selcColindex+colCount;c<maxColCount;c++){
				targ.set(c - colCount,targ.get(c));
			}
		}

		int from = maxColCount-colCount;
		for(int c=from;c<maxColCount;c++){
			for(int r=fromRowIdx;r<=toRowIdx;r++){
				table.get(r).set(c,createCell(false));
			}
		}
	}
	
	/**
	 * Net effect: blank columns appear only in rows fromRowIdx..toRowIdx. Full columns are
	 * inserted first, and the headers shift with them. moveColLeft then closes the gap in every
	 * other row. Example: 4 columns, band rows 0..1, one column at 1: rows 0..1 get null at column
	 * 1 with old columns 1..3 at 2..4; other rows keep columns 0..3 and have null at 4.
	 */
	public void insertRangeCols(int fromRowIdx,int toRowIdx, int selcColindex,int colCount) {
		for(int c=0;c<colCount;c++){
			this.insertColumn(c + selcColindex);
		}
		ensureCapacity(toRowIdx,selcColindex+colCount);
		moveColLeft(fromRowIdx,toRowIdx, selcColindex, colCount);
		PrintLogger.outputLogFile(this);
	}

	private void moveColLeft(int excludeFromRowIdx,int excludeToRowIdx, int selcColindex, int colCount) {
		List<Cell> currRow=null ;
		int size = this.getMaxRowCount();
		for (int r = 0; r < size; r++) {
			// 排除range所在的行
			if (r >=excludeFromRowIdx && r<=excludeToRowIdx){
				continue;
			}
			// elements.length比实际的大。 elements会往左移动，后面空出来的位置当作NULL处理。
			currRow = this.getRowInner(r);
			doMoveColLeft(currRow,selcColindex,colCount);
		}
	}

	private void doMoveColLeft(List<Cell> currRow, int selcColindex, int colCount) {
		// The row is copied to an array, shifted, and written back with clear and addAll, so the
		// same list object stays in the table. The copy length uses row 0's width.
		Cell[] dataElements = currRow.toArray(new Cell[0]);
		int size = dataElements.length;
		System.arraycopy(dataElements, selcColindex+colCount, dataElements, selcColindex, getMaxColumnCount() - (selcColindex+colCount));
		for(int c=0;c<colCount;c++){
			size--;
			dataElements[size]=this.createCell(false);
		}
		currRow.clear();
		currRow.addAll(Arrays.asList(dataElements));
	}
	
	/**
	 * 将指定开始行，excludeColIdx范围以外的原始数据移到自己后面
	 * @param excludeFromColIdx 不动的区域
	 * @param excludeToColIdx
	 * @param startIndex
	 * @param offset
	 */
	private void moveRowUp(int excludeFromColIdx,int excludeToColIdx,int startIndex,int offset){
		// Each pass copies the next row's cells outside the excluded columns up by one, down to the
		// last row.
		List<Cell> currRow;
		List<Cell> nextRow = null;
		int columnSize = getMaxColumnCount();
		// The row count is taken once, and the loop stops before the last row, because each pass
		// reads row idx+1.
		for (int idx = startIndex,size=table.size(); idx < size && idx!=size-1; idx++) {
			ensureCapacity(idx+1,getMaxColumnCount()-1); // 扩充N+1行的单元格，下面直接处理。
			currRow = table.get(idx);
			nextRow = table.get(idx + 1);
			// 先处理左，然后处理右。
			doReplace(currRow, nextRow, 0, excludeFromColIdx - 1);
			doReplace(currRow, nextRow, excludeToColIdx + 1, columnSize - 1);
		}
		// No pass ran, because startIndex was at or past the last row; nothing was copied.
		if(nextRow == null){
			return;
		}
		// 将No.N+1行不处理的单元格重置下
		int size1 = nextRow.size();
		for (int i = 0; i < size1; i++) {
			if(i<excludeFromColIdx || i>excludeToColIdx){
				nextRow.set(i, this.createCell(false));
			}
		}
	}
	
	/**
	 * Copies references, not Cell copies; both rows point to the same Cell until one slot is
	 * overwritten.
	 */
	private void doReplace(List<Cell> targ, List<Cell> src, int start, int end) {
		if(start>end){
			return;
		}
		for (int i=start;i<=end;i++){
			targ.set(i,src.get(i));
		}
	}
	
	/**
	 * Returns the live row list; changes made to it change the table.
	 */
	private List<Cell> getRowInner(int i) {
		return table.get(i);
	}
	
	/**
	 * Removes the whole row. An index past the end is ignored, and the row header entry is removed
	 * only if the header has one at i.
	 */
	public void delRow(int i){
		if(!this.ensureMaxRow(i)) {
			return;
		}
		table.remove(i);
		if(this.getRowHeader().getObjects().size() > i){
			this.getRowHeader().remove(i);
		}
		
	}
	
	/**
	 * Removes slot i from every row, then the column header entry if one exists at i.
	 */
	public void delColumn(int i){
		if(!this.ensureMaxCol(i)) {
			return;
		}
		for(List<Cell> column:table){
			column.remove(i);
		}
		if(this.getColHeader().getObjects().size() > i){
			this.getColHeader().remove(i);
		}
	}
	
	/**
	 * Checks only the upper bound against the row count.
	 */
	private boolean ensureMaxRow(int rowIndex){
		return rowIndex<this.getMaxRowCount();
	}
	
	public boolean ensureMaxCol(int colIndex){
		return colIndex<this.getMaxColumnCount();
	}
	
	/**逐行逐列的顺序迭代， 忽略null值单元格。*/
	@Deprecated
	public Iterator<Cell> iteratorCells(){
		List<Cell> cells=new ArrayList<>();
		int rowIdx=0,colIdx=0;
		for(List<Cell> row:table){
			colIdx=0;
			for(Cell cell:row){
				if(cell!=null){
					cell.setRowAndCol(rowIdx, colIdx);
					cells.add(cell);
				}
				colIdx++;
			}
			rowIdx++;
		}
		return cells.iterator();
	}
	
	/**
	 * 逐行逐列的顺序迭代， 忽略null值单元格。 
	 * @param consumer
	 */
	public void iteratorCells(Consumer<Cell> consumer){
		int rowIdx=0,colIdx=0;
		for(List<Cell> row:table){
			colIdx=0;
			for(Cell cell:row){
				if(cell!=null){
					cell.setRowAndCol(rowIdx, colIdx);
					consumer.accept(cell);
				}
				colIdx++;
			}
			rowIdx++;
		}
	}
	
	/**
	 * 单元格行区域迭代方法。 忽略null值单元格
	 * @param fromRow 起始索引(包括)
	 * @param endRow  结束索引(包括)
	 * @param consumer
	 */
	public void iteratorRowRangeCells(int fromRow,int endRow,Consumer<Cell> consumer){
		this.iteratorRowRangeCells(fromRow, endRow, false, consumer);
	}
	/**
	 * endRow is clamped to the last row; fromRow is not. When isCreateNew is set, null slots are
	 * filled through getCell, which stores the new Cell in the grid. Because that only sets an
	 * existing slot, the row being iterated is not resized during the loop.
	 */
	public void iteratorRowRangeCells(int fromRow,int endRow,boolean isCreateNew,Consumer<Cell> consumer){
		int rowIdx=fromRow,colIdx=0;
		// 某些时候，row可能为360，但实际只有288个行
		endRow = Math.min(endRow, this.getMaxRowCount()-1);
		for(;rowIdx<=endRow;rowIdx++){
			colIdx=0;
			for(Cell cell:table.get(rowIdx)){
				if(cell!=null){
					cell.setRowAndCol(rowIdx, colIdx);
					consumer.accept(cell);
				}else{  // 对于null的对象单元格，根据参数，可以创建新的。
					if(isCreateNew) {
						cell = this.getCell(rowIdx, colIdx);
						consumer.accept(cell);
					}
				}
				colIdx++;
			}
		}
	}
	
	/**
	 * 单元格列区域迭代方法。 忽略null值单元格
	 * @param fromCol 起始索引(包括)
	 * @param endCol  结束索引(包括)
	 * @param consumer
	 */
	public void iteratorColRangeCells(int fromCol,int endCol,Consumer<Cell> consumer){
		this.iteratorColRangeCells(fromCol, endCol, false, consumer);
	}
	/**
	 * Walks every row and, within it, columns fromCol..endCol, clamped to row 0's width. colIdx is
	 * reset per row at the bottom of the loop. Example: fromCol 2, endCol 3 on a 3x5 grid visits
	 * (0,2),(0,3),(1,2)... up to (2,3).
	 */
	public void iteratorColRangeCells(int fromCol,int endCol,boolean isCreateNew,Consumer<Cell> consumer){
		int rowIdx=0,colIdx=fromCol;
		// 某些时候，行区域更新后，col可能大于行的最大列总数。
		endCol = Math.min(endCol, this.getMaxColumnCount()-1);
		for(List<Cell> row:this.table){
			for(;colIdx<=endCol;colIdx++){
				Cell cell=row.get(colIdx);
				if(cell!=null){
					cell.setRowAndCol(rowIdx, colIdx);
					consumer.accept(cell);
				}else{
					if(isCreateNew) {
						cell = this.getCell(rowIdx, colIdx);
						consumer.accept(cell);
					}
				}
			}
			colIdx=fromCol;
			rowIdx++;
		}
	}
	
	public List<Cell> getRow(int rowIndex){
		return this.getRow(rowIndex, false);
	}
	/**获取指定行的单元格列表, 根据参数是否创建新单元格，来确定是否填补null单元格。**/
	public List<Cell> getRow(int rowIndex,boolean isCreateNew){
		// Without creation this list has only the non-null cells, so list positions do not match
		// column indexes; use each cell's own column.
		List<Cell> cells=new ArrayList<>();
		this.iteratorRowRangeCells(rowIndex, rowIndex,isCreateNew,(cell)->cells.add(cell));
		return cells;
	}
	
	public List<Cell> getCol(int colIndex){
		return this.getCol(colIndex, false);
	}
	/**获取指定列的单元格列表, 根据参数是否创建新单元格，来确定是否填补null单元格。**/
	public List<Cell> getCol(int colIndex,boolean isCreateNew){
		// Like getRow, each returned cell carries its own row, since null slots are skipped unless
		// created.
		List<Cell> cells=new ArrayList<>();
		this.iteratorColRangeCells(colIndex, colIndex,isCreateNew,(cell)->cells.add(cell));
		return cells;
	}
	
	/**
	 * Inserts a null column before column i in every row. An index at or past the width is
	 * ignored.
	 */
	public void insertColumn(int i){
		if(!this.ensureMaxCol(i)) {
			return;
		}
		this.doInsertColumn(i);
	}
	
	public void insertColumnToRight(int i){
		if(!this.ensureMaxCol(i)) {
			return;
		}
		this.doInsertColumn(i+1);
	}
	
	/**
	 * The column header is shifted only when it already has entries.
	 */
	private void doInsertColumn(int i) {
		for(List<Cell> column:table){
			column.add(i,createCell(false));
		}
		checkSize();
		if(this.getColHeader().getObjects().size() > 0){
			this.getColHeader().insertHead(i);
		}
	}
	
	/**
	 * Unlike addColumns, this runs no cell-limit check.
	 */
	public void addColumn(){
		for(List<Cell> column:table){
			column.add(createCell(false));
		}
	}
	
	public void addColumns(int colCount) {
		for(List<Cell> row:table){
			for(int i=0;i<colCount;i++){
				row.add(createCell(false));
			}
		}
		checkSize();
	}
	
	/**
	 * Clears through the header getters, so missing headers are created empty rather than left
	 * null.
	 */
	public void clear(){
		this.table.clear();
		this.getRowHeader().clear();
		this.getColHeader().clear();
	}

	public int getMaxRowCount(){
		return table.size()>0?table.size():0;
	}
	/**在指定行的单元格列表数量 **/
	public int getCountOnRow(int row){
		return this.table.get(row).size();
	}
	
	/**
	 * Width is row 0's length, or 0 when there are no rows.
	 */
	public int getMaxColumnCount(){
		return table.size()>0?table.get(0).size():0;
	}
	// 行标题数量
	public int getMaxRowHeaderSize(){
		return rowHeader != null?rowHeader.getObjects().size():0;
	}
	
	// 列标题数量
	public int getMaxColHeaderSize(){
		return colHeader != null?colHeader.getObjects().size():0;
	}
	
	public String getSheetName() {
		return sheetName;
	}
	
	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}

	/**
	 * Returns the live table; outside changes skip checkSize and header updates.
	 */
	public List<List<Cell>> getTable() {
		return table;
	}
	
	/**
	 * Unlike getUserObject(key), this creates the map when absent, so it never returns null.
	 */
	public Map<String, Object> getUserObject() {
		if(userObject==null){
			userObject=new HashMap<String,Object>();
		}
		return userObject;
	}

	/**
	 * Positions outside the grid are ignored; a slot inside it is set back to null.
	 */
	public void setCellToNULL(int row, int col) {
		if(row<this.getMaxRowCount() && col < this.getMaxColumnCount()){
			table.get(row).set(col, null);
		}
	}

	/**
	 * Created lazily, since the field is transient and null after deserialization.
	 */
	public List<Integer> getChangedRows() {
		if (changedRows == null) {
			changedRows = new ArrayList<>();
		}
		return changedRows;
	}

	public void addChangeRow(Integer changedRow) {
		this.getChangedRows().add(changedRow);
	}
	
	public void setMaxCellId(Integer maxCellId){
		putUserObject(MAX_CELL_ID, maxCellId);
	}
	
	/**
	 * Lazily created, so callers such as doInsertRow and delRow can call methods on the header
	 * without a null check.
	 */
	public Header getRowHeader() {
		if(rowHeader == null){
			rowHeader = new Header();
		}
		return rowHeader;
	}

	public Header getColHeader() {
		if(colHeader == null){
			colHeader = new Header();
		}
		return colHeader;
	}
	public Header getHeader(boolean isRow) {
		return isRow?this.getRowHeader():this.getColHeader();
	}
	
	public HeadObject getRowHeader(int index,boolean isCreated){
		return this.getRowHeader().get(index, isCreated);
	}
	
	public HeadObject getColHeader(int index,boolean isCreated){
		return this.getColHeader().get(index, isCreated);
	}

	public void setColHeader(Header colHeader) {
		this.colHeader = colHeader;
	}

	public void setRowHeader(Header rowHeader) {
		this.rowHeader = rowHeader;
	}
	
}
