/*
 * Describes a spreadsheet selection as a rectangle of start and end rows and columns, with an
 * optional list of cell positions for selections that are not rectangular. Positions are turned
 * into text through ExcelUtils.xy2Pos. getAllRows and getAllCols read the selection list when one
 * is set, and the rectangle otherwise.
 */
package kd.epm.epdm.common.spread.domain.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.epm.epbs.common.util.ExcelUtils;
import kd.epm.epbs.common.util.ToStringHelper;

public class SpreadSelector implements Serializable{
	
	private static final long serialVersionUID = 1L;

	private int startRow=-1;
	
	private int startCol=-1;
	
	private int endRow=-1;
	
	private int endCol=-1;
	
	/**
	 * 选择的单元格，可能不是矩形
	 */
	private List<Map<String,Integer>> selections;

	/**
	 * Negative values are clamped to 0. Start and end are not ordered, so a start past its end is
	 * kept, and getAllRows or getAllCols then gives an empty list.
	 */
	public SpreadSelector(int startRow, int startCol, int endRow, int endCol) {
		this.startRow = startRow<0?0:startRow;
		this.startCol = startCol<0?0:startCol;
		this.endRow = endRow<0?0:endRow;
		this.endCol = endCol<0?0:endCol;
	}

	public int getStartRow() {
		return startRow;
	}

	public int getStartCol() {
		return startCol;
	}

	public int getEndRow() {
		return endRow;
	}

	public int getEndCol() {
		return endCol;
	}
	
	/**
	 * Looks only at the rectangle, not at selections: true when it spans more than one cell.
	 */
	public boolean isMultiSelectCells(){
		return startRow!=endRow || startCol!=endCol;
	}
	
	public String getRangePosition(){
		return this.getStartPosition()+":"+getEndPosition();
	}
	
	public String getEndPosition(){
		return ExcelUtils.xy2Pos(endCol, endRow);
	}
	
	public String getStartPosition(){
		return ExcelUtils.xy2Pos(startCol, startRow);
	}
	
	/**
	 * 获取区域的矩形表示，如"A1:F1"。
	 * @return
	 */
	public String getRect() {
		return this.getStartPosition()+":"+this.getEndPosition();
	}

	@Override
	public String toString() {
		return ToStringHelper.deepToString(this);
	}

	public List<Map<String, Integer>> getSelections() {
		return selections;
	}

	public void setSelections(List<Map<String, Integer>> selections) {
		this.selections = selections;
	}
	
	/**
	 * 获取当前选择/区域 所有的行
	 * @return
	 */
	public List<Integer> getAllRows(){
		if(this.selections==null){
			List<Integer>rows=new ArrayList<>(6);
			// Rectangle path, inclusive: startRow 2, endRow 4 gives [2, 3, 4].
			for(int i=this.startRow;i<=this.endRow;i++){
				rows.add(i);
			}
			return rows;
		}
		// Takes each map's "row" value and drops duplicates, keeping first-seen order; a map
		// without the key contributes null.
		return this.selections.stream().map(c->c.get("row")).distinct().collect(Collectors.toList());
	}
	public List<Integer> getAllCols(){
		if(this.selections==null){
			List<Integer>cols=new ArrayList<>(6);
			for(int i=this.startCol;i<=this.endCol;i++){
				cols.add(i);
			}
			return cols;
		}
		// Same as getAllRows, using the "col" key.
		return this.selections.stream().map(c->c.get("col")).distinct().collect(Collectors.toList());
	}
}
