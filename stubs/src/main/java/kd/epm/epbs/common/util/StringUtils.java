/* Stand-in for the base module's string utilities (kd.epm.epbs). */
package kd.epm.epbs.common.util;

public class StringUtils extends kd.bos.util.StringUtils {
}
