/* Stand-in for the base module's marker of objects that may be kept gzip-compressed (kd.epm.epbs). */
package kd.epm.epbs.common.util;

public interface ISupportGZip {
}
