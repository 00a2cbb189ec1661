/*
 * Lists the operation kinds recorded for data models, each keyed by its lower-cased constant name
 * and carrying a localized, replaceable display name exposed through IOperationTypeInfo.
 */
package kd.epm.epdm.common.enums;

import java.util.Locale;

import kd.epm.epbs.common.bean.IOperationTypeInfo;
import kd.epm.epbs.common.enums.MultiLangEnumBridge;

/**
 * 数据模型-操作事项类型
 */
public enum OperationTypeEnum implements IOperationTypeInfo<MultiLangEnumBridge> {
    COLLECT_ACCOUNTORG(new MultiLangEnumBridge("核算组织采集","OperationTypeEnum_1", "epm-epml-common")),
    COLLECT_PERIOD(new MultiLangEnumBridge("会计期间采集","OperationTypeEnum_2", "epm-epml-common")),
    OPEN_PERIOD(new MultiLangEnumBridge("开启期间","OperationTypeEnum_3", "epm-epml-common")),
    CLOSE_PERIOD(new MultiLangEnumBridge("关闭期间","OperationTypeEnum_4", "epm-epml-common")),
    COLLECT_ETL(new MultiLangEnumBridge("立即执行","OperationTypeEnum_5", "epm-epml-common")),
    BALANCE_COMPUTE(new MultiLangEnumBridge("余额计算","OperationTypeEnum_6", "epm-epml-common")),
    BALANCE_IMPORT_INITPERIOD(new MultiLangEnumBridge("初始余额导入","OperationTypeEnum_7", "epm-epml-common")),
    CLEAN_RECORD(new MultiLangEnumBridge("清除管控记录","OperationTypeEnum_8", "epm-epml-common")),

    ;

    /**
     * This field is not final because setName can replace it; the constant is shared across the
     * JVM, so a replacement affects every caller.
     */
    private MultiLangEnumBridge name;

    OperationTypeEnum(MultiLangEnumBridge name) {
        this.name = name;
    }

    /**
     * For example, CLOSE_PERIOD gives "close_period"; Locale.ENGLISH keeps the lower-casing
     * independent of the default locale.
     */
    public String getOpKey() {
        return this.name().toLowerCase(Locale.ENGLISH);
    }

    /**
     * Resolves the bridge to text, whereas getName returns the bridge itself.
     */
    public String getNameString() {
        return name.loadKDString();
    }

    @Override
    public MultiLangEnumBridge getName() {
        return name;
    }

    @Override
    public void setName(MultiLangEnumBridge name) {
        this.name = name;
    }

    /**
     * Matches the op key ignoring case, so "CLOSE_PERIOD" and "close_period" both return
     * CLOSE_PERIOD; unknown or null names return null.
     */
    public static OperationTypeEnum get(String name) {
        OperationTypeEnum[] values = OperationTypeEnum.values();
        for (OperationTypeEnum type : values) {
            if (type.getOpKey().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
