/*
 * Lists two app types. Each has a localized description, an app number and an opaque id string,
 * exposed through IAppType.
 */
package kd.epm.epdm.common.enums;

import kd.epm.epbs.common.bean.IAppType;
import kd.epm.epbs.common.enums.MultiLangEnumBridge;

public enum AppTypeEnum implements IAppType {

    ISC(new MultiLangEnumBridge("数据集成", "AppTypeEnum_1", "epm-epml-common"), "iscb", "TV3/VDJ86RC"),
    ISCX(new MultiLangEnumBridge("数据流", "AppTypeEnum_2", "epm-epml-common"), "iscx", "2SLS+84NGM=B");

    private MultiLangEnumBridge desc;
    private final String appNum;
    private String id;

    AppTypeEnum(MultiLangEnumBridge desc, String appNum, String id) {
        this.desc = desc;
        this.appNum = appNum;
        this.id = id;
    }

    @Override
    public String getDesc() {
        // The localized text is looked up again on each call rather than being stored as a string.
        return desc.loadKDString();
    }

    /**
     * Enum constants are single instances for the whole JVM, so this changes the description every
     * caller sees.
     */
    public void setDesc(MultiLangEnumBridge desc) {
        this.desc = desc;
    }

    @Override
    public String getAppNum() {
        return appNum;
    }

    @Override
    public String getId() {
        return id;
    }
}
