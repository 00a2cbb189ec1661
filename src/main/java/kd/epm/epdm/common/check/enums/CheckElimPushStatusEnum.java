/*
 * Push status of elimination entries: codes "0" to "3" mean not pushed, pushing, pushed and
 * failed, each with a MultiLangEnumBridge label. getName reads the label through loadKDString
 * rather than getDescription, and getByStatus maps any unknown code to UNPUSH.
 */
package kd.epm.epdm.common.check.enums;

import kd.epm.epbs.common.enums.MultiLangEnumBridge;

public enum CheckElimPushStatusEnum {
    // 0未推送 1正在推送   2已推送 3推送失败
    UNPUSH("0", new MultiLangEnumBridge("未推送", "CheckElimPushStatusEnum_1","epm-epml-common")),
    PUSHRUNNING("1", new MultiLangEnumBridge("正在推送", "CheckElimPushStatusEnum_2","epm-epml-common")),
    PUSHED("2", new MultiLangEnumBridge("已推送", "CheckElimPushStatusEnum_3","epm-epml-common")),
    PUSHERROR("3", new MultiLangEnumBridge("推送失败", "CheckElimPushStatusEnum_4","epm-epml-common"));

    private String status;
    private MultiLangEnumBridge bridge;

    CheckElimPushStatusEnum(String status, MultiLangEnumBridge bridge) {
        this.status = status;
        this.bridge = bridge;
    }

    public MultiLangEnumBridge getBridge() {
        return bridge;
    }

    public String getName(){
        return bridge.loadKDString();
    }

    public static CheckElimPushStatusEnum getByStatus(String status) {
        for (CheckElimPushStatusEnum value : values()) {
            // A null status matches no constant and returns UNPUSH, so a row with no status reads
            // as not pushed.
            if (value.getStatus().equals(status)) {
                return value;
            }
        }
        // 未匹配时视为未推送
        return UNPUSH;
    }

    public String getStatus() {
        return status;
    }

    /**
     * setStatus changes the shared constant globally, so later getByStatus calls match the new
     * code.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
