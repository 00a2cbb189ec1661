/*
 * Parses a long, falling back to 0 for null or non-numeric text, and divides two integers with the
 * quotient rounded up.
 */
package kd.epm.epdm.common.util;

import kd.bos.dataentity.resource.ResManager;

public class LongUtil {

	public static long toLong(String longStr) {
		try {
			return Long.parseLong(longStr);
		} catch (Exception e) {
			return 0L;
		}
	}

	private LongUtil() {
		final String msg = ResManager.loadKDString("%1$s类为常量类，无法继承和实例化。", "LongUtil_1", "epm-epml-common",
				new Object[]{getClass().getName()});
		throw new IllegalStateException(msg);
	}
	/**
	 * 商向上取整
	 */
	public static int iCeil(int a, int b){
		// Divides as doubles, then takes the ceiling: iCeil(7, 2) is ceil(3.5) = 4.
		return (int) Math.ceil(Double.parseDouble(a+"")/Double.parseDouble(b+""));
	}

	public static long lCeil(long a, long b){
			return (long) Math.ceil(Double.parseDouble(a+"")/Double.parseDouble(b+""));
	}
}
