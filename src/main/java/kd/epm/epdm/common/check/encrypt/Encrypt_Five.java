package kd.epm.epdm.common.check.encrypt;

/**
 * Rotates by five within each character class: digits within 0-9, and letters within a-z or A-Z
 * keeping their case. Other characters pass through. dcode rotates back, so dcode(ecode(s)) is s.
 * Null stays null.
 */
class Encrypt_Five implements Encrypt {

    private static final int STEP = 5;

    @Override
    public String ecode(String str) {
        return rotate(str, STEP);
    }

    @Override
    public String dcode(String str) {
        return rotate(str, -STEP);
    }

    private static String rotate(String str, int step) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(str.length());
        for (char c : str.toCharArray()) {
            if (c >= '0' && c <= '9') {
                sb.append(shift(c, '0', 10, step));
            } else if (c >= 'a' && c <= 'z') {
                sb.append(shift(c, 'a', 26, step));
            } else if (c >= 'A' && c <= 'Z') {
                sb.append(shift(c, 'A', 26, step));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static char shift(char c, char first, int size, int step) {
        return (char) (first + Math.floorMod(c - first + step, size));
    }
}
