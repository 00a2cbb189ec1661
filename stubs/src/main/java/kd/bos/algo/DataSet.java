/* Stand-in for the platform's data set (kd.bos): rows read one after another, then closed. */
package kd.bos.algo;

import java.util.Iterator;
import java.util.List;

public interface DataSet extends Iterator<Row>, Iterable<Row>, AutoCloseable {

    RowMeta getRowMeta();

    @Override
    void close();

    @Override
    default Iterator<Row> iterator() {
        return this;
    }

    /** A data set over rows already read. */
    static DataSet of(RowMeta meta, List<Object[]> rows) {
        Iterator<Object[]> it = rows.iterator();
        return new DataSet() {
            @Override
            public RowMeta getRowMeta() {
                return meta;
            }

            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Row next() {
                return new Row(meta, it.next());
            }

            @Override
            public void close() {
            }
        };
    }
}
