/* Stand-in for the platform's data-set column (kd.bos): a name, the source column (alias) and a type. */
package kd.bos.algo;

public class Field {

    private final String name;
    private final String alias;
    private final DataType dataType;

    public Field(String name, String alias, DataType dataType, boolean nullable) {
        this.name = name;
        this.alias = alias;
        this.dataType = dataType;
    }

    public Field(String name, DataType dataType) {
        this(name, name, dataType, true);
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public DataType getDataType() {
        return dataType;
    }
}
