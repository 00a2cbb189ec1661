/*
 * Lists the three states of an analysis record (temporary, formal and deleted), each with a string
 * code "1" to "3" and a multilingual name that getName resolves on each call.
 */
package kd.epm.epdm.common.enums;

import kd.epm.epbs.common.enums.MultiLangEnumBridge;

public enum EpdmAnalysisStatusEnum {
    Temp("1",new MultiLangEnumBridge("临时","EpdmAnalysisStatusEnum_1","epm-epml-common")),
    Formal("2",new MultiLangEnumBridge("正式","EpdmAnalysisStatusEnum_2","epm-epml-common")),
    Delete("3",new MultiLangEnumBridge("删除","EpdmAnalysisStatusEnum_3","epm-epml-common"));
    private final String code;
    private final MultiLangEnumBridge name;
    EpdmAnalysisStatusEnum(String code, MultiLangEnumBridge name) {
        this.code = code;
        this.name = name;
    }
    public String getCode() {
        return code;
    }
    public String getName(){
        return name.loadKDString();
    }

}
