/* Stand-in for the platform's entry grid control (kd.bos): the rows the user has selected. */
package kd.bos.form.control;

public class EntryGrid extends Control {

    private int[] selectRows = new int[0];

    public int[] getSelectRows() {
        return selectRows;
    }

    public void setSelectRows(int... selectRows) {
        this.selectRows = selectRows;
    }
}
