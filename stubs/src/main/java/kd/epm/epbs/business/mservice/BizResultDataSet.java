/* Stand-in for the base module's typed result set (kd.epm.epbs): reads each field of the row meta from its source column (the alias), decimals as BigDecimal. */
package kd.epm.epbs.business.mservice;

import kd.bos.algo.DataSet;
import kd.bos.algo.Field;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;

public class BizResultDataSet implements DataSet {

    private final DataSet source;
    private final RowMeta rowMeta;

    public BizResultDataSet(DataSet source, RowMeta rowMeta) {
        this.source = source;
        this.rowMeta = rowMeta;
    }

    @Override
    public RowMeta getRowMeta() {
        return rowMeta;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Row next() {
        Row row = source.next();
        Field[] fields = rowMeta.getFields();
        Object[] values = new Object[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = fields[i].getAlias() == null ? null : fields[i].getDataType().convert(row.get(fields[i].getAlias()));
        }
        return new Row(rowMeta, values);
    }

    @Override
    public void close() {
        source.close();
    }
}
