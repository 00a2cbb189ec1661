/*
 * Builds the whole grid as one multi-line string and logs it in a single info call. The first line
 * gives the sheet name and its maximum row and column counts.
 */
package kd.epm.epdm.common.spread.domain.view.builder;

import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.epm.epdm.common.spread.domain.Cell;
import kd.epm.epdm.common.spread.domain.view.Sheet;

/**
 * Writes a sheet's grid to the log: one line a row, cells split by " | ", an empty slot as ".".
 */
public class PrintLogger {

    private static final Log log = LogFactory.getLog(PrintLogger.class);

    public static void outputLogFile(Sheet sheet) {
        StringBuilder text = new StringBuilder("sheet ").append(sheet.getSheetName()).append(' ')
                .append(sheet.getMaxRowCount()).append('x').append(sheet.getMaxColumnCount());
        List<List<Cell>> table = sheet.getTable();
        for (int r = 0; r < table.size(); r++) {
            text.append('\n').append(r).append(':');
            for (Cell cell : table.get(r)) {
                // A row 2 holding "x" and then an empty slot prints as "2: | x | ."; the rows
                // printed follow getTable, not getMaxRowCount.
                text.append(" | ").append(cell == null ? "." : cell.valueToString());
            }
        }
        log.info(text.toString());
    }
}
