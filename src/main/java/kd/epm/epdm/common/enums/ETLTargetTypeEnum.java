/*
 * Links each ETL target type code to the id of a preset data model; the first four take their id
 * from DataModelPresetEnum, the rest carry 0L.
 */
package kd.epm.epdm.common.enums;

import kd.epm.epbs.common.enums.epdm.DataModelPresetEnum;

public enum ETLTargetTypeEnum {
	VOUCHER("voucher", DataModelPresetEnum.T_EPM_VOUCHER.getId()),
	BALANCE("balance", DataModelPresetEnum.T_EPM_BALANCE.getId()),
	CASHFLOW("cashflow", DataModelPresetEnum.T_EPM_CASHFLOW.getId()),
	MDDATA("T_BCM_MDDATA@FI", DataModelPresetEnum.T_BCM_MDDATA.getId()),
	OTHER("other", 0L),
	MULTIDS("multids", 0L),
	BCMEXT("bcmext", 0L),
	ENTRIES("entries", 0L);

	private final String number;
	private final Long dataModelId;

	ETLTargetTypeEnum(String number, Long dataModelId) {
		this.number = number;
		this.dataModelId = dataModelId;
	}

	/**
	 * Exact, case-sensitive code match; an unknown or null key returns 0L, the same value as OTHER
	 * or ENTRIES, so a 0 result does not tell them apart.
	 */
	public static Long getDataModelId(final String key) {
		for (ETLTargetTypeEnum typeEnum : ETLTargetTypeEnum.values()) {
			if (typeEnum.getNumber().equals(key)) {
				return typeEnum.getDataModelId();
			}
		}
		return 0L;
	}

	public String getNumber() {
		return number;
	}

	public Long getDataModelId() {
		return dataModelId;
	}
}
