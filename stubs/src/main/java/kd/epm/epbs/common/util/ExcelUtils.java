/* Stand-in for the base module's spreadsheet utilities (kd.epm.epbs): zero-based column and row to an A1 position. */
package kd.epm.epbs.common.util;

public class ExcelUtils {

    /** Column 0 is A, 25 is Z, 26 is AA; row 0 is 1. So (27, 9) gives "AB10". */
    public static String xy2Pos(int col, int row) {
        StringBuilder letters = new StringBuilder();
        for (int n = col + 1; n > 0; n = (n - 1) / 26) {
            letters.insert(0, (char) ('A' + (n - 1) % 26));
        }
        return letters.append(row + 1).toString();
    }
}
