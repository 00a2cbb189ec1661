/*
 * Maps the period status codes "A", "B" and "C" to open, closed and not-yet-opened states, each
 * with a localized name.
 */
package kd.epm.epdm.common.enums;

import kd.epm.epbs.common.enums.MultiLangEnumBridge;

public enum PeriodDatastatusEnum {
	OPEN("A",new MultiLangEnumBridge("已开启","PeriodDatastatusEnum_1", "epm-epml-common")),
	CLOSE("B",new MultiLangEnumBridge("已关闭","PeriodDatastatusEnum_2", "epm-epml-common")),
	NOOPEN("C",new MultiLangEnumBridge("未开启","PeriodDatastatusEnum_3", "epm-epml-common")),;
		
	private String code;
	private volatile MultiLangEnumBridge name;
	
	PeriodDatastatusEnum(String code, MultiLangEnumBridge name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name.loadKDString();
	}
	
	/**
	 * An unrecognized or null code falls back to NOOPEN instead of null, so a period with no
	 * stored status is treated as not yet opened.
	 */
	public static PeriodDatastatusEnum get(String code) {
		PeriodDatastatusEnum[] values = PeriodDatastatusEnum.values();
		for (PeriodDatastatusEnum type : values) {
			if (type.getCode().equals(code)) {
				return type;
			}
		}
		return NOOPEN;
	}
}
