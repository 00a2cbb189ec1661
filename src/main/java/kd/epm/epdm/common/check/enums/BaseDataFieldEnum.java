/*
 * Fixed catalogue of the columns used by the check module's voucher and balance data models: each
 * constant ties a column key to a field category, a preset label (SYS, DIM or METRIC), a
 * multilingual display name, a database data type, a length and, for two constants, an entity
 * name. The catalogue is read in two ways: getFieldByCategory groups every constant by its
 * category, and getFieldByField resolves a column key back to a constant and falls back to
 * PRIMARY_FIELD_FID. Both scan values() in declaration order and pass that work to ThreadCache.get
 * under a string key. Many column keys appear in more than one category, so declaration order
 * decides which constant a key lookup returns.
 */
package kd.epm.epdm.common.check.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.cache.ThreadCache;
import kd.epm.epbs.common.enums.DbFieldDateTypeEnum;
import kd.epm.epbs.common.enums.MultiLangEnumBridge;
import kd.epm.epbs.common.util.StringUtils;
import kd.epm.epdm.common.enums.DataModelPresetLabelEnum;

/**
 * Constants are grouped by category in this order: the category-less primary key, then
 * VOUCHER_HEAD, VOUCHER_LINE, VOUCHER_IT, DIMENSION, METRIC and BALANCE_IT; moving a group earlier
 * changes what getFieldByField returns for any key it shares with a later group.
 */
public enum BaseDataFieldEnum {

    /**
     * 系统主键
     */
    PRIMARY_FIELD_FID(null, DataModelPresetLabelEnum.SYS, "fid", new MultiLangEnumBridge("主键", "BaseDataFieldEnum_1", "epm-epml-common"), DbFieldDateTypeEnum.LONG, null),

    /**
     * Voucher header columns. The keys fentity and fperiod appear again in the DIMENSION group,
     * and because these constants come first, getFieldByField("fentity") returns
     * VOUCHER_FIELD_FENTITY rather than BALANCE_FIELD_FENTITY.
     */
    VOUCHER_FIELD_FNUMBER(FieldCategoryEnum.VOUCHER_HEAD, DataModelPresetLabelEnum.SYS, "fnumber", new MultiLangEnumBridge("凭证号", "BaseDataFieldEnum_2", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    VOUCHER_FIELD_FENTITY(FieldCategoryEnum.VOUCHER_HEAD, DataModelPresetLabelEnum.DIM, "fentity", new MultiLangEnumBridge("组织", "BaseDataFieldEnum_3", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    VOUCHER_FIELD_FPERIOD(FieldCategoryEnum.VOUCHER_HEAD, DataModelPresetLabelEnum.DIM, "fperiod", new MultiLangEnumBridge("期间", "BaseDataFieldEnum_4", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    VOUCHER_FIELD_FBIZDATE(FieldCategoryEnum.VOUCHER_HEAD, DataModelPresetLabelEnum.SYS, "fbizdate", new MultiLangEnumBridge("业务日期", "BaseDataFieldEnum_5", "epm-epml-common"), DbFieldDateTypeEnum.DATETIME, null),
    VOUCHER_FIELD_FBOOKEDDATE(FieldCategoryEnum.VOUCHER_HEAD, DataModelPresetLabelEnum.SYS, "fbookeddate", new MultiLangEnumBridge("记账日期", "BaseDataFieldEnum_6", "epm-epml-common"), DbFieldDateTypeEnum.DATETIME, null),
    VOUCHER_FIELD_FMDESCRIPTION(FieldCategoryEnum.VOUCHER_HEAD, DataModelPresetLabelEnum.SYS, "fmdescription", new MultiLangEnumBridge("凭证头摘要", "BaseDataFieldEnum_7", "epm-epml-common"), DbFieldDateTypeEnum.TEXT, null),
    VOUCHER_FIELD_FBILLSTATUS(FieldCategoryEnum.VOUCHER_HEAD, DataModelPresetLabelEnum.SYS, "fbillstatus", new MultiLangEnumBridge("凭证状态", "BaseDataFieldEnum_8", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),

    /**
     * Voucher line columns: the three amount columns are BIGDECIMAL with the METRIC label, and
     * faccount, fcurrency and flcp are DIM columns whose keys the DIMENSION group reuses, so key
     * lookups for them resolve to these voucher constants.
     */
    VOUCHER_FIELD_FROWNUM(FieldCategoryEnum.VOUCHER_LINE, DataModelPresetLabelEnum.SYS, "frownum", new MultiLangEnumBridge("凭证行号", "BaseDataFieldEnum_9", "epm-epml-common"), DbFieldDateTypeEnum.INTEGER, null),
    VOUCHER_FIELD_FACCOUNT(FieldCategoryEnum.VOUCHER_LINE, DataModelPresetLabelEnum.DIM, "faccount", new MultiLangEnumBridge("科目", "BaseDataFieldEnum_10", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    VOUCHER_FIELD_FCURRENCY(FieldCategoryEnum.VOUCHER_LINE, DataModelPresetLabelEnum.DIM, "fcurrency", new MultiLangEnumBridge("原币", "BaseDataFieldEnum_11", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    VOUCHER_FIELD_FDEBITLOCAL(FieldCategoryEnum.VOUCHER_LINE, DataModelPresetLabelEnum.METRIC, "fdebitlocal", new MultiLangEnumBridge("原币借方金额", "BaseDataFieldEnum_12", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),
    VOUCHER_FIELD_FCREDITLOCAL(FieldCategoryEnum.VOUCHER_LINE, DataModelPresetLabelEnum.METRIC, "fcreditlocal", new MultiLangEnumBridge("原币贷方金额", "BaseDataFieldEnum_13", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),
    VOUCHER_FIELD_FSUMMARYLOCAL(FieldCategoryEnum.VOUCHER_LINE, DataModelPresetLabelEnum.METRIC, "fsummarylocal", new MultiLangEnumBridge("原币金额", "BaseDataFieldEnum_14", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),
    /**
     * The only constant built through the seven-argument constructor, giving it a dataLen of 500;
     * every other constant gets 50.
     */
    VOUCHER_FIELD_FDESCRIPTION(FieldCategoryEnum.VOUCHER_LINE, DataModelPresetLabelEnum.SYS, "fdescription", new MultiLangEnumBridge("摘要", "BaseDataFieldEnum_15", "epm-epml-common"), DbFieldDateTypeEnum.TEXT, 500, null),
    VOUCHER_FIELD_FLCP(FieldCategoryEnum.VOUCHER_LINE, DataModelPresetLabelEnum.DIM, "flcp", new MultiLangEnumBridge("客商", "BaseDataFieldEnum_16", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),

    /**
     * Voucher integration columns. Here fcreatorid and fmodifierid are VARCHAR, while the
     * BALANCE_IT constants with the same keys are LONG; since these come first,
     * getFieldByField("fcreatorid") returns this VARCHAR constant.
     */
    VOUCHER_FIELD_FSOURCETYPE(FieldCategoryEnum.VOUCHER_IT, DataModelPresetLabelEnum.SYS, "fsourcetype", new MultiLangEnumBridge("来源类型", "BaseDataFieldEnum_17", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    VOUCHER_FIELD_FCOLLECTTASK(FieldCategoryEnum.VOUCHER_IT, DataModelPresetLabelEnum.SYS, "fcollecttask", new MultiLangEnumBridge("采集任务标识", "BaseDataFieldEnum_18", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    VOUCHER_FIELD_F_BATCHNO(FieldCategoryEnum.VOUCHER_IT, DataModelPresetLabelEnum.SYS, "fbatchno", new MultiLangEnumBridge("批次号", "BaseDataFieldEnum_19", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    VOUCHER_FIELD_FSOURCESYSTEM(FieldCategoryEnum.VOUCHER_IT, DataModelPresetLabelEnum.SYS, "fsourcesystem", new MultiLangEnumBridge("来源系统", "BaseDataFieldEnum_20", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    VOUCHER_FIELD_FCOLLECTORID(FieldCategoryEnum.VOUCHER_IT, DataModelPresetLabelEnum.SYS, "fcollectorid", new MultiLangEnumBridge("凭证采集人", "BaseDataFieldEnum_21", "epm-epml-common"), DbFieldDateTypeEnum.LONG, null),
    VOUCHER_FIELD_FCOLLECTTIME(FieldCategoryEnum.VOUCHER_IT, DataModelPresetLabelEnum.SYS, "fcollecttime", new MultiLangEnumBridge("凭证采集时间", "BaseDataFieldEnum_22", "epm-epml-common"), DbFieldDateTypeEnum.DATETIME, null),
    VOUCHER_FIELD_FCREATORID(FieldCategoryEnum.VOUCHER_IT, DataModelPresetLabelEnum.SYS, "fcreatorid", new MultiLangEnumBridge("凭证创建人", "BaseDataFieldEnum_23", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    VOUCHER_FIELD_F_CREATETIME(FieldCategoryEnum.VOUCHER_IT, DataModelPresetLabelEnum.SYS, "fcreatetime", new MultiLangEnumBridge("凭证创建时间", "BaseDataFieldEnum_24", "epm-epml-common"), DbFieldDateTypeEnum.DATETIME, null),
    VOUCHER_FIELD_FMODIFIERID(FieldCategoryEnum.VOUCHER_IT, DataModelPresetLabelEnum.SYS, "fmodifierid", new MultiLangEnumBridge("凭证修改人", "BaseDataFieldEnum_25", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    VOUCHER_FIELD_FMODIFYTIME(FieldCategoryEnum.VOUCHER_IT, DataModelPresetLabelEnum.SYS, "fmodifytime", new MultiLangEnumBridge("凭证修改时间", "BaseDataFieldEnum_26", "epm-epml-common"), DbFieldDateTypeEnum.DATETIME, null),

    /**
     * 维度
     */
    BALANCE_FIELD_FACCOUNT(FieldCategoryEnum.DIMENSION, DataModelPresetLabelEnum.DIM, "faccount", new MultiLangEnumBridge("科目", "BaseDataFieldEnum_10", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    /**
     * Together with BALANCE_FIELD_FACCOUNT above, the DIMENSION group mostly reuses voucher keys,
     * so for faccount, fentity, fperiod, fcurrency and flcp these constants are reached only
     * through getFieldByCategory or by direct reference; fbasecurrency is unique and resolves to
     * its own constant.
     */
    BALANCE_FIELD_FENTITY(FieldCategoryEnum.DIMENSION, DataModelPresetLabelEnum.DIM, "fentity", new MultiLangEnumBridge("组织", "BaseDataFieldEnum_3", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    BALANCE_FIELD_FPERIOD(FieldCategoryEnum.DIMENSION, DataModelPresetLabelEnum.DIM, "fperiod", new MultiLangEnumBridge("期间", "BaseDataFieldEnum_4", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    BALANCE_FIELD_FCURRENCY(FieldCategoryEnum.DIMENSION, DataModelPresetLabelEnum.DIM, "fcurrency", new MultiLangEnumBridge("原币", "BaseDataFieldEnum_11", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    BALANCE_FIELD_FBASECURRENCY(FieldCategoryEnum.DIMENSION, DataModelPresetLabelEnum.DIM, "fbasecurrency", new MultiLangEnumBridge("目标币", "BaseDataFieldEnum_27", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    BALANCE_FIELD_FLCP(FieldCategoryEnum.DIMENSION, DataModelPresetLabelEnum.DIM, "flcp", new MultiLangEnumBridge("客商", "BaseDataFieldEnum_16", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),

    /**
     * These two are the only constants with a non-null entityName, and both are LONG columns with
     * the SYS label. The key "diff" is distinct from "diffetc" used by SYSTEM_FIELD_DIFFETC, so
     * the two never collide in lookups.
     */
    BALANCE_FIELD_DIFFETC(FieldCategoryEnum.DIMENSION, DataModelPresetLabelEnum.SYS, "diff", new MultiLangEnumBridge("差异类型", "BaseDataFieldEnum_28", "epm-epml-common"), DbFieldDateTypeEnum.LONG, "epml_checkdifftype"),
    BALANCE_FIELD_CHECKTMPL(FieldCategoryEnum.DIMENSION, DataModelPresetLabelEnum.SYS, "checktmpl", new MultiLangEnumBridge("对账方案", "BaseDataFieldEnum_29", "epm-epml-common"), DbFieldDateTypeEnum.LONG, "epml_checktmpl"),

    /**
     * 度量
     */
    METRIC_FIELD_FINITIALBALANCE(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "finitialbalance", new MultiLangEnumBridge("初始余额_期初", "BaseDataFieldEnum_30", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),
    /**
     * Every METRIC constant is a BIGDECIMAL column with the METRIC label and a unique key, so
     * getFieldByField resolves each of these keys to exactly this group.
     */
    METRIC_FIELD_FINITIALBALANCE_YTD(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "finitialbalance_ytd", new MultiLangEnumBridge("初始余额_本年累计", "BaseDataFieldEnum_31", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),

    /**
     * Within each triple the _d, _c and _s keys carry the debit, credit and total display names;
     * the same suffix pattern repeats for each balance stage below.
     */
    METRIC_FIELD_FBYBALANCE_D(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fbybalance_d", new MultiLangEnumBridge("年初借方金额", "BaseDataFieldEnum_32", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),
    METRIC_FIELD_FBYBALANCE_C(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fbybalance_c", new MultiLangEnumBridge("年初贷方金额", "BaseDataFieldEnum_33", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),
    METRIC_FIELD_FBYBALANCE_S(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fbybalance_s", new MultiLangEnumBridge("年初金额", "BaseDataFieldEnum_34", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),

    METRIC_FIELD_FBPBALANCE_D(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fbpbalance_d", new MultiLangEnumBridge("期初借方金额", "BaseDataFieldEnum_35", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),
    METRIC_FIELD_FBPBALANCE_C(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fbpbalance_c", new MultiLangEnumBridge("期初贷方金额", "BaseDataFieldEnum_36", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),
    METRIC_FIELD_FBPBALANCE_S(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fbpbalance_s", new MultiLangEnumBridge("期初金额", "BaseDataFieldEnum_37", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),

    METRIC_FIELD_FCURPERIOD_D(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fcurperiod_d", new MultiLangEnumBridge("本期借方金额", "BaseDataFieldEnum_38", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),
    METRIC_FIELD_FCURPERIOD_C(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fcurperiod_c", new MultiLangEnumBridge("本期贷方金额", "BaseDataFieldEnum_39", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),
    METRIC_FIELD_FCURPERIOD_S(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fcurperiod_s", new MultiLangEnumBridge("本期金额", "BaseDataFieldEnum_40", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),

    METRIC_FIELD_FENDINGBALANCE_D(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fendingbalance_d", new MultiLangEnumBridge("期末借方金额", "BaseDataFieldEnum_41", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),
    METRIC_FIELD_FENDINGBALANCE_C(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fendingbalance_c", new MultiLangEnumBridge("期末贷方金额", "BaseDataFieldEnum_42", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),
    METRIC_FIELD_FENDINGBALANCE_S(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fendingbalance_s", new MultiLangEnumBridge("期末金额", "BaseDataFieldEnum_43", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),

    METRIC_FIELD_FYTD_D(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fytd_d", new MultiLangEnumBridge("本年累计借方金额", "BaseDataFieldEnum_44", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),
    METRIC_FIELD_FYTD_C(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fytd_c", new MultiLangEnumBridge("本年累计贷方金额", "BaseDataFieldEnum_45", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),
    METRIC_FIELD_FYTD_S(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fytd_s", new MultiLangEnumBridge("本年累计金额", "BaseDataFieldEnum_46", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),

    /**
     * The exchange rate column sits between the source-currency metrics above and the
     * target-currency metrics below, which reuse the _d, _c, _s triples.
     */
    METRIC_FIELD_FEXRATE(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fexrate", new MultiLangEnumBridge("汇率", "BaseDataFieldEnum_47", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),
    /**
     * The constant names say FBCBP, but the keys are "fbcbbalance_d", "fbcbbalance_c" and
     * "fbcbbalance_s"; lookups match only the key string, so getFieldByField("fbcbbalance_d")
     * returns METRIC_FIELD_FBCBPBALANCE_D.
     */
    METRIC_FIELD_FBCBPBALANCE_D(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fbcbbalance_d", new MultiLangEnumBridge("目标币期初借方金额", "BaseDataFieldEnum_48", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),
    METRIC_FIELD_FBCBPBALANCE_C(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fbcbbalance_c", new MultiLangEnumBridge("目标币期初贷方金额", "BaseDataFieldEnum_49", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),
    METRIC_FIELD_FBCBPBALANCE_S(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fbcbbalance_s", new MultiLangEnumBridge("目标币期初金额", "BaseDataFieldEnum_50", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),

    /**
     * These keys carry an underscore after "fbc" (for example "fbc_curperiod_d"), unlike the
     * "fbcbbalance_*" keys above; the exact spelling is what getFieldByField compares.
     */
    METRIC_FIELD_FBCCURPERIOD_D(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fbc_curperiod_d", new MultiLangEnumBridge("目标币本期借方金额", "BaseDataFieldEnum_51", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),
    METRIC_FIELD_FBCCURPERIOD_C(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fbc_curperiod_c", new MultiLangEnumBridge("目标币本期贷方金额", "BaseDataFieldEnum_52", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),
    METRIC_FIELD_FBCCURPERIOD_S(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fbc_curperiod_s", new MultiLangEnumBridge("目标币本期金额", "BaseDataFieldEnum_53", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),

    METRIC_FIELD_FBCENDINGBALANCE_D(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fbc_endingbalance_d", new MultiLangEnumBridge("目标币期末借方金额", "BaseDataFieldEnum_54", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),
    METRIC_FIELD_FBCENDINGBALANCE_C(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fbc_endingbalance_c", new MultiLangEnumBridge("目标币期末贷方金额", "BaseDataFieldEnum_55", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),
    METRIC_FIELD_FBCENDINGBALANCE_S(FieldCategoryEnum.METRIC, DataModelPresetLabelEnum.METRIC, "fbc_endingbalance_s", new MultiLangEnumBridge("目标币期末金额", "BaseDataFieldEnum_56", "epm-epml-common"), DbFieldDateTypeEnum.BIGDECIMAL, null),

    /**
     * 系统标识
     */
    SYSTEM_FIELD_DIFFETC(FieldCategoryEnum.BALANCE_IT, DataModelPresetLabelEnum.SYS, "diffetc", new MultiLangEnumBridge("差异备注", "BaseDataFieldEnum_57", "epm-epml-common"), DbFieldDateTypeEnum.TEXT, null),
    /**
     * Balance integration columns; scene is a LONG column while srcperiod, fgroupkey and fgroupdim
     * are VARCHAR.
     */
    SYSTEM_FIELD_FSCENE(FieldCategoryEnum.BALANCE_IT, DataModelPresetLabelEnum.SYS, "scene", new MultiLangEnumBridge("对账情景", "BaseDataFieldEnum_58", "epm-epml-common"), DbFieldDateTypeEnum.LONG, null),
    SYSTEM_FIELD_FSRCPERIOD(FieldCategoryEnum.BALANCE_IT, DataModelPresetLabelEnum.SYS, "srcperiod", new MultiLangEnumBridge("来源期间", "BaseDataFieldEnum_59", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    /**
     * Shares the key "fid" and resource id BaseDataFieldEnum_1 with PRIMARY_FIELD_FID but belongs
     * to BALANCE_IT; since PRIMARY_FIELD_FID is declared first, getFieldByField("fid") never
     * returns this constant.
     */
    SYSTEM_FIELD_FID(FieldCategoryEnum.BALANCE_IT, DataModelPresetLabelEnum.SYS, "fid", new MultiLangEnumBridge("主键", "BaseDataFieldEnum_1", "epm-epml-common"), DbFieldDateTypeEnum.LONG, null),
    SYSTEM_FIELD_FGROUPKEY(FieldCategoryEnum.BALANCE_IT, DataModelPresetLabelEnum.SYS, "fgroupkey", new MultiLangEnumBridge("对账分组", "BaseDataFieldEnum_60", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    SYSTEM_FIELD_FGROUPDIM(FieldCategoryEnum.BALANCE_IT, DataModelPresetLabelEnum.SYS, "fgroupdim", new MultiLangEnumBridge("分组维度", "BaseDataFieldEnum_61", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    /**
     * From here to the end every key also exists in the VOUCHER_HEAD or VOUCHER_IT group, so key
     * lookups return the voucher constant and these are reached by category grouping or direct
     * reference.
     */
    SYSTEM_FIELD_FBIZDATE(FieldCategoryEnum.BALANCE_IT, DataModelPresetLabelEnum.SYS, "fbizdate", new MultiLangEnumBridge("业务日期", "BaseDataFieldEnum_5", "epm-epml-common"), DbFieldDateTypeEnum.DATETIME, null),
    SYSTEM_FIELD_FSOURCETYPE(FieldCategoryEnum.BALANCE_IT, DataModelPresetLabelEnum.SYS, "fsourcetype", new MultiLangEnumBridge("来源类型", "BaseDataFieldEnum_17", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    SYSTEM_FIELD_FCOLLECTTASK(FieldCategoryEnum.BALANCE_IT, DataModelPresetLabelEnum.SYS, "fcollecttask", new MultiLangEnumBridge("采集任务标识", "BaseDataFieldEnum_18", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    SYSTEM_FIELD_F_BATCHNO(FieldCategoryEnum.BALANCE_IT, DataModelPresetLabelEnum.SYS, "fbatchno", new MultiLangEnumBridge("批次号", "BaseDataFieldEnum_19", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    SYSTEM_FIELD_FSOURCESYSTEM(FieldCategoryEnum.BALANCE_IT, DataModelPresetLabelEnum.SYS, "fsourcesystem", new MultiLangEnumBridge("来源系统", "BaseDataFieldEnum_20", "epm-epml-common"), DbFieldDateTypeEnum.VARCHAR, null),
    SYSTEM_FIELD_FCOLLECTORID(FieldCategoryEnum.BALANCE_IT, DataModelPresetLabelEnum.SYS, "fcollectorid", new MultiLangEnumBridge("凭证采集人", "BaseDataFieldEnum_21", "epm-epml-common"), DbFieldDateTypeEnum.LONG, null),
    SYSTEM_FIELD_FCOLLECTTIME(FieldCategoryEnum.BALANCE_IT, DataModelPresetLabelEnum.SYS, "fcollecttime", new MultiLangEnumBridge("凭证采集时间", "BaseDataFieldEnum_22", "epm-epml-common"), DbFieldDateTypeEnum.DATETIME, null),
    SYSTEM_FIELD_FCREATORID(FieldCategoryEnum.BALANCE_IT, DataModelPresetLabelEnum.SYS, "fcreatorid", new MultiLangEnumBridge("凭证创建人", "BaseDataFieldEnum_23", "epm-epml-common"), DbFieldDateTypeEnum.LONG, null),
    SYSTEM_FIELD_F_CREATETIME(FieldCategoryEnum.BALANCE_IT, DataModelPresetLabelEnum.SYS, "fcreatetime", new MultiLangEnumBridge("凭证创建时间", "BaseDataFieldEnum_24", "epm-epml-common"), DbFieldDateTypeEnum.DATETIME, null),
    SYSTEM_FIELD_FMODIFIERID(FieldCategoryEnum.BALANCE_IT, DataModelPresetLabelEnum.SYS, "fmodifierid", new MultiLangEnumBridge("凭证修改人", "BaseDataFieldEnum_25", "epm-epml-common"), DbFieldDateTypeEnum.LONG, null),
    SYSTEM_FIELD_FMODIFYTIME(FieldCategoryEnum.BALANCE_IT, DataModelPresetLabelEnum.SYS, "fmodifytime", new MultiLangEnumBridge("凭证修改时间", "BaseDataFieldEnum_26", "epm-epml-common"), DbFieldDateTypeEnum.DATETIME, null);

    /**
     * Null only for PRIMARY_FIELD_FID; getFieldByCategory then files that constant under a null
     * map key.
     */
    private final FieldCategoryEnum fieldCategory;
    private final DataModelPresetLabelEnum label;
    private final String field;
    /**
     * Several constants share one resource id (for example BaseDataFieldEnum_10 for both account
     * columns), so voucher and balance twins show the same display text.
     */
    private final MultiLangEnumBridge content;
    /**
     * The constants here use LONG, VARCHAR, DATETIME, TEXT, INTEGER and BIGDECIMAL.
     */
    private final DbFieldDateTypeEnum datatype;
    /**
     * The initializer value is always overwritten by the seven-argument constructor, which both
     * constructors end in; this is the only non-final field, and no method in this enum assigns
     * it.
     */
    private int dataLen = 50;
    /**
     * Stays null for every constant except BALANCE_FIELD_DIFFETC and BALANCE_FIELD_CHECKTMPL.
     */
    private final String entityName;

    /**
     * Six-argument form used by every constant except VOUCHER_FIELD_FDESCRIPTION; it forwards with
     * a fixed dataLen of 50.
     */
    BaseDataFieldEnum(FieldCategoryEnum fieldCategory, DataModelPresetLabelEnum label, String field,
                      MultiLangEnumBridge content, DbFieldDateTypeEnum datatype, String entityName){


        // Delegating here keeps all field assignments in one constructor, which the final fields
        // require to be assigned exactly once.
        this(fieldCategory, label, field, content, datatype, 50, entityName);
    }


    /**
     * Stores the given values as they are, with no checks, so a null category or entity name
     * passes straight into the constant.
     */
    BaseDataFieldEnum(FieldCategoryEnum fieldCategory, DataModelPresetLabelEnum label, String field,
                      MultiLangEnumBridge content, DbFieldDateTypeEnum datatype, int dataLen, String entityName){
        this.fieldCategory = fieldCategory;
        this.label = label;
        this.field = field;
        this.content = content;
        this.datatype = datatype;
        this.dataLen = dataLen;
        this.entityName = entityName;
    }
    /**
     * 获取所有字段按照类别分类
     */
    public static Map<FieldCategoryEnum, List<BaseDataFieldEnum>> getFieldByCategory() {
        // The fixed key "getFieldByCategory" means every call uses one cache entry, and the lambda
        // is what produces the map for that entry.
        return ThreadCache.get("getFieldByCategory", () -> {
            Map<FieldCategoryEnum, List<BaseDataFieldEnum>> fieldCategoryMap = new HashMap<>();

            for (BaseDataFieldEnum field : values()) {
                // computeIfAbsent creates a category's list the first time the category is seen
                // and appends after that, so each list keeps declaration order; for example the
                // VOUCHER_HEAD list holds seven constants from VOUCHER_FIELD_FNUMBER to
                // VOUCHER_FIELD_FBILLSTATUS, and PRIMARY_FIELD_FID ends up alone under the null
                // key, which HashMap permits.
                fieldCategoryMap.computeIfAbsent(field.getFieldCategory(), k -> new ArrayList<>()).add(field);
            }

            // The map has one key for each category that some constant uses, plus null; calling
            // get with a category that no constant uses returns null rather than an empty list.
            return fieldCategoryMap;
        });
    }

    /**
     * 通过字段key获取枚举，找不到时返回主键字段
     */
    public static BaseDataFieldEnum getFieldByField(String fieldKey) {
        // The cache key includes fieldKey, so each distinct key gets its own entry; for example
        // "faccount" is cached under "getFieldByField_faccount" and resolves to
        // VOUCHER_FIELD_FACCOUNT, and an unknown key is cached with the fallback result.
        return ThreadCache.get("getFieldByField_" + fieldKey, () -> {
            for (BaseDataFieldEnum field : values()) {
                // The scan stops at the first constant in declaration order whose key matches,
                // which is why voucher constants win over balance constants that share a key.
                if (StringUtils.equals(field.getField(), fieldKey)) {
                    return field;
                }
            }

            // Both "fid" and any unmatched key return this constant, so a caller cannot tell from
            // the result alone whether the key was found.
            return PRIMARY_FIELD_FID;
        });
    }

    /**
     * Returns null for PRIMARY_FIELD_FID, so callers switching on or dereferencing the category
     * must allow for it.
     */
    public FieldCategoryEnum getFieldCategory() {
        return fieldCategory;
    }

    /**
     * One of SYS, DIM or METRIC in the constants declared here.
     */
    public DataModelPresetLabelEnum getLabel() {
        return label;
    }

    /**
     * The column key that getFieldByField matches; it is not unique across constants.
     */
    public String getField() {
        return field;
    }

    public MultiLangEnumBridge getContent() {
        return content;
    }

    /**
     * Constants sharing a key can differ here, for example fcreatorid is VARCHAR in VOUCHER_IT and
     * LONG in BALANCE_IT.
     */
    public DbFieldDateTypeEnum getDatatype() {
        return datatype;
    }

    /**
     * Non-null only for the difference-type and check-template dimension constants.
     */
    public String getEntityName() {
        return entityName;
    }

    /**
     * Returns 500 for VOUCHER_FIELD_FDESCRIPTION and 50 for every other constant, whatever its
     * data type.
     */
    public int getDataLen() {
        return dataLen;
    }
}
