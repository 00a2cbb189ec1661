/*
 * Describes the five aggregate functions offered for grouped data queries. Each constant bundles
 * multilingual help text, a syntax string, a parameter type tag and a result data type. Static
 * helpers find functions by name: exists matches exactly, getBy ignores case and throws
 * KDBizException on empty or unknown names, inString spots a function name inside a field-like
 * string, and search filters by name or description. The two invokeBy methods use reflection to
 * call a public no-argument getter chosen by its name, so a caller can pick which piece of help
 * text to read with a string such as "getExampleRemark".
 */
package kd.epm.epdm.common.enums;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.util.StringUtils;
import kd.epm.epbs.common.enums.MultiLangEnumBridge;
import kd.epm.epbs.common.enums.epdm.DataModelFieldDataTypeEnum;
import kd.epm.epdm.common.analytics.funcs.IFunc;
import kd.epm.epdm.common.analytics.funcs.SyntaxCheckerResult;

public enum DataQueryGroupActionDescEnum {
	/**
	 * Arguments run impl, function description, syntax, parameter description, return description,
	 * example, parameter type tag, result type. COUNT alone pairs the "varchar" tag with an
	 * INTEGER result, while the other four use "number" with DECIMAL.
	 */
	COUNT(
			null,
			new MultiLangEnumBridge("count函数返回结果为数据的行记录数，且表达式的值为null时不会计数。",
					"DataQueryGroupActionDescEnum_1","epm-epml-common"
			),
			"COUNT(exp)", new MultiLangEnumBridge("exp 表达式。","DataQueryGroupActionDescEnum_2","epm-epml-common"),
			new MultiLangEnumBridge("","EpdmQueryFuncsEnum_3",
					"epm-epml-common"),new MultiLangEnumBridge("COUNT([ABCDE]),返回\"ABCDE\"字段对应的。","DataQueryGroupActionDescEnum_3","epm-epml-common"),"varchar",DataModelFieldDataTypeEnum.INTEGER),
	AVG(
			null,
			new MultiLangEnumBridge("返回数值表达式所有值的平均值，忽略null值。",
					"DataQueryGroupActionDescEnum_4","epm-epml-common"
			),
			"AVG(exp)", new MultiLangEnumBridge("exp 数值表达式。","DataQueryGroupActionDescEnum_5","epm-epml-common"),
			new MultiLangEnumBridge("","EpdmQueryFuncsEnum_3",
					"epm-epml-common"),new MultiLangEnumBridge("AVG([ABCDE])，返回\"ABCDE\"字段对应的所有非空值的平均值。","DataQueryGroupActionDescEnum_6","epm-epml-common"),"number",DataModelFieldDataTypeEnum.DECIMAL),

	MAX(
			null,new MultiLangEnumBridge("MAX函数返回数值表达式所有值的最大值。",
					"DataQueryGroupActionDescEnum_7","epm-epml-common")
			,
			"MAX(exp)", new MultiLangEnumBridge("exp 数值表达式。","DataQueryGroupActionDescEnum_5","epm-epml-common"),
			new MultiLangEnumBridge("","EpdmQueryFuncsEnum_3",
					"epm-epml-common"),new MultiLangEnumBridge("MAX([ABCDE])，返回\"ABCDE\"字段对应值的最大值。","DataQueryGroupActionDescEnum_8","epm-epml-common"),"number",DataModelFieldDataTypeEnum.DECIMAL),

	MIN(
			null, new MultiLangEnumBridge("返回数值表达式所有值的最小值。",
					"DataQueryGroupActionDescEnum_9","epm-epml-common"
			),
			"MIN(exp)", new MultiLangEnumBridge("exp 数值表达式。","DataQueryGroupActionDescEnum_5","epm-epml-common"),
			new MultiLangEnumBridge("","EpdmQueryFuncsEnum_3",
					"epm-epml-common"),new MultiLangEnumBridge("MIN([ABCDE])，返回\"ABCDE\"字段对应值的最小值。","DataQueryGroupActionDescEnum_10","epm-epml-common"),"number",DataModelFieldDataTypeEnum.DECIMAL),
	SUM(
			null,
			new MultiLangEnumBridge("返回数值表达式所有值的总计，忽略null值。",
					"DataQueryGroupActionDescEnum_11","epm-epml-common"
			),
			"SUM(exp)", new MultiLangEnumBridge("exp 数值表达式。","DataQueryGroupActionDescEnum_5","epm-epml-common"),
			new MultiLangEnumBridge("","EpdmQueryFuncsEnum_3",
					"epm-epml-common"),new MultiLangEnumBridge("SUM([ABCDE])，返回\"ABCDE\"字段对应的所有非空值的总和。","DataQueryGroupActionDescEnum_12","epm-epml-common"),"number",DataModelFieldDataTypeEnum.DECIMAL);


	/**
	 * Every constant passes null here, so syntaxChecker reaches its fallback for each of them.
	 */
	private final IFunc impl;
	private final MultiLangEnumBridge func;
	private final MultiLangEnumBridge funcRemark;
	private final MultiLangEnumBridge use;
	/**
	 * A plain String, unlike the other remarks, so the syntax text such as "SUM(exp)" is returned
	 * as written, with no language lookup.
	 */
	private final String useRemark;
	private final MultiLangEnumBridge params;
	private final MultiLangEnumBridge paramsRemark;
	private final MultiLangEnumBridge returns;
	private final MultiLangEnumBridge returnsRemark;
	private final MultiLangEnumBridge example;
	private final MultiLangEnumBridge exampleRemark;
	/**
	 * Free-text tag for the argument type, either "varchar" or "number" in the shown constants;
	 * nothing in this enum parses it.
	 */
	private final String paramTypes;

	private final DataModelFieldDataTypeEnum rType;

	DataQueryGroupActionDescEnum(IFunc impl, MultiLangEnumBridge funcRemark, String useRemark, MultiLangEnumBridge paramsRemark,
								 MultiLangEnumBridge returnsRemark, MultiLangEnumBridge exampleRemark,String paramTypes,DataModelFieldDataTypeEnum rType) {
		this.impl = impl;
		this.rType=rType;
		this.paramTypes=paramTypes;
		// The five heading fields are built from fixed keys, so they are identical across
		// constants; only the remark fields set from arguments differ.
		this.func = new MultiLangEnumBridge("功能：",
				"DataQueryGroupActionDescEnum_13","epm-epml-common");
		this.funcRemark = funcRemark;

		this.use = new MultiLangEnumBridge("语法：",
				"DataQueryGroupActionDescEnum_14","epm-epml-common");
		this.useRemark = useRemark;

		this.params = new MultiLangEnumBridge("参数：","DataQueryGroupActionDescEnum_15","epm-epml-common");
		this.paramsRemark = paramsRemark;

		this.returns = new MultiLangEnumBridge("返回值：","DataQueryGroupActionDescEnum_16","epm-epml-common");
		this.returnsRemark = returnsRemark;
		this.example = new MultiLangEnumBridge("示例：",
				"DataQueryGroupActionDescEnum_17","epm-epml-common");
		this.exampleRemark = exampleRemark;
	}
	/**
	 * 分析公式
	 * @param script 需要分析的公式串
	 * @return 分析结果，详见 SyntaxCheckerResult 文档
	 */
	public SyntaxCheckerResult syntaxChecker(String script) {
		// A function with its own IFunc delegates the check; without one, any script is reported
		// as valid.
		if (null != impl) {
			return impl.syntaxChecker(script);
		}

		return new SyntaxCheckerResult(true);
	}

	/**
	 * 判断 name 对应的函数是否存在
	 * @param name 函数名称
	 * @return 函数名称存在，返回 true，否则 false
	 */
	public static boolean exists(String name) {
		// Match is exact and case-sensitive, unlike getBy: "SUM" is found but "sum" is not, and
		// null gives false because equals(null) is false.
		for (DataQueryGroupActionDescEnum func : values()) {
			if (func.name().equals(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取 name 对应的函数，未支持则抛出异常
	 * @param name 待查询函数名称
	 * @return 已支持的函数
	 */
	public static DataQueryGroupActionDescEnum getBy(String name) {
		if (StringUtils.isEmpty(name)) {
			throw new KDBizException(ResManager.loadKDString("函数名称不能为空。",
					"DataQueryGroupActionDescEnum_18","epm-epml-common"));
		}
		for (DataQueryGroupActionDescEnum func : values()) {
			// Case is ignored here, so "avg" and "Avg" both resolve to AVG.
			if (func.name().equalsIgnoreCase(name)) {
				return func;
			}
		}
		// Reaching this line means no constant matched; the unmatched name fills the localized
		// "%s" template so the message shows which function is unsupported.
		throw new KDBizException(String.format(
				ResManager.loadKDString("暂不支持函数：%s",
						"DataQueryGroupActionDescEnum_19","epm-epml-common"), name));
	}

	/**
	 * 判断 s 中是否包含已支持的函数，包含则返回 true，不包含则返回 false
	 * @param s 待判断的字符串
	 * @return 包含已支持函数则返回 true，否则返回 false
	 */
	public static boolean inString(String s) {
		if (StringUtils.isEmpty(s)) {
			return false;
		}
		// Upper-casing with Locale.ROOT keeps the result independent of the default locale, which
		// matters for "min" under Turkish rules, where "i" would not become "I"; constant names
		// are upper case, so the test becomes case-insensitive.
		s = s.toUpperCase(Locale.ROOT);
		for (DataQueryGroupActionDescEnum func : values()) {
			// Three ways to match: prefix ("SUM_AMOUNT" for SUM), suffix ("TOTAL_MAX" for MAX), or
			// an underscore-bounded middle part ("A_AVG_B" for AVG); the prefix and suffix tests
			// need no underscore, so "SUMMARY" matches SUM as well.
			if (s.startsWith(func.name())
					|| s.endsWith(func.name())
					|| s.contains("_" + func.name() + "_")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 查询匹配 match 且已支持的函数列表
	 * @param match 待查询的字符串
	 * @return 匹配的已支持函数列表
	 */
	public static List<DataQueryGroupActionDescEnum> search(String match) {
		// Sized to the number of constants, the most the list can hold; an empty match returns
		// this empty list rather than every function.
		List<DataQueryGroupActionDescEnum> rs = new ArrayList<>(values().length);
		if (StringUtils.isEmpty(match)) {
			return rs;
		}
		match = match.toUpperCase(Locale.ROOT);
		// Any substring counts: a query of "m" returns MAX, MIN and SUM by name alone, plus any
		// function whose description contains it.
		for (DataQueryGroupActionDescEnum func : values()) {
			// The upper-cased match is tested against both the constant name and the localized
			// upper-cased description text.
			if (func.name().contains(match) || func.getFuncRemark().toUpperCase(Locale.ROOT).contains(match)) {
				rs.add(func);
			}
		}
		return rs;
	}

	/**
	 * 执行 name 函数的 method 方法
	 * @param name 待执行函数名称
	 * @param method 待执行函数方法
	 * @return 调用函数方法得到的执行结果
	 * @throws NoSuchMethodException 无此方法
	 * @throws InvocationTargetException 调用目标异常
	 * @throws IllegalAccessException 异常
	 */
	public static String invokeBy(String name, String method) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException {
		// valueOf needs the exact constant name, so "sum" throws IllegalArgumentException here,
		// unlike getBy; the method must be public and take no arguments, e.g. "getParamsRemark".
		DataQueryGroupActionDescEnum func = DataQueryGroupActionDescEnum.valueOf(name);
		// The cast limits method to getters returning String, such as getUseRemark; reflection
		// exceptions reach the caller unchanged.
		return (String) func.getClass().getMethod(method).invoke(func);
	}

	/**
	 * 执行当前函数的 method 方法
	 * @param method 待执行的函数方法
	 * @return 调用函数方法得到的执行结果
	 */
	public String invokeBy(String method) {
		try {
			// Same lookup as the static overload but on this constant; getMethod also finds
			// inherited public methods such as name or toString.
			return (String) this.getClass().getMethod(method).invoke(this);
		} catch (Exception e) {
			// Every failure, including a missing method or a failed cast, becomes a KDBizException
			// carrying only the original message; the cause is not attached.
			throw new KDBizException(e.getMessage());
		}
	}

	/**
	 * Label getters return the shared heading text and remark getters the per-function text, both
	 * read from the bridge on every call rather than stored.
	 */
	public String getFunc() {
		return func.getDescription();
	}

	public String getFuncRemark() {
		return funcRemark.getDescription();
	}

	public String getUse() {
		return use.getDescription();
	}

	public String getUseRemark() {
		return useRemark;
	}

	public String getParams() {
		return params.getDescription();
	}

	public String getParamsRemark() {
		return paramsRemark.getDescription();
	}

	public String getExample() {
		return example.getDescription();
	}

	public String getExampleRemark() {
		return exampleRemark.getDescription();
	}

	public String getReturns() {
		return returns.getDescription();
	}

	public String getReturnsRemark() {
		return returnsRemark.getDescription();
	}

	public DataModelFieldDataTypeEnum getrType() {
		return rType;
	}

	public String getParamTypes() {
		return paramTypes;
	}
}
