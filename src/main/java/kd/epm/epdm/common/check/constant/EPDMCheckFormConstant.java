/*
 * Holds string keys for the check and elimination module's entities, forms, list pages and page
 * parameters, plus two nested holders of filter-field keys for voucher collection and push
 * collection. Nothing here has behaviour; callers pass or compare these values as exact strings,
 * so changing a value changes which object a caller reaches.
 */
package kd.epm.epdm.common.check.constant;

/**
 * Every member is a public static final String initialised from a literal, so its value is inlined
 * into callers at compile time; changing one needs the callers recompiled.
 */
public final class EPDMCheckFormConstant {
    // region 表单对象
    // 科目实体
    public static final String KEY_EPML_ACCOUNT_ENTITY = "epml_account";
    /**
     * Catalog key, built on the same epml_account stem as the account entity key above.
     */
    public static final String KEY_EPML_ACCOUNT_CATALOG = "epml_account_catalog";
    // 导入科目
    public static final String KEY_EPML_ACCOUNT_IMPORT = "epml_account_import";
    /**
     * Tree-bill key, third in the account group after the entity and catalog keys.
     */
    public static final String KEY_EPML_ACCOUNT_TREEBILL = "epml_account_treebill";
    // 对账差异类型对象
    public static final String KEY_EPML_DIFFTYPE_ENTITY = "epml_checkdifftype";
    // 按币别配置汇率-实体
    public static final String KEY_EPML_EXCHANGERATE_ENTITY = "epml_exchangerate";
    // 期间汇率实体
    public static final String KEY_EPML_EXCHANGERATEPLAN_ENTITY = "epml_exchangerateplan";
    // 按币别配置汇率-列表
    public static final String KEY_EPML_EXCHANGERATE_LIST = "epml_exchangerate_list";
    // 按币别配置汇率-导入平台基础数据
    public static final String KEY_EPML_EXCHANGERATEIMPORT = "epml_exchangerateimport";
    // 核对汇率
    public static final String KEY_EPML_CHECKCONVERTSTATUS = "epml_checkconvertstatus";
    // 外币抵销动态表单页面
    public static final String EPML_ELIMASSIGN_PAGE = "epml_elimassign_page";
    // 外币来源抵销实体
    public static final String EPML_ELIMASSIGN = "epml_elimassign";
    // 有效期设置
    public static final String KEY_EPML_EFFARC_PLAN = "epml_effarc_plan";
    // 抵销调整业务场景表
    public static final String KEY_EPML_CHECKSCENARIO_ENTITY = "epml_checkscenario";
    // 业务场景编辑页
    public static final String KEY_EPML_CHECKSCENARIO_EDIT = "epml_checkscenario_edit";
    // 抵销规则表
    public static final String KEY_EPML_ECKCONFIG_ENTITY = "epml_checkconfig";
    // 底稿路由规则表
    public static final String KEY_EPML_SCENEROUTE_ENTITY = "epml_sceneroute";
    // 抵销汇总表实体
    public static final String KEY_EPML_CHECKSUMRECORD_ENTITY = "epml_checksumrecord";
    // 抵销明细表实体
    public static final String KEY_EPML_CHECKDETAILRECORD_ENTITY = "epml_checkdetailrecord";
    // 勾稽结果底稿
    public static final String KEY_EPML_ELIMRECORD_ENTITY = "epml_elimrecord";
    // 对账模板
    public static final String KEY_EPML_CHECKTMPL_ENTITY = "epml_checktmpl";
    // 对账公式模板目录
    public static final String KEY_EPML_CHECKTMPLCATALOG_ENTITY = "epml_checktmplcatalog";
    // 抵销推送计划表
    public static final String KEY_EPML_ELINPLAN_ENTITY = "epml_elinplan";
    // 抵销模板
    public static final String KEY_EPML_ELIMTMPLCATALOG_ENTITY = "epml_elimtmplcatalog";
    // 抵销数据处理器基本信息
    public static final String KEY_EPML_ETLTASKBASEINFO_FORM = "epml_etltaskbaseinfo";
    // 抵销数据处理器
    public static final String KEY_EPML_ELIMETLTASK_ENTITY = "epml_elimetltask";
    // 抵销数据处理器运行参数
    public static final String KEY_EPML_ELTASKPARAM_ENTITY = "epml_eltaskparam";

    // endregion
    // region 列表对象
    // 单据列表基类
    public static final String KEY_EPML_ABSTRACTCHECKLIST = "epml_abstractchecklist";
    // 汇总勾稽结果表
    public static final String KEY_EPML_CHECKSUMLIST = "epml_checksumlist_new";
    // 明细勾稽结果表
    public static final String KEY_EPML_CHECKDETAILLIST = "epml_checkdetaillist_new";
    // 创建列表-差异表基类BillList
    public static final String KEY_EPML_CHECKDIFFPROCESS = "epml_checkdiffprocess";
    /**
     * Confirm-page key for difference processing, sharing the checkdiff stem of
     * KEY_EPML_CHECKDIFFPROCESS.
     */
    public static final String KEY_EPML_CHECKDIFFCONFIRMPAGE = "epml_checkdiffconfirmpage";
    // 底稿抵销报告查询基类
    public static final String KEY_EMPL_CHECKELIMDEREPORT = "empl_checkelimdereport";
    // 抵销明细报告查询基类
    public static final String KEY_EMPL_CHECKELIMREPORT = "empl_checkelimreport";
    // 余额表
    public static final String KEY_EPML_ACCOUNTBALANCELIST = "epml_accountbalancelist";
    // 抵销收集
    public static final String KEY_EPML_CHECKCOLLECTION_PAGE = "epml_checkcollection";
    //抵销收集 批量引用基础资料f7
    public static final String KEY_EPML_CHECK_MUTIF7_PAGE = "epml_check_mutif7";
    // 抵销分录推送记录表
    public static final String KEY_EPML_ELIMPUSHENTRY = "epml_elimpushentry";
    // 参数
    public static final String mustInputParam = "mustInputParam";
    // 参数
    public static final String mustInputParam_Val = "mustInputParam_Val";

    // 收集凭证配置信息
    public static final class VourcherCollectionConfig {
        /**
         * The field names carry an f prefix but the values do not, so lookups use the plain keys
         * period and entity.
         */
        public static final String fperiod = "period";
        public static final String fentity = "entity";
    }

    // 收集配置信息
    public static final class PushCollectionConfig {
        /**
         * TASK_ID has no suffix; the other five values are column names followed by _eq.
         */
        public static final String TASK_ID = "task_id";
        /**
         * The five _eq keys pair with forgstructplanid, fbatchno, freporttype, fpushstatus and
         * fperiod, the same columns EtlTaskRunningParamVarFieldEnum lists with the "=" comparison.
         */
        public static final String forgstructplanid = "forgstructplanid_eq";
        public static final String fbatchno = "fbatchno_eq";
        public static final String freporttype = "freporttype_eq";
        public static final String fpushstatus = "fpushstatus_eq";
        /**
         * Unlike VourcherCollectionConfig.fperiod, which is period, this value is fperiod_eq.
         */
        public static final String fperiod = "fperiod_eq";
    }
}
