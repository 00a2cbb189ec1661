/*
 * Collects the string keys that the integrated-mode pages share: button and control keys, form
 * ids, table ids, cache keys and column field names. It also holds small enums for query status
 * and for request and response event kinds. Nested classes group the keys of the variable
 * settings, the deploy task list and the task monitor list, so the same value such as "number" can
 * sit under more than one owner. Every member is a compile-time constant or an enum, so nothing
 * here holds state or needs calls in any order.
 */
package kd.epm.epdm.common.constant;

/**
 * The class is final so it cannot be subclassed. It declares no constructor, so Java gives it a
 * public no-argument one.
 */
public final class IntegratedModeConstants {
    public static final String BTN_SAVE = "save";
    public static final String BTN_PREVIEW = "preview";
    public static final String CTL_CUSTOMCONTROLAP = "customcontrolap";
    public static final String PRIMARY_KEY = "primaryKey";
    public static final String DB_TABLE_ID = "epdm_dm_cps_model";
    public static final String FORM_ADD = "epdm_im_list_add";
    public static final String CLOSE = "close";
    /**
     * The two cache keys start and end with double underscores, which keeps them apart from the
     * plain control keys in this class.
     */
    public static final String QUERY_CACHE = "__query_cache__";
    public static final String QUERY_CACHE_STATUS = "__query_cache_status__";
    public static final String DEPLOY = "deploy";
    public static final String BASIC_INFO = "basic_info";
    public static final String DEPLOY_SCHEME_TABLE = "epdm_undm_task";
    public static final String RUN_TIMER = "run_timer";
    public static final String RUN_ON_DEPLOY = "run_on_deploy";
    /**
     * The three radio group keys differ only by a numeric suffix. Each constant name is the only
     * thing that says which group a key is, so swapping two of them would bind the wrong control
     * without any error.
     */
    public static final String DEPLOY_SCHEME_RADIO = "radiogroupfield";
    public static final String RUN_TIME_LABEL = "run_time_label";
    public static final String DEPLOY_TYPE_RADIO = "radiogroupfield1";
    public static final String TIME_PLAN_RADIO = "radiogroupfield2";
    public static final String DATE_TYPE = "date_type";
    public static final String TIME_FIELD = "timefield";
    public static final String CRON_TEXT = "cron_text";
    public static final String BTN_OK = "btnok";
    /**
     * The value must match the control key on the form character for character, whatever the
     * constant is called.
     */
    public static final String BTN_EXECUTE = "btnexcute";
    public static final String BTN_STORAGE_SCHEME = "storage_scheme";
    public static final String STORAGE_SCHEME_PLUGIN_FORM_ID = "epdm_dm_storage_scheme";
    //存储模式
    public static final String STORAGE_MODE_TYPE = "model_type";
    public static final String DATA_WRITE_MODE = "data_write_mode";

    public static final String SCHEDULE = "schedule";

    public static final String BTN_VARIABLE_CONFIG = "variable_config";
    public static final String VARIABLE_CONFIG_PLUGIN_FORM_ID = "epdm_im_variable_config";
    //****** 变量配置form表单参数 ********//
    public static final String BTN_ADD_ROW = "addrow";
    public static final String BTN_SUB_ROW = "subrow";
    public static final String ENTRYENTITY = "entryentity";
    public static final String COL_VARIABLE_TYPE = "variable_type";
    /**
     * The same "number" and "name" values also appear as column keys in TaskList and
     * TaskMonitorList.
     */
    public static final String COL_NUMBER = "number";
    public static final String COL_NAME = "name";
    //是否启用
    public static final String COL_ENABLED = "enabled";
    //变量配置类型
    public static final String COL_CONFIG_TYPE = "config_type";
    //默认值
    public static final String COL_DEFAULT_VALUE = "default_value";
    public static final String COL_DESCRIPTION = "description";

    //依赖时间度量来源
    public static final String COL_DEPEND_SOURCE = "depend_source";
    //依赖时间度量来源id
    public static final String COL_DEPEND_SOURCE_ID = "depend_source_id";

    /**** 其它表单 ******/
    //参数配置
    public static final String VARIABLE_CONFIG_PARAM_PLUGIN_FORM_ID = "epdm_im_variable_params";
    //评估
    public static final String VARIABLE_CONFIG_RUNTIME_FORM_ID = "epdm_im_var_ps_run";
    //日志监控form id
    public static final String LOG_MONITOR_FORM_ID = "epdm_storage_job_monitor";
    //计算列配置form id
    public static final String CALC_FIELD_FORM_ID = "epdm_analysis_func_undm";

    /**
     * Holds the key for a variable and the keys of three built-in variables, each with a "v_"
     * prefix.
     */
    public static class Variable{
        // 变量
        public static final String VARIABLE = "variable";
        public static final String YEAR = "v_year";
        public static final String PERIOD = "v_period";
        public static final String ENTITY = "v_entity";
    }

    /**
     * Renaming a constant changes the string that name() returns and that valueOf() accepts.
     * Reordering the constants changes their ordinal() values.
     */
    public static enum QueryStatus{
        ING, DONE, EMPTY, ERROR
    }
    /**
     * 请求类型枚举
     */
    public static enum RequestType {
        /**
         * There are nine request kinds but only five response kinds, so not every request has a
         * response with a matching name.
         */
        EVENT_SAVE, EVENT_QUERY_TABLE_INFO,EVENT_PREVIEW_MODEL, EVENT_TREE_INIT,
        EVENT_INIT,EVENT_GET_VARIABLES,EVENT_DEPLOY,EVENT_CALC_FIELD,EVENT_F7
    }

    /**
     * 响应类型枚举
     */
    public static enum ResponseType {
        /**
         * Each response constant starts with DATA_, while the request constants start with EVENT_.
         * Only some request names have a matching DATA_ counterpart, such as EVENT_SAVE and
         * DATA_SAVE.
         */
        DATA_SAVE,DATA_INIT,DATA_PREVIEW_MODEL,DATA_DEPLOY,DATA_GET_VARIABLES
    }

    /**
     * 部署列表
     */
    public static class TaskList {
        //基础属性
        public static final String COL_ID = "id";
        //编码
        public static final String COL_NUMBER = "number";
        //数据模型编码
        public static final String COL_DATA_MODEL_NUMBER = "data_model_number";
        //数据模型名称
        public static final String COL_DATA_MODEL_NAME = "data_model_name";
        //数据模型类型
        public static final String COL_DATA_MODEL_TYPE = "data_model_type";
        //多维数据库
        public static final String COL_DB = "db";
        //存储方案
        public static final String COL_STORAGE_SCHEME = "storage_scheme";
        //存储类型
        public static final String COL_STORAGE_TYPE = "storage_type";
        //定时计划
        public static final String COL_CORN = "corn";
        //下次执行时间
        public static final String COL_NEXT_EXECUTE_TIME = "next_execute_time";
        //部署状态
        public static final String COL_STATUS = "status";
        //任务状态
        public static final String COL_TASK_STATUS = "task_status";
        //模型状态
        public static final String COL_MODEL_STATUS = "model_status";
        //创建人
        public static final String COL_CREATOR = "creator";
        //创建时间
        public static final String COL_CREATE_TIME = "create_time";
        //修改人
        public static final String COL_MODIFIER = "modifier";
        //修改时间
        public static final String COL_MODIFIED_TIME = "modified_time";
    }

    /**
     * 任务监控列表
     */
    public static class TaskMonitorList {
        //基础属性
        public static final String COL_ID = "id";
        //任务编码
        public static final String COL_NUMBER = "number";
        //数据模型编码
        public static final String COL_MODEL_NUMBER = "model_number";
        //数据模型名称
        public static final String COL_MODEL_NAME = "model_name";
        //数据模型类型
        public static final String COL_MODEL_TYPE = "model_type";
        //多维数据库
        public static final String COL_DB = "db";
        //执行方式
        public static final String COL_EXECUTE_TYPE = "execute_type";
        //创建日期
        public static final String COL_CREATE_TIME = "create_time";
        //上次修改时间
        public static final String COL_MODIFIED_TIME = "modified_time";
        //百分比
        public static final String COL_PERCENT = "percent";
        //耗时
        public static final String COL_COST_TIME = "cost_time";
        //变量参数
        public static final String COL_VARIABLE_PARAMS = "variable_params";
        //写入数据量
        public static final String COL_DATA_COUNT = "data_count";
        //日志
        public static final String COL_LOG = "log";
        //执行人
        public static final String COL_EXECUTOR = "executor";
    }
}
