/*
 * Each constant carries the lowercase text that getValue returns; for example, DIM gives "dim".
 */
package kd.epm.epdm.common.enums;

/**
 * 数据模型预置字段标签（epdm_dm_preset.label）
 */
public enum DataModelPresetLabelEnum {
	SYS("sys"),
	DIM("dim"),
	METRIC("metric");

	private final String value;

	DataModelPresetLabelEnum(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
