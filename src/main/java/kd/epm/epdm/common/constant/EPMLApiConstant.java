/*
 * Result codes and per-call record limits for the voucher API, with each limit set to 10000.
 */
package kd.epm.epdm.common.constant;

public class EPMLApiConstant {

	public static final String SUCCESS_CODE = "200";

	// 400 表示拦截的提示
	public static final String ERROR_CODE_400 = "400";

	/**
	 * 批量新增凭证接口 最大数量
	 */
	public static final int VOUCHER_MAX_ADD_COUNT = 10000;

	/**
	 * 批量删除凭证接口 最大数量
	 */
	public static final int VOUCHER_MAX_DELETE_COUNT = 10000;

}
