package kd.epm.epdm.common.spread.model;

import java.io.Serializable;

/**
 * A row or column header entry. Its index is set by the header each time it is reached.
 */
public class HeadObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
