/*
 * Lists comparison operators. Each pairs a localized label with a symbol or keyword, returned by
 * getName. get() resolves text to a constant by checking either form, in declaration order.
 */
package kd.epm.epdm.common.enums;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.epm.epbs.common.enums.MultiLangEnumBridge;

public enum CompareTypeEnum {
    EQ(new MultiLangEnumBridge("等于", "CompareTypeEnum_1", "epm-epml-common"), "="),
    IN(new MultiLangEnumBridge("IN", "CompareTypeEnum_16", "epm-epml-common"), "in"),
    STARTS_WITH(new MultiLangEnumBridge("以...开头", "CompareTypeEnum_2", "epm-epml-common"), "STARTS_WITH"),
    CONTAINS(new MultiLangEnumBridge("包含", "CompareTypeEnum_3", "epm-epml-common"), "CONTAINS"),
    ENDS_WITH(new MultiLangEnumBridge("以...结尾", "CompareTypeEnum_4", "epm-epml-common"), "ENDS_WITH"),
    GT(new MultiLangEnumBridge("大于", "CompareTypeEnum_5", "epm-epml-common"), ">"),
    GTE(new MultiLangEnumBridge("大于或等于", "CompareTypeEnum_6", "epm-epml-common"), ">="),
    LE(new MultiLangEnumBridge("小于", "CompareTypeEnum_7", "epm-epml-common"), "<"),
    LTE(new MultiLangEnumBridge("小于或等于", "CompareTypeEnum_8", "epm-epml-common"), "<="),
    NEQ(new MultiLangEnumBridge("不等于", "CompareTypeEnum_9", "epm-epml-common"), "<>"),
    NOT_IN(new MultiLangEnumBridge("NOT IN", "CompareTypeEnum_17", "epm-epml-common"), "not in"),
    NOT_STARTS_WITH(new MultiLangEnumBridge("开头不是", "CompareTypeEnum_10", "epm-epml-common"), "NOT_STARTS_WITH"),
    NOT_CONTAINS(new MultiLangEnumBridge("不含", "CompareTypeEnum_11", "epm-epml-common"), "NOT_CONTAINS"),
    NOT_ENDS_WITH(new MultiLangEnumBridge("结尾不是", "CompareTypeEnum_12", "epm-epml-common"), "NOT_ENDS_WITH"),
    IS_NULL(new MultiLangEnumBridge("为空", "CompareTypeEnum_13", "epm-epml-common"), "IS_NULL"),
    IS_NOT_NULL(new MultiLangEnumBridge("不为空", "CompareTypeEnum_14", "epm-epml-common"), "IS_NOT_NULL");
    /**
     * This private field holds the symbol or keyword, such as "<>". It does not replace
     * Enum.name(), which still returns the constant's identifier, such as "NEQ".
     */
    private final String name;
    private final MultiLangEnumBridge cnName;

    CompareTypeEnum(MultiLangEnumBridge cnName, String name) {
        this.name = name;
        this.cnName = cnName;
    }

    /**
     * A constant matches if the input equals its identifier exactly or equals its symbol ignoring
     * case. The first match in declaration order wins. For example, "IN" and "in" both give IN,
     * "NOT IN" gives NOT_IN through "not in", and "<" gives LE. "le" matches nothing and throws. A
     * null input also throws, because both equals checks return false for null.
     */
    public static CompareTypeEnum get(String name) {
        for (CompareTypeEnum type : CompareTypeEnum.values()) {
            if (type.name().equals(name) || type.getName().equalsIgnoreCase(name)) {
                return type;
            }
        }
        throw new KDBizException(ResManager.loadKDString("不存在的比较类型。", "CompareTypeEnum_15", "epm-epml-common"));
    }

    public String getName() {
        return name;
    }

    /**
     * The label comes from getDescription here, while the other enums in this package call
     * loadKDString.
     */
    public String getCnName(){
        return cnName.getDescription();
    }
}
