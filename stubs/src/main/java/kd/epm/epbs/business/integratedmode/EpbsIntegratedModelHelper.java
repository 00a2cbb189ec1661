/* Stand-in for the base module's integrated-model helper (kd.epm.epbs). */
package kd.epm.epbs.business.integratedmode;

import java.sql.Types;
import java.util.Locale;

public class EpbsIntegratedModelHelper {

    /**
     * Maps a data model field type name (a DataModelFieldDataTypeEnum name, any case) to the
     * data engine's parameter type, a java.sql.Types code. Null or an unknown name gives
     * Types.OTHER.
     */
    public static int getParamType(String dataType) {
        if (dataType == null) {
            return Types.OTHER;
        }
        switch (dataType.toUpperCase(Locale.ROOT)) {
            case "VARCHAR":
            case "STRING":
            case "TEXT":
                return Types.VARCHAR;
            case "INTEGER":
                return Types.INTEGER;
            case "LONG":
            case "BIGINT":
                return Types.BIGINT;
            case "DECIMAL":
            case "BIGDECIMAL":
                return Types.DECIMAL;
            case "DOUBLE":
                return Types.DOUBLE;
            case "FLOAT":
                return Types.FLOAT;
            case "BOOLEAN":
                return Types.BOOLEAN;
            case "DATETIME":
            case "TIMESTAMP":
                return Types.TIMESTAMP;
            default:
                return Types.OTHER;
        }
    }
}
