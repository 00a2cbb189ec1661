/*
 * Keeps one workbook's sheets in an ArrayList, in insertion order, which is also iteration order.
 * The String constructor adds one blank Sheet per name, and duplicate names are not rejected.
 */
package kd.epm.epdm.common.spread.domain.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 电子表格中书
 */

public class Book implements Iterable<Sheet>, Serializable {

    private static final long serialVersionUID = 1L;

    private List<Sheet> book = new ArrayList<>();

    public Book() {
    }

    public Book(String... sheetName) {
        buildBlankSheets(sheetName);
    }

    /**
     * 根据sheet页名称创建
     */
    private void buildBlankSheets(String... sheetName) {
        for (String name : sheetName) {
            addSheet(name);
        }
    }

    /**
     * 创建新的sheet页
     */
    private void addSheet(String sheetName) {
        book.add(new Sheet(sheetName));
    }

    /**
     * 添加sheet页
     */
    public void addSheet(Sheet sheet) {
        book.add(sheet);
    }

    /**
     * 获取sheet
     */
    public Sheet getSheet(String sheetName) {
        // Linear search that returns the first sheet with a matching name, or null if none
        // matches.
        for (Sheet sheet : book) {
            if (sheetName.equals(sheet.getSheetName())) {
                return sheet;
            }
        }

        return null;
    }

    /**
     * 获取sheet页总数
     */
    public int getSheetCount() {
        return book.size();
    }

    /**
     * sheet页集合
     */
    @Override
    public Iterator<Sheet> iterator() {
        return book.iterator();
    }

    public Sheet getSheet(int idx) {
        // An index past the end returns null, but a negative index still throws from
        // ArrayList.get.
        if (idx >= book.size()) {
            return null;
        }
        return book.get(idx);
    }

    /**
     * 移除sheet页
     */
    public void removeSheet(int idx) {
        // Later sheets shift down by one index.
        book.remove(idx);
    }

}
