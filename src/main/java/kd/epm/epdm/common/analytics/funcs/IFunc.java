package kd.epm.epdm.common.analytics.funcs;

/**
 * 查询表达式中的函数：先检查写法，再取值。
 *
 * @param <T> 函数的取值类型
 */
public interface IFunc<T> {

	/**
	 * 分析公式
	 * @param script 需要分析的公式串
	 * @return 分析结果，通过或带错误信息的不通过
	 */
	SyntaxCheckerResult syntaxChecker(String script);

	/**
	 * 计算公式
	 * @param script 公式串
	 * @return 函数的值
	 */
	T access(String script);
}
