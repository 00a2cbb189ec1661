/*
 * Interface of form ids and field keys for the period type, period outline, period, period
 * adjustment, adjustment log, range confirmation and cleaning forms. Fields are implicitly public
 * static final, and some keep lower-case names that match their values.
 */
package kd.epm.epdm.common.constant;

/**
 * 期间常量类
 */
public interface EPMLPeriodConstant {

    /**
     * The same three Long values that EPMLAccountOrgConstant declares, defined separately in each
     * interface.
     */
    Long ROOT_ID = 2077541763358184448L;
    Long PRESET_ETLTASK_ID = 2081303177595998208L;
    Long PRESET_ETLTASK_L_ID = 2081351885729576960L;
    /**
     * 期间类型
     */
    String PeriodType_FormId = "epml_periodtype";

    /**
     * 期间号 大纲模型
    */
    String PeriodOutline_FormId = "epml_periodoutline";

    /**
     * 期间号
    */
    String Period_FormId = "epml_period";

    /**
     * 期间调整管理
     */
    String PeriodSetting_FormId = "epml_periodsetting";

    /**
     * 期间调整日志
     */
    String PeriodSettingLog_FormId = "epml_periodsettinglog";

    /**
     * 期间数据范围确认
     */
    String RangeConfirm_FormId = "epml_rangeconfirm";

    /**
     * 期间清理
     */
    String PeriodSettingClean = "epml_periodsettingclean";

    /**
     * ID
	 */
	String ID = "id";

    /**
     * 期间号
     * */
    String NUMBER = "number";

    /**
     * 期间号名称
     * */
	String NAME = "name";

    /**
     * 期间号序号
     */
    String SEQUENCE = "sequence";

    /**
     * 开始年
     */
	String periodyear1 = "periodyear1";

    /**
     * 开始月(大纲模型)
     */
	String outlinebegindate1 = "outlinebegindate1";

    /**
     * 结束月(期间)
     */
	String periodnumber2 = "periodnumber2";

}
