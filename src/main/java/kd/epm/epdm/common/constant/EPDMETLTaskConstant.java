/*
 * Defines the ETL task form's field keys and the fixed field values for preset data models. The
 * keys cover the task header, its parameter entries, the target fields and the source-to-target
 * column mappings. PRESET_DM_FIX_MAPPING is filled once in the static block and is keyed by preset
 * data model id. Each inner map pairs a column name with either a fixed value or a #{...}
 * expression whose text matches a StaticFxEnum code in EPDMImportSchemeConstant.
 */
package kd.epm.epdm.common.constant;

import java.util.HashMap;
import java.util.Map;

import com.google.common.collect.Maps;

import kd.bos.dataentity.resource.ResManager;
import kd.epm.epbs.common.constant.epdm.EPMDVoucherDescConstant;
import kd.epm.epbs.common.constant.epdm.EPMLCashFlowConstant;
import kd.epm.epbs.common.enums.epdm.DataModelPresetEnum;
import kd.epm.epbs.common.util.UserUtils;

/**
 * <p>
 * 任务业务常量类
 * kd.epm.epdm.common.constant.EPDMETLTaskConstant
 * </p>
 * 包含表单、字段等相关常量
 */
public class EPDMETLTaskConstant {
    /**
     * 表单标识
     */
    public static final String FORM_ID = "epdm_etl_task";

    /**
     * ID
     */

    public static final String ID = "id";

    /**
     * 编码
     */
    public static final String NUMBER = "number";
    /**
     * 目标类型
     */
    public static final String TAR_TYPE = "tartype";
    /**
     * 目标数据模型
     */
    public static final String TAR_DATA_MODE = "datamodetar";

    /**
     * 参数
     */
    public static final String PARAMS = "params";

    /**
     * 参数前缀
     */
    public static final String PARAMS_PREFIX = "params.";
    /**
     * 参数编码
     */
    public static final String PARAM_NUMBER = "param_number";

    /**
     * 参数名称
     */
    public static final String PARAM_NAME = "param_name";

    /**
     * 参数类型
     */
    public static final String PARAM_TYPE = "param_type";
    /** 描述 */
    public static final String PARAM_DESC = "param_desc";
    /**
     * 值
     */
    public static final String PARAM_VALUE = "param_value";

    /**
     * 基础资料变量
     */
    public static final String PARAM_VAR_BASEDATA = "param_var_basedata";

    /** 是否预置参数 */
    public static final String PARAM_IS_PRESET = "ispresetparam";

    /** 任务状态（可用，不可用） */
    public static final String STATUS = "status";

    /** 脚本(显示) */
    public static final String DEFAULT_SCRIPT = "default_script";

    /** 脚本(隐藏) */
    public static final String DEFAULT_SCRIPT_TAG = "default_script_tag";

    /**
     * 目标字段
     */

    public static final String TAR_FIELDS = "tar_fields";
    /**
     * 目标字段英文名
     */
    public static final String FIELD_NAME_TAR = "field_name_tar";
    /**
     * 目标字段中文 名
     */
    public static final String FIELD_LABEL_TAR = "field_label_tar";
    /**
     * 目标字段数据类型
     */
    public static final String DATA_TYPE_TAR = "data_type_tar";

    /** 映射实体 */
    public static final String MAPPING_ENTRIES = "mapping_entries";

    /**
     * 目标列
     */
    public static final String TAR_COLUMN = "tar_column";
    /**
     * 源列
     */
    public static final String SRC_COLUMN = "src_column";
    /**
     * 目标描述
     */
    public static final String TAR_DESC = "tar_desc";
    /**
     * 源列描述
     */
    public static final String SRC_DESC = "src_desc";
    /**
     * 固定值
     */
    public static final String FIXED_VALUE = "fixed_value";
    /**
     * 变量基础数据
     */
    public static final String VARS_BASEDATA = "vars_basedata";

    /**
     * 入底库 -本期各版本
     */
    public static final String IMPORT_TYPE_MULTI = "MULTI";

    /** 入库类型：员工关系 */
    public static final String IMPORT_TYPE_EMR_RELATION = "EMR_REL";

    /** 入库类型：外部BCM数据 */
    public static final String IMPORT_TYPE_EXTBCM = "EXTBCM";

    /** 中间表单标识 */
    public static final String MID_FORM_ID = "epdm_etl_task_mid";

    /**
     * Private and always throwing, so the class serves only through its static members.
     */
    private EPDMETLTaskConstant() {
        throw new IllegalStateException(ResManager.loadKDString("%1$s类为常量类，无法继承和实例化。", "EPDMETLTaskConstant_1", "epm-epml-common", this.getClass().getName()));
    }

    /**
     * 预置数据模型固定的字段映射关系：数据模型ID -> (字段名称 -> 字段默认值公式)
     */
    public static final Map<Long, Map<String, Object>> PRESET_DM_FIX_MAPPING = new HashMap<Long, Map<String, Object>>(16);

    static {

        // Mapping for T_BCM_MDDATA: fid takes the #{new_int_id()} expression, which is the code of
        // NEW_INT_ID, and fssid takes a fixed empty string.
        Map<String, Object> bcmMdData = new HashMap<String, Object>(16);
        bcmMdData.put("fid", "#{new_int_id()}");
        bcmMdData.put("fssid", "");
        PRESET_DM_FIX_MAPPING.put(DataModelPresetEnum.T_BCM_MDDATA.getId(), bcmMdData);

        // Voucher mapping: fid takes the id expression, fcollecttime takes #{now}, and the source
        // type is EPMDVoucherDescConstant.SourcesType.A. fpkeyid is fixed to "0", which is the
        // column that EPDMPresetFieldConstant.VOUCHER_FPKEYID describes.
        Map<String, Object> epmVoucher = new HashMap<String, Object>(16);

        epmVoucher.put("fid", "#{new_int_id()}");
        epmVoucher.put("fsourcetype", EPMDVoucherDescConstant.SourcesType.A);
        epmVoucher.put("fcollecttask", "");
        epmVoucher.put("fbatchno", "");
        epmVoucher.put("fsourcesystem", "");
        epmVoucher.put("fcollecttime", "#{now}");
        // Read on each access through the view below, so it is always the current user's id.
        epmVoucher.put("fcollectorid", null);
        epmVoucher.put("fpkeyid", "0");
        // Stored as a Maps.transformEntries view over epmVoucher, not as the map itself. Every
        // read passes through the lambda, which substitutes UserUtils.getUserId() for fcollectorid
        // and returns each other stored value unchanged, so get("fid") still yields
        // "#{new_int_id()}". Because the view is backed by epmVoucher, later changes to that local
        // map would show through.
        PRESET_DM_FIX_MAPPING.put(DataModelPresetEnum.T_EPM_VOUCHER.getId(), Maps.transformEntries(epmVoucher,
                (field, value) -> "fcollectorid".equals(field) ? UserUtils.getUserId() : value));


        // Balance mapping uses the same id, source type, source, task, batch and time entries as
        // vouchers. It has no fcollectorid or fpkeyid entry, so it is stored as a plain map.
        // fcurrencyid is fixed to "0", which is the column that
        // EPDMPresetFieldConstant.BALANCE_FCURRENCYID describes.
        Map<String, Object> epmBalance = new HashMap<String, Object>(16);
        epmBalance.put("fid", "#{new_int_id()}");
        epmBalance.put("fsourcetype", EPMDVoucherDescConstant.SourcesType.A);
        epmBalance.put("fsourcesystem", "");
        epmBalance.put("fcollecttask", "");
        epmBalance.put("fbatchno", "");
        epmBalance.put("fcollecttime", "#{now}");
        epmBalance.put("fcurrencyid", "0");
        PRESET_DM_FIX_MAPPING.put(DataModelPresetEnum.T_EPM_BALANCE.getId(), epmBalance);


        // Cash flow mapping takes its source type from EPMLCashFlowConstant.SourcesType.A instead
        // of the voucher constant. Otherwise it sets the same id, source, task, batch and time
        // entries as the balance mapping, without fcurrencyid.
        Map<String, Object> cashFlow = new HashMap<String, Object>(16);
        cashFlow.put("fid", "#{new_int_id()}");
        cashFlow.put("fsourcetype", EPMLCashFlowConstant.SourcesType.A);
        cashFlow.put("fsourcesystem", "");
        cashFlow.put("fcollecttask", "");
        cashFlow.put("fbatchno", "");
        cashFlow.put("fcollecttime", "#{now}");
        PRESET_DM_FIX_MAPPING.put(DataModelPresetEnum.T_EPM_CASHFLOW.getId(), cashFlow);
    }
}
