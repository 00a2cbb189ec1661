/*
 * Pairs an encoding method, ecode, with a decoding method, dcode, each taking and returning a
 * String.
 */
package kd.epm.epdm.common.check.encrypt;

public interface Encrypt {

    String ecode(String unEcodeStr);

    String dcode(String unDecodeStr);

}
