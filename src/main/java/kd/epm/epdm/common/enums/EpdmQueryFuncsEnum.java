/*
 * Catalogs the functions a query expression may call. Each constant carries localized help text
 * (purpose, parameters, return value and example), a syntax string, its comma-separated argument
 * types and a return data type. Static lookups resolve a name in several ways: exactly (exists),
 * ignoring case with errors on failure (getBy), as a fragment of a larger upper-cased string
 * (inString), or by substring over name and purpose (search). syntaxChecker delegates to the
 * constant's IFunc when one is set and otherwise passes. The invokeBy methods call a public
 * no-argument getter by name through reflection, so help text can be read section by section
 * without a switch.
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
import kd.epm.epdm.common.analytics.funcs.NowFunc;
import kd.epm.epdm.common.analytics.funcs.SyntaxCheckerResult;

public enum EpdmQueryFuncsEnum {

    /**
     * Every constant passes its values in this order: the IFunc checker or null, purpose, syntax
     * string, parameter help, return help, example, comma-separated argument types and return data
     * type.
     */
    LEN(null, new MultiLangEnumBridge("计算字符串中的字符个数。", "EpdmQueryFuncsEnum_1", "epm-epbs-common"),
            "LEN(str)", new MultiLangEnumBridge("str 目标字符串。", "EpdmQueryFuncsEnum_2", "epm-epbs-common"),
            new MultiLangEnumBridge("整数", "EpdmQueryFuncsEnum_3", "epm-epbs-common"),
            new MultiLangEnumBridge("例1：LEN(\"ABCDE\")，返回值为5。<br />例2：LEN(\"BOS轻分析\")，返回值为6。", "EpdmQueryFuncsEnum_41", "epm-epml-common"),
                         "varchar", DataModelFieldDataTypeEnum.INTEGER),

    LOWER(null, new MultiLangEnumBridge("将字符串中的所有大写字母转换为小写字母。", "EpdmQueryFuncsEnum_1", "epm-epml-common"),
            "LOWER(str)", new MultiLangEnumBridge("str 目标字符串。", "EpdmQueryFuncsEnum_2", "epm-epml-common"),
            new MultiLangEnumBridge("大写字母替换成小写字母后的字符串。", "EpdmQueryFuncsEnum_3", "epm-epml-common"),
            new MultiLangEnumBridge("LOWER(\"ABCDE\")，返回值为“abcde”。", "EpdmQueryFuncsEnum_4", "epm-epml-common"),
                        "varchar", DataModelFieldDataTypeEnum.VARCHAR),

    TRIM(null, new MultiLangEnumBridge("去除字符串前后的空格。", "EpdmQueryFuncsEnum_5", "epm-epml-common"),
            "TRIM(str)", new MultiLangEnumBridge("str 目标字符串。", "EpdmQueryFuncsEnum_2", "epm-epml-common"),
            new MultiLangEnumBridge("字符串", "EpdmQueryFuncsEnum_6", "epm-epml-common"),
            new MultiLangEnumBridge("TRIM(\"ABD\")，返回值为“ABD”。", "EpdmQueryFuncsEnum_7", "epm-epml-common"),
                        "varchar", DataModelFieldDataTypeEnum.VARCHAR),

    UPPER(null, new MultiLangEnumBridge("将字符串中的所有小写字母转换为大写字母。", "EpdmQueryFuncsEnum_8", "epm-epml-common"),
            "UPPER(str)", new MultiLangEnumBridge("str 目标字符串。", "EpdmQueryFuncsEnum_2", "epm-epml-common"),
            new MultiLangEnumBridge("小写字母替换成大写字母后的字符串。", "EpdmQueryFuncsEnum_9", "epm-epml-common"),
            new MultiLangEnumBridge("UPPER(\"abcde\")，返回值为“ABCDE”。", "EpdmQueryFuncsEnum_10", "epm-epml-common"),
                        "varchar", DataModelFieldDataTypeEnum.VARCHAR),

    /**
     * NOW is the only constant with an IFunc, so it alone gets a real syntax check; its empty type
     * list matches its zero arguments.
     */
    NOW(new NowFunc(), new MultiLangEnumBridge("返回包含当前日期和时间的日期对象。", "EpdmQueryFuncsEnum_11", "epm-epml-common"),
            "NOW()", new MultiLangEnumBridge("无参数", "EpdmQueryFuncsEnum_12", "epm-epml-common"),
            new MultiLangEnumBridge("当前时间", "EpdmQueryFuncsEnum_13", "epm-epml-common"),
            new MultiLangEnumBridge("NOW()，返回当前时间。", "EpdmQueryFuncsEnum_14", "epm-epml-common"),
                        "", DataModelFieldDataTypeEnum.DATETIME),

    /**
     * The three argument types line up one-to-one with boolExp, exp1 and exp2.
     */
    IF(null, new MultiLangEnumBridge("根据条件返回相应值。", "EpdmQueryFuncsEnum_111", "epm-epml-common"),
            "IF(boolExp, exp1, exp2)",
            new MultiLangEnumBridge("boolExp 计算结果为true或false的逻辑表达式。<br />exp1 条件为真时所要返回的值。<br />exp2 条件为假时所要返回的值。", "EpdmQueryFuncsEnum_115", "epm-epml-common"),
            new MultiLangEnumBridge("exp1或exp2的值", "EpdmQueryFuncsEnum_116", "epm-epml-common"),
            new MultiLangEnumBridge("IF(1>0, \"A\", \"B\")，返回值为“A”。", "EpdmQueryFuncsEnum_117", "epm-epml-common"),
                        "boolean,varchar,varchar", DataModelFieldDataTypeEnum.VARCHAR),


    ABS(null, new MultiLangEnumBridge("返回数字的绝对值。", "EpdmQueryFuncsEnum_15", "epm-epml-common"),
            "ABS(number)", new MultiLangEnumBridge("number 需要计算其绝对值的实数。", "EpdmQueryFuncsEnum_16", "epm-epml-common"),
            new MultiLangEnumBridge("正实数", "EpdmQueryFuncsEnum_17", "epm-epml-common"),
            new MultiLangEnumBridge("例1：ABS(2)，2的绝对值2。<br />例2：ABS(-2)，-2的绝对值2。", "EpdmQueryFuncsEnum_18", "epm-epml-common"),
                    "number", DataModelFieldDataTypeEnum.DECIMAL),

    /**
     * There are two argument types: the value, then an integer digit count, which the help text
     * allows to be negative.
     */
    ROUND(null, new MultiLangEnumBridge("对数字按指定位数进行四舍五入。", "EpdmQueryFuncsEnum_19", "epm-epml-common"),
            "ROUND(number, numDigits)",
            new MultiLangEnumBridge("number 需要进行四舍五入的数字。<br />numDigits 指定的位数，按此位数进行四舍五入。可以取负数，表示小数点左侧。", "EpdmQueryFuncsEnum_20", "epm-epml-common"),
            new MultiLangEnumBridge("浮点小数", "EpdmQueryFuncsEnum_21", "epm-epml-common"),
            new MultiLangEnumBridge("例1：ROUND(2.15, 1)，将2.15 四舍五入到一个小数位2.2。<br />例2：ROUND(2.149, 1)，将2.149 四舍五入到一个小数位2.1。<br />例3：ROUND(-1.475,2)，将-1.475 四舍五入到两小数位-1.48。<br />例4：ROUND(21.5,-1)，将21.5 四舍五入到小数点左侧一位20。", "EpdmQueryFuncsEnum_22", "epm-epml-common"),
                    "number,integer", DataModelFieldDataTypeEnum.DECIMAL),

    /**
     * Only one argument type is listed, although the syntax shows an arithmetic expression of
     * several numbers as the argument.
     */
    COLASMD(null, new MultiLangEnumBridge("同行之间四则运算", "EpdmQueryFuncsEnum_23", "epm-epml-common"),
            "COLASMD(number1+number2-number3)",
            new MultiLangEnumBridge("参数运算的实数", "EpdmQueryFuncsEnum_24", "epm-epml-common"),
            new MultiLangEnumBridge("实数", "EpdmQueryFuncsEnum_25", "epm-epml-common"),
            new MultiLangEnumBridge("COLASMD(1+2+3)， 返回6。", "EpdmQueryFuncsEnum_26", "epm-epml-common"),
                    "number", DataModelFieldDataTypeEnum.DECIMAL),

    /**
     * The lone semicolon ends the constant list, so a new function goes in as another entry above
     * it.
     */
    ;

	/**
	 * This is the per-function syntax checker; when it is null, syntaxChecker reports success
	 * without inspecting the script.
	 */
	private final IFunc impl;

	/**
	 * func, use, params, returns and example hold fixed section labels built in the constructor,
	 * while the matching *Remark fields hold per-function content.
	 */
	private final MultiLangEnumBridge func;
	private final MultiLangEnumBridge funcRemark;
	private final MultiLangEnumBridge use;
	/**
	 * The syntax string is plain text rather than a localized bridge, so getUseRemark returns it
	 * exactly as given.
	 */
	private final String useRemark;
	private final MultiLangEnumBridge params;
	private final MultiLangEnumBridge paramsRemark;
	private final MultiLangEnumBridge returns;
	private final MultiLangEnumBridge returnsRemark;
	private final MultiLangEnumBridge example;
	private final MultiLangEnumBridge exampleRemark;
	/**
	 * Argument types are listed in parameter order, for example "number,integer" for ROUND; the
	 * list is empty for NOW.
	 */
	private final String paramTypes;
	/**
	 * This is the data type of the function's result, read through getrType.
	 */
	private final DataModelFieldDataTypeEnum rType;

	/**
	 * The whole script goes to impl when one is set. With impl null, as for every constant except
	 * NOW, the method returns a result constructed with true.
	 */
	public SyntaxCheckerResult syntaxChecker(String script) {
		if (null != impl) {
			return impl.syntaxChecker(script);
		}
		return new SyntaxCheckerResult(true);
	}

    EpdmQueryFuncsEnum(IFunc impl, MultiLangEnumBridge funcRemark, String useRemark,
                       MultiLangEnumBridge paramsRemark, MultiLangEnumBridge returnsRemark,
                       MultiLangEnumBridge exampleRemark, String paramTypes, DataModelFieldDataTypeEnum rType) {
        this.impl = impl;
        this.rType = rType;
        this.paramTypes = paramTypes;
		// The label bridges are the same for every constant but are built anew for each one, so
		// each enum value holds its own instances.
		this.func = new MultiLangEnumBridge("功能：", "EpdmQueryFuncsEnum_27", "epm-epml-common");
		this.funcRemark = funcRemark;
		this.use = new MultiLangEnumBridge("语法：", "EpdmQueryFuncsEnum_28", "epm-epml-common");
		this.useRemark = useRemark;
        this.params = new MultiLangEnumBridge("参数：", "EpdmQueryFuncsEnum_29", "epm-epml-common");
        this.paramsRemark = paramsRemark;
        this.returns = new MultiLangEnumBridge("返回值：", "EpdmQueryFuncsEnum_30", "epm-epml-common");
		this.returnsRemark = returnsRemark;
		this.example = new MultiLangEnumBridge("示例：", "EpdmQueryFuncsEnum_31", "epm-epml-common");
		this.exampleRemark = exampleRemark;
	}

	/**
	 * Matching is case-sensitive and exact on the constant name: "ROUND" is found, "round" is not,
	 * and null yields false.
	 */
	public static boolean exists(String name) {
		EpdmQueryFuncsEnum[] funcs = EpdmQueryFuncsEnum.values();
		for (EpdmQueryFuncsEnum func : funcs) {
			if (func.name().equals(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Unlike exists, matching ignores case, so "round" returns ROUND. Empty or null input and
	 * unknown names both raise KDBizException with localized text rather than returning null.
	 */
	public static EpdmQueryFuncsEnum getBy(String name) {
		if (StringUtils.isEmpty(name)) {
			throw new KDBizException(
					ResManager.loadKDString("函数名称不能为空。", "EpdmQueryFuncsEnum_32", "epm-epml-common", new Object[0]));
		}
		EpdmQueryFuncsEnum[] funcs = EpdmQueryFuncsEnum.values();
		for (EpdmQueryFuncsEnum func : funcs) {
			if (func.name().equalsIgnoreCase(name)) {
				return func;
			}
		}
		// The unknown name is formatted into the localized message through its %s placeholder.
		throw new KDBizException(String.format(
				ResManager.loadKDString("暂不支持函数：%s", "EpdmQueryFuncsEnum_33", "epm-epml-common", new Object[0]),
				name));
	}

	/**
	 * Reports whether any function name appears at the start or end of the upper-cased string, or
	 * between underscores in the middle.
	 */
	public static boolean inString(String s) {
		if (StringUtils.isEmpty(s)) {
			return false;
		}
		s = s.toUpperCase(Locale.ROOT);
		EpdmQueryFuncsEnum[] funcs = EpdmQueryFuncsEnum.values();
		for (EpdmQueryFuncsEnum func : funcs) {
			// For example, "sum_abs_x" becomes "SUM_ABS_X", which contains "_ABS_", so the result
			// is true. "ABSX" is also true because it starts with "ABS", since the start and end
			// tests need no word boundary.
			if (s.startsWith(func.name()) || s.endsWith(func.name()) || s.contains("_" + func.name() + "_")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns every constant whose name or localized purpose contains the upper-cased match, in
	 * declaration order; empty or null input gives an empty list.
	 */
	public static List<EpdmQueryFuncsEnum> search(String match) {
		List<EpdmQueryFuncsEnum> rs = new ArrayList<EpdmQueryFuncsEnum>(EpdmQueryFuncsEnum.values().length);
		if (StringUtils.isEmpty(match)) {
			return rs;
		}
		// The match is upper-cased once and tested against both the constant name and the
		// upper-cased localized purpose text.
		match = match.toUpperCase(Locale.ROOT);
		EpdmQueryFuncsEnum[] funcs = EpdmQueryFuncsEnum.values();
		for (EpdmQueryFuncsEnum func : funcs) {
			// For example, "ro" becomes "RO" and matches ROUND by name; the purpose text is
			// upper-cased too, so any Latin letters in it compare without regard to case.
			if (func.name().contains(match) || func.getFuncRemark().toUpperCase(Locale.ROOT).contains(match)) {
				rs.add(func);
			}
		}
		return rs;
	}

	/**
	 * valueOf finds the constant; it is case-sensitive and throws IllegalArgumentException for an
	 * unknown name. The named public no-argument method is then called and its result cast to
	 * String, and reflection exceptions propagate to the caller.
	 */
	public static String invokeBy(String name, String method)
			throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
		EpdmQueryFuncsEnum func = EpdmQueryFuncsEnum.valueOf(name);
		return (String) func.getClass().getMethod(method).invoke(func);
	}

	/**
	 * This makes the same reflective call on this constant. Any failure is rethrown as
	 * KDBizException carrying the original message, including a missing method or a non-String
	 * result such as getrType's.
	 */
	public String invokeBy(String method) {
		try {
			return (String) this.getClass().getMethod(method).invoke(this);
		} catch (Exception e) {
			throw new KDBizException(e.getMessage());
		}
	}

	/**
	 * The label getters and their *Remark partners return the bridge's description text; these
	 * public no-argument String getters are the methods invokeBy can call by name.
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

    /**
     * This getter does not return a String, so reading it through invokeBy fails.
     */
    public DataModelFieldDataTypeEnum getrType() {
        return rType;
    }

    public String getParamTypes() {
        return paramTypes;
    }
}
