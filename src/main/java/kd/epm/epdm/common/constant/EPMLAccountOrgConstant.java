/*
 * Interface of account organisation form keys; its fields are implicitly public static final.
 */
package kd.epm.epdm.common.constant;

/**
 * 科目编码常量类
 */
public interface EPMLAccountOrgConstant {

    /**
     * The same three id values that EPMLPeriodConstant declares.
     */
    Long ROOT_ID = 2077541763358184448L;
    Long PRESET_ETLTASK_ID = 2081303177595998208L;
    Long PRESET_ETLTASK_L_ID = 2081351885729576960L;
    String FormId = "epml_accountorg";

	/**
	 * ID
	 */
	String ID = "id";

	/**
	 * 科目编码
	 */
	String NUMBER = "number";

	/**
	 * 科目名称
	 */
	String NAME = "name";
	/**
	 * 上级科目
	 */
	String PARENT = "parent";


	/**
	 * 序号
	 */
	String SEQUENCE = "sequence";

	
	/**
	 * 是否末级
	 */
	String ISLEAF = "isleaf";

	String BASECURRENCY ="basecurrency";



	/**
	 * 层级
	 */
	String LEVEL = "level";
	/**
	 * PARENT and NUMBER joined by a dot.
	 */
	String PARENT_NUMBER = "parent.number";


}
