/*
 * Checks the spreadsheet model. This covers a Book from SpreadManager whose Sheet grows cells on
 * demand, partial and whole-row or whole-column inserts and deletes with header objects moving
 * along, SpreadSelector range arithmetic, and the cell-count cap read from a parameter. grid()
 * renders the table compactly so each layout can be asserted in one string.
 */
package kd.epm.epdm.common.spread.domain.view;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import kd.bos.cache.ThreadCache;
import kd.bos.exception.KDBizException;
import kd.epm.epbs.business.paramsetting.ParamSettingServiceHelper;
import kd.epm.epdm.common.spread.domain.Cell;
import kd.epm.epdm.common.spread.model.HeadObject;

class SheetTest {

    @AfterEach
    void reset() {
        ThreadCache.clear();
        // The cap parameter is reset after every test so a value of 100 cannot leak into later
        // tests.
        ParamSettingServiceHelper.setParam(0L, "EpdmSheetCellMaxLimit", null);
    }

    /**
     * The value at row r, column c is r*10+c, for example 21 at row 2, column 1, so moved cells
     * reveal where they came from.
     */
    private static Sheet grid3x3() {
        Sheet sheet = new Sheet("s");
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                sheet.getCell(r, c).setValue(r * 10 + c);
            }
        }
        return sheet;
    }

    /** Rows split by "|", cells by " ", an empty slot as ".". */
    private static String grid(Sheet sheet) {
        return sheet.getTable().stream()
                .map(row -> row.stream().map(c -> c == null ? "." : c.valueToString()).collect(Collectors.joining(" ")))
                .collect(Collectors.joining("|"));
    }

    @Test
    void bookOfOneSheetGrowsCellsAndSelectsARange() throws Exception {
        Book book = new SpreadManager("report").getBook();
        Sheet sheet = book.getSheet("report");
        assertSame(sheet, book.getSheet(0));
        assertNull(book.getSheet(1));
        // The three-argument getCell with false only looks up a cell and never creates one.
        assertNull(sheet.getCell(1, 2, false));
        assertEquals(0, sheet.getMaxRowCount());

        Cell cell = sheet.getCell(1, 2);
        cell.setValue(5);
        sheet.getCell(0, 0).setValue("x");
        // Creating a cell at (1,2) pads row 1 with empty slots; row 0 also shows three slots.
        assertEquals("x . .|. . 5", grid(sheet));
        assertSame(cell, sheet.getCell(1, 2, false));
        assertEquals(List.of(cell), sheet.getCol(2));
        // getRow with true fills the missing cells of row 1, so the iteration below visits one
        // cell in row 0 and three in row 1.
        assertEquals(3, sheet.getRow(1, true).size());
        List<Cell> all = new ArrayList<>();
        sheet.iteratorCells(all::add);
        assertEquals(List.of(0, 1, 1, 1), all.stream().map(Cell::getRow).collect(Collectors.toList()));
        sheet.setCellToNULL(1, 2);
        // Clearing a position outside the table, such as (5,5), is accepted without error.
        sheet.setCellToNULL(5, 5);
        assertNull(sheet.getCell(1, 2, false));
        sheet.setMaxCellId(9);
        assertEquals(Integer.valueOf(9), sheet.getUserObject(Sheet.MAX_CELL_ID));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(sheet);
        }
        // The sheet survives Java serialization, and the copy still records changed rows.
        Sheet copy = (Sheet) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        copy.addChangeRow(1);
        assertEquals(List.of(1), copy.getChangedRows());

        SpreadSelector selector = new SpreadSelector(0, 0, 9, 27);
        // End indices are inclusive: rows 0 to 9 and columns 0 to 27 give A1:AB10, 10 rows and 28
        // columns.
        assertEquals("A1:AB10", selector.getRangePosition());
        assertEquals(10, selector.getAllRows().size());
        assertEquals(28, selector.getAllCols().size());
    }

    @Test
    void selectorClampsAndReadsRowsAndColsFromSelections() {
        SpreadSelector selector = new SpreadSelector(-3, 25, -1, 26);
        // Negative rows are clamped to 0, so rows -3 to -1 collapse into row 1 of the sheet;
        // columns 25 and 26 are Z and AA.
        assertEquals("Z1:AA1", selector.getRect());
        assertEquals(List.of(0), selector.getAllRows());
        // A start row after the end row yields no rows.
        assertTrue(new SpreadSelector(4, 0, 2, 0).getAllRows().isEmpty());
        selector.setSelections(List.of(Map.of("row", 3, "col", 1), Map.of("row", 1, "col", 1), Map.of("row", 3, "col", 2)));
        // Once selections are set, rows and columns come from them in first-seen order without
        // duplicates: rows 3, 1 and columns 1, 2.
        assertEquals(List.of(3, 1), selector.getAllRows());
        assertEquals(List.of(1, 2), selector.getAllCols());
        assertTrue(selector.toString().startsWith("SpreadSelector{startRow=0, startCol=25, endRow=0, endCol=26, selections=["));
    }

    @Test
    void rangeBandsMoveOnlyTheirOwnColumnsOrRows() {
        Sheet rows = grid3x3();
        rows.insertRangeRows(1, 2, 1, 2);
        // Only columns 1 and 2 move down two rows from row 1; column 0 keeps its cells.
        assertEquals("0 1 2|10 . .|20 . .|. 11 12|. 21 22", grid(rows));
        rows.delRangeRows(1, 2, 1, 2);
        // Deleting the band moves the cells back, but the table keeps its grown length, leaving
        // two empty trailing rows.
        assertEquals("0 1 2|10 11 12|20 21 22|. . .|. . .", grid(rows));

        Sheet cols = grid3x3();
        cols.insertRangeCols(1, 2, 1, 2);
        // Only rows 1 and 2 shift right by two from column 1; row 0 is untouched, and the table
        // widens to five columns.
        assertEquals("0 1 2 . .|10 . . 11 12|20 . . 21 22", grid(cols));
        cols.delRangeCols(1, 2, 1, 2);
        assertEquals("0 1 2 . .|10 11 12 . .|20 21 22 . .", grid(cols));
    }

    @Test
    void wholeRowsAndColumnsShiftTheirHeaders() {
        Sheet sheet = grid3x3();
        HeadObject head = sheet.getRowHeader(1, true);
        // Requesting row header 1 with true creates it and leaves index 0 empty in the header
        // list.
        assertEquals(Arrays.asList(null, head), sheet.getRowHeader().getObjects());
        sheet.insertRow(1);
        sheet.insertRow(4);
        sheet.insertRowToBottom(3);
        // After these inserts the grid has one blank row at index 1 and one empty trailing row,
        // and header 1 has moved with its row to index 2.
        assertEquals("0 1 2|. . .|10 11 12|20 21 22|. . .", grid(sheet));
        assertSame(head, sheet.getRowHeader(2, false));
        assertEquals(2, head.getIndex());
        sheet.delRow(1);
        // Deleting row 9, beyond the table, has no effect; the earlier delete brings the header
        // back to index 1.
        sheet.delRow(9);
        assertSame(head, sheet.getRowHeader(1, false));

        HeadObject col0 = sheet.getColHeader(0, true);
        sheet.insertColumnToRight(0);
        sheet.insertColumn(4);
        assertEquals("0 . 1 2|10 . 11 12|20 . 21 22|. . . .", grid(sheet));
        assertSame(col0, sheet.getColHeader(0, false));
        assertNull(sheet.getColHeader(1, false));
        sheet.delColumn(0);
        // The deleted column is the original column 0, so the blank inserted column shifts into
        // index 0 and column 0's header is removed.
        assertEquals(". 1 2|. 11 12|. 21 22|. . .", grid(sheet));
        assertNull(sheet.getColHeader(0, false));

        Header header = sheet.getColHeader();
        header.setDimNums(List.of("org", "account"));
        header.setWithFmoney(true);
        // Two dimension numbers plus the money flag give a size of 3.
        assertEquals(3, header.getDimNumsSize());
    }

    @Test
    void cellCountCapComesFromTheParameterOrDefaults() {
        ParamSettingServiceHelper.setParam(0L, "EpdmSheetCellMaxLimit", 100L);
        Sheet sheet = new Sheet("s");
        // With a cap of 100, a 10 by 10 range fits exactly, but 20 by 10 (200 cells) is rejected.
        sheet.addRange(10, 10);
        KDBizException e = assertThrows(KDBizException.class, () -> new Sheet("t").addRange(20, 10));
        assertEquals("单元格数量超过上限值（100），无法加载，请确认场景是否合理。", e.getMessage());
        // Touching row 10 on the full 100-cell sheet would grow it past the cap, so getCell throws
        // as well.
        assertThrows(KDBizException.class, () -> sheet.getCell(10, 0));

        // ThreadCache is cleared so the next Sheet reads the parameter again instead of a cached
        // cap.
        ThreadCache.clear();
        ParamSettingServiceHelper.setParam(0L, "EpdmSheetCellMaxLimit", null);
        new Sheet("u").addRange(20, 10);
        // Without the parameter the default cap is 500000: 20 by 10 passes, while 1000 by 501
        // (501000 cells) fails.
        e = assertThrows(KDBizException.class, () -> new Sheet("v").addRange(1000, 501));
        assertTrue(e.getMessage().contains("（500000）"));
    }
}
