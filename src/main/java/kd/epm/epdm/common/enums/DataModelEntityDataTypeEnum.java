/*
 * Names the field types of data model entities. It maps each type name from
 * DataModelFieldDataTypeEnum onto one of these constants and returns that constant's name in lower
 * case.
 */
package kd.epm.epdm.common.enums;

import java.util.Locale;

import kd.bos.util.StringUtils;
import kd.epm.epbs.common.enums.epdm.DataModelFieldDataTypeEnum;

public enum DataModelEntityDataTypeEnum {
    STRING,
    DECIMAL,
    INTEGER,
    LONG,
    BOOLEAN,
    DATETIME,
    DOUBLE;

    /**
     * The name is matched ignoring case, so "string" and "STRING" both give STRING. An unknown
     * name or null gives null, since equalsIgnoreCase(null) is false.
     */
    public static DataModelEntityDataTypeEnum getBy(String name) {
        for (DataModelEntityDataTypeEnum type : DataModelEntityDataTypeEnum.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }

    /**
     * There are three outcomes. An empty input or a type that does not resolve comes back
     * unchanged. A resolved type covered by the switch comes back as a lower-case name; for
     * example, BIGINT maps to LONG and returns "long", and TIMESTAMP returns "datetime". A
     * resolved type the switch does not cover returns "".
     */
    public static String epdmToIscxType(String dataType){
        DataModelEntityDataTypeEnum entityDataType = null;
        DataModelFieldDataTypeEnum dataTypeEnum = DataModelFieldDataTypeEnum.getBy(dataType);

        if(StringUtils.isEmpty(dataType) || null == dataTypeEnum){
            return dataType;
        }

        switch (dataTypeEnum){
            //字符串类型
            case VARCHAR:
            case STRING:
            case TEXT:
                entityDataType = DataModelEntityDataTypeEnum.STRING;
                break;
            //浮点型
            case DECIMAL:
                //高精度浮点数
            case BIGDECIMAL:
                entityDataType = DataModelEntityDataTypeEnum.DECIMAL;
                break;
            //整型
            case INTEGER:
                entityDataType = DataModelEntityDataTypeEnum.INTEGER;
                break;
            //长整型
            case LONG:
            case BIGINT:
                entityDataType = DataModelEntityDataTypeEnum.LONG;
                break;
            //布尔型
            case BOOLEAN:
                entityDataType = DataModelEntityDataTypeEnum.BOOLEAN;
                break;
            //双精度浮点数
            case DOUBLE:
                //单精度浮点数
            case FLOAT:
                entityDataType = DataModelEntityDataTypeEnum.DOUBLE;
                break;
            //日期时间类型
            case DATETIME:
                //时间戳类型
            case TIMESTAMP:
                entityDataType = DataModelEntityDataTypeEnum.DATETIME;
                break;
            default:
                break;
        }

        // Locale.ROOT keeps the lower-casing the same whatever the default locale is, so letters
        // such as "I" always become "i".
        return  null != entityDataType ? entityDataType.name().toLowerCase(Locale.ROOT) : "";
    }
}
