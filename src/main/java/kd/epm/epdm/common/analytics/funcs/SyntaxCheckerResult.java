/*
 * Holds the result of one formula check. The boolean constructor sets no message. The String
 * constructor always marks a failure.
 */
package kd.epm.epdm.common.analytics.funcs;

/**
 * 公式分析结果：new SyntaxCheckerResult(true) 表示通过；new SyntaxCheckerResult(message) 表示不通过，
 * message 为给用户看的错误信息。
 */
public class SyntaxCheckerResult {

	private final boolean success;

	private final String message;

	/**
	 * Passing false gives a failure whose message is null, so isSuccess, not getMessage, tells the
	 * outcome.
	 */
	public SyntaxCheckerResult(boolean success) {
		this.success = success;
		this.message = null;
	}

	public SyntaxCheckerResult(String message) {
		this.success = false;
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	/**
	 * 不通过时的错误信息，通过时为 null。
	 */
	public String getMessage() {
		return message;
	}
}
