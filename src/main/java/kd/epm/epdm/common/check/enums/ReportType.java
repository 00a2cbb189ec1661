/*
 * Ties each report type to the main model type it reads. It also holds an optional detail model
 * type, and null there marks a summary-only report. Only checkDetailReport and elimDetailReport
 * set a detail type, and elimDetailReport uses ELIMINATE for both main and detail.
 */
package kd.epm.epdm.common.check.enums;

/**
 * 主表 detail 明细类型 或者不配就是汇总的
 */
public enum ReportType {

    /**
     * 校验汇总表
     *
     * 主表：校验结果汇总表
     */
    checkSumReport(CheckMainModelTypeEnum.CHECKSUM,null),
    /**
     * 校验明细表
     *
     * 主表：校验结果汇总表
     * 明细表：校验结果明细表
     */
    checkDetailReport(CheckMainModelTypeEnum.CHECKSUM, CheckMainModelTypeEnum.CHECKDETAIL),

    /**
     * 试算平衡表
     *
     * 主表：试算平衡表汇总表
     */
    balanceReport(CheckMainModelTypeEnum.BALANCE,null),

    /**
     * 抵消表
     *
     * 主表：抵消表
     */
    elimReport(CheckMainModelTypeEnum.ELIMINATE,null),

    /**
     * 抵消表 同主表
     */
    elimDetailReport(CheckMainModelTypeEnum.ELIMINATE,CheckMainModelTypeEnum.ELIMINATE),
    ;

    private final CheckMainModelTypeEnum mianModelTypeEnum;
    /**
     * Null for checkSumReport, balanceReport and elimReport, so callers must null-check before
     * using it.
     */
    private final CheckMainModelTypeEnum detailModelTypeEnum;

    ReportType(CheckMainModelTypeEnum mianModelTypeEnum, CheckMainModelTypeEnum detailModelTypeEnum) {
        this.mianModelTypeEnum = mianModelTypeEnum;
        this.detailModelTypeEnum = detailModelTypeEnum;
    }

    public CheckMainModelTypeEnum getMianModelTypeEnum() {
        return mianModelTypeEnum;
    }

    public CheckMainModelTypeEnum getDetailModelTypeEnum() {
        return detailModelTypeEnum;
    }
}
