/*
 * Fallback Encrypt from the factory: both methods return the given string unchanged, null
 * included.
 */
package kd.epm.epdm.common.check.encrypt;

class Encrypt_Empty implements Encrypt {

    @Override
    public String ecode(String str) {
        return str;
    }

    @Override
    public String dcode(String str) {
        return str;
    }
}
