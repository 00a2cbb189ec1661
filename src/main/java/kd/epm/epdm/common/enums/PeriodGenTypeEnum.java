/*
 * Maps the period generation codes "2", "3" and "4" to month, week and custom schemes, each with a
 * localized name.
 */
package kd.epm.epdm.common.enums;

import kd.epm.epbs.common.enums.MultiLangEnumBridge;

public enum PeriodGenTypeEnum {
	Month("2",new MultiLangEnumBridge("月","PeriodGenTypeEnum_1", "epm-epml-common")),
	Week("3",new MultiLangEnumBridge("周","PeriodGenTypeEnum_2", "epm-epml-common")),
	Custom("4",new MultiLangEnumBridge("自定义","PeriodGenTypeEnum_3", "epm-epml-common")),;
		
	private String code;
	private volatile MultiLangEnumBridge name;
	
	PeriodGenTypeEnum(String code, MultiLangEnumBridge name) {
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
	 * Any other code, including null, yields Month, so lookups never return null.
	 */
	public static PeriodGenTypeEnum get(String code) {
		PeriodGenTypeEnum[] values = PeriodGenTypeEnum.values();
		for (PeriodGenTypeEnum type : values) {
			if (type.getCode().equals(code)) {
				return type;
			}
		}
		return Month;
	}
}
