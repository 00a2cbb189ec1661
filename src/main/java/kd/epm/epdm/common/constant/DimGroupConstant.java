/*
 * Holds the dimension-number strings that name dimension groups: the core dimensions, the process
 * members, and the extension and custom dimension codes. Each value is a plain public static final
 * String, so it is compared by value.
 */
package kd.epm.epdm.common.constant;

/**
 * 维度组常量类
 */
public class DimGroupConstant {
	
	public final static String E_Entity = "Entity";// 主体
	public final static String S_Scenario = "Scenario";// 情景
	public final static String Y_Year = "Year";// 年
	public final static String P_Period = "Period";// 月
	public final static String C_Currency = "Currency";// 币种
	public final static String IC_InternalCompany = "InternalCompany";// 内部公司
	public final static String AT_AuditTrail = "AuditTrail";// 数据审计维度
	public final static String AC_Account = "Account";// 科目
	public final static String MY_MyCompany = "MyCompany";// 组织对应科目
	public final static String MP_MultiGAAP = "MultiGAAP";// 多准则
	/**
	 * Shares the AC_ prefix with AC_Account but holds a separate value, DataSort.
	 */
	public final static String AC_DataSort = "DataSort";//基础数据分类
	
	// 流程
	public final static String BP_Process = "Process";// 流程
	public final static String BP_ChangeType = "ChangeType";
	public final static String BP_EIRpt = "EIRpt";
	/**
	 * BP_IRPT holds "IRpt", in mixed case despite the all-caps constant name.
	 */
	public final static String BP_IRPT = "IRpt";  
	public final static String BP_RADJ = "RAdj"; 
	public final static String BP_ERADJ = "ERAdj";
	// 扩展维度、自定义维度
	public final static String C_EC = "EC";
	public final static String C_DC = "DC";

}
