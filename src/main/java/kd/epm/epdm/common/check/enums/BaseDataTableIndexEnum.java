/*
 * Describes indexes on the voucher, check summary, check detail, balance and elimination tables.
 * Each constant pairs an index name with an ordered list of column keys, and five static getters
 * group the fifteen constants by table, each constant in exactly one group. The column order is
 * the order of a composite index, so reordering changes which filters the index can serve.
 */
package kd.epm.epdm.common.check.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 基础数据及大数据量表的索引枚举
 */
public enum BaseDataTableIndexEnum {

    /*凭证表索引*/
    /*凭证初始化时分批查询语句*/
    IDX_VOUCHER_QUERY("IDX_V_Q", Arrays.asList("fperiod", "fentity", "flcp")),
    /*收集时凭证过滤条件*/
    IDX_VOUCHER_FILTER("IDX_V_F", Collections.singletonList("faccount")),
    /*勾稽结果汇总表索引*/
    /*获取勾稽结果数据*/
    IDX_CHECKRECORDSUM_QUERY("IDX_S_Q", Arrays.asList("fperiod", "fchecktmplid")),
    /**
     * Single-column indexes on fentity and flcp cover filters that do not start with fperiod,
     * which the composite query index cannot match by its leading column.
     */
    IDX_CHECKRECORDSUM_FENTITY("IDX_S_FENTITY", Collections.singletonList("fentity")),
    IDX_CHECKRECORDSUM_FLCP("IDX_S_FLCP", Collections.singletonList("flcp")),
    /*勾稽结果明细表索引*/
    /*获取勾稽结果数据*/
    IDX_CHECKRECORDDT_QUERY("IDX_D_Q", Arrays.asList("fperiod", "fchecktmplid")),
    IDX_CHECKRECORDDT_FENTITY("IDX_D_FENTITY", Collections.singletonList("fentity")),
    IDX_CHECKRECORDDT_FLCP("IDX_D_FLCP", Collections.singletonList("flcp")),
    IDX_CHECKRECORDDT_MAINQUERY("IDX_DM_Q", Collections.singletonList("fmainrecordid")),

    /*余额结果表索引*/
    /*获取余额表结果*/
    IDX_BALANCE_QUERY("IDX_B_Q", Arrays.asList("fperiod", "checktmpl")),
    IDX_BALANCE_FENTITY("IDX_B_FENTITY", Collections.singletonList("fentity")),
    IDX_BALANCE_FLCP("IDX_B_FLCP", Collections.singletonList("flcp")),

    /*勾稽底稿表*/
    IDX_ELIM_QUERY("IDX_E_Q", Arrays.asList("fperiod", "fbelongorg")),

    /**
     * Three-column composite; by leftmost-prefix matching it also covers filters on
     * forgstructplanid alone or on forgstructplanid with checktmpl.
     */
    IDX_ELIM_FILTER("IDX_E_F", Arrays.asList("forgstructplanid", "checktmpl", "felimid")),

    IDX_ELIM_MAINQUERY("IDX_EM_Q", Collections.singletonList("fmainrecordid"));

    private String indexName;
    //字段顺序很重要
    private List<String> fieldKeys;

    /**
     * Arrays.asList and Collections.singletonList give fixed-size lists, so getFieldKeys callers
     * cannot add or remove keys.
     */
    BaseDataTableIndexEnum(String indexname, List<String> fieldKeys) {
        this.indexName = indexname;
        this.fieldKeys = fieldKeys;
    }

    public String getIndexName() {
        return indexName;
    }

    public List<String> getFieldKeys() {
        return fieldKeys;
    }

    /**
     * Each getter builds a new array on every call, so changing one caller's array does not affect
     * another caller.
     */
    public static BaseDataTableIndexEnum[] getVoucherIndex() {
        return new BaseDataTableIndexEnum[]{IDX_VOUCHER_QUERY, IDX_VOUCHER_FILTER};
    }

    public static BaseDataTableIndexEnum[] getCheckRecordSumIndex() {
        return new BaseDataTableIndexEnum[]{IDX_CHECKRECORDSUM_QUERY, IDX_CHECKRECORDSUM_FENTITY, IDX_CHECKRECORDSUM_FLCP};
    }

    public static BaseDataTableIndexEnum[] getCheckRecordIndex() {
        return new BaseDataTableIndexEnum[]{IDX_CHECKRECORDDT_QUERY, IDX_CHECKRECORDDT_FENTITY, IDX_CHECKRECORDDT_FLCP, IDX_CHECKRECORDDT_MAINQUERY};
    }

    public static BaseDataTableIndexEnum[] getBalanceIndex() {
        return new BaseDataTableIndexEnum[]{IDX_BALANCE_QUERY, IDX_BALANCE_FENTITY, IDX_BALANCE_FLCP};
    }

    public static BaseDataTableIndexEnum[] getElimIndex() {
        return new BaseDataTableIndexEnum[]{IDX_ELIM_QUERY, IDX_ELIM_FILTER, IDX_ELIM_MAINQUERY};
    }

}
