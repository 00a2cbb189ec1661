/*
 * Maps ETL job status codes to multilingual names; the digits "0" to "8" and the letter codes from
 * "C" to "S1" each belong to one constant. getByNumber, numberExists and getName(String) all scan
 * values() with an exact, case-sensitive code match, and differ only in what a miss yields: null,
 * false or the text "unknown".
 */
package kd.epm.epdm.common.enums;

import kd.epm.epbs.common.enums.MultiLangEnumBridge;

public enum ETLStatusEnum {

	Draft("0", new MultiLangEnumBridge("草稿", "ETLStatusEnum_1", "epm-epml-common")),
	ToBeDeployed("1", new MultiLangEnumBridge("待部署", "ETLStatusEnum_2", "epm-epml-common")),
	Deployed("2", new MultiLangEnumBridge("已部署", "ETLStatusEnum_3", "epm-epml-common")),
	ToBeRunning("3", new MultiLangEnumBridge("待启动", "ETLStatusEnum_4", "epm-epml-common")),
	Running("4", new MultiLangEnumBridge("运行中", "ETLStatusEnum_5", "epm-epml-common")),
	Error("5", new MultiLangEnumBridge("运行异常", "ETLStatusEnum_6", "epm-epml-common")),
	Stopped("6", new MultiLangEnumBridge("已停止", "ETLStatusEnum_7", "epm-epml-common")),
	Stopping("7", new MultiLangEnumBridge("停止中", "ETLStatusEnum_8", "epm-epml-common")),
	RUN_COMPLETE("8",new MultiLangEnumBridge("运行完成", "ETLStatusEnum_9", "epm-epml-common")),
	/**
	 * Letter codes form a second set of run states beside the numeric ones; "S1" has two
	 * characters, so matching compares the whole string, not its first letter.
	 */
	RUN_C("C", new MultiLangEnumBridge("创建", "ETLStatusEnum_10", "epm-epml-common")),
	RUN_R("R", new MultiLangEnumBridge("执行中", "ETLStatusEnum_11", "epm-epml-common")),
	RUN_F("F", new MultiLangEnumBridge("失败", "ETLStatusEnum_13", "epm-epml-common")),
	RUN_X("X", new MultiLangEnumBridge("撤销", "ETLStatusEnum_14", "epm-epml-common")),
	RUN_P("P", new MultiLangEnumBridge("部分成功", "ETLStatusEnum_15", "epm-epml-common")),
	RUN_H("H", new MultiLangEnumBridge("暂停", "ETLStatusEnum_16", "epm-epml-common")),
	RUN_B("B", new MultiLangEnumBridge("中断", "ETLStatusEnum_17", "epm-epml-common")),
	RUN_S("S", new MultiLangEnumBridge("结束", "ETLStatusEnum_12", "epm-epml-common")),
	RUN_S1("S1", new MultiLangEnumBridge("多维转换中", "ETLStatusEnum_18", "epm-epml-common"));


	private final String number;
	private final MultiLangEnumBridge name;

	ETLStatusEnum(String number, MultiLangEnumBridge name) {
		this.number = number;
		this.name = name;
	}

	public static ETLStatusEnum getByNumber(String number) {
		// A null code returns null at once; an unknown code reaches the final return and also
		// gives null, so callers must check before use.
		if (null == number) {
			return null;
		}
		for (ETLStatusEnum s : values()) {
			if (s.getNumber().equals(number)) {
				return s;
			}
		}
		return null;	// NOSONAR
	}

	public static boolean numberExists(String number) {
		if (null == number) {
			return false;
		}
		for (ETLStatusEnum s : values()) {
			if (s.getNumber().equals(number)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * No null guard is needed: equals(null) is false for every code, so null ends at "unknown", as
	 * does an unlisted code such as "9".
	 */
	public static String getName(String number) {
		for (ETLStatusEnum status : values()) {
			if (status.getNumber().equals(number)) {
				return status.getName();
			}
		}
		return "unknown";
	}


	public String getNumber() {
		return number;
	}

	/**
	 * Resolves the localized name through the bridge on each call.
	 */
	public String getName() {
		return name.loadKDString();
	}

}
