/*
 * Defines the package-private message severities used to route CheckResult messages. Each severity
 * pairs a short code with a multilingual display label.
 */
package kd.epm.epdm.common.check.model;

import kd.epm.epbs.common.enums.MultiLangEnumBridge;

enum MessageTypeEnum {
    /**
     * 成功
     */
    SUCCESS("success", new MultiLangEnumBridge("成功", "CheckResult_1", "epm-epml-common")),
    /**
     * 提示
     */
    TIP("tip", new MultiLangEnumBridge("提示", "CheckResult_2", "epm-epml-common")),
    /**
     * 错误
     */
    ERROR("error", new MultiLangEnumBridge("错误", "CheckResult_3", "epm-epml-common"));

    private final String code;
    private final MultiLangEnumBridge bridge;

    MessageTypeEnum(String code, MultiLangEnumBridge bridge) {
        this.code = code;
        this.bridge = bridge;
    }

    public String getCode() {
        return code;
    }

    /**
     * Resolves the label through the bridge on every call rather than caching the text.
     */
    public String getText() {
        return bridge.loadKDString();
    }
}
