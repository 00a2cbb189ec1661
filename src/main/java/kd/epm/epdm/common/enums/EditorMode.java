package kd.epm.epdm.common.enums;

/**
 * Plain constants without codes or labels; name() is their only text form.
 */
public enum EditorMode {
	VIEW // 查看
	, NEW // 新增
	, UPDATE // 编辑
	, EXTENDS // 继承
}
