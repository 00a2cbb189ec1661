/*
 * Implements a NOW function: syntaxChecker accepts only the exact text NOW(), in any letter case,
 * and access returns the current time whatever script it is given.
 */
package kd.epm.epdm.common.analytics.funcs;

import java.util.Date;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.util.StringUtils;

public class NowFunc implements IFunc<Date> {

	private static final String name = "NOW";

	/**
	 * The first branch rejects empty input, a missing "(" (indexOf gives -1), a "(" before index
	 * 3, or no closing ")", so "NO()" fails here; well-formed text that still differs from NOW(),
	 * such as "now(1)", gets the no-arguments message instead.
	 */
	@Override
	public SyntaxCheckerResult syntaxChecker(String script) {
		// NOW()
		if (StringUtils.isEmpty(script) || script.indexOf("(") < 3
				|| !script.endsWith(")")) {
			return new SyntaxCheckerResult(String.format(ResManager.loadKDString(
					"函数%1$s表达式错误：%2$s。", "NowFunc_1", "epm-epml-common", new Object[0]),
					name, script));
		}else if (!script.equalsIgnoreCase(name+"()")){
			return new SyntaxCheckerResult(String.format(ResManager.loadKDString(
					"函数%1$s表达式错误：%2$s，不支持传参。", "NowFunc_2", "epm-epml-common", new Object[0])
					, name, script));
		}
		return new SyntaxCheckerResult(true);
	}

	@Override
	public Date access(String script) {
		// The script is ignored, and each call returns a new Date for the moment of the call.
		return new Date();
	}
}
