/*
 * Checks that the five-step encoder changes and then restores mixed text. An unrecognised type
 * name yields an Encrypt whose ecode and dcode return their input unchanged.
 */
package kd.epm.epdm.common.check.encrypt;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EncryptFactoryTest {

    @Test
    void fiveRoundTripsAndUnknownTypePassesThrough() {
        String plain = "Acct-1001 对账 xyz";
        Encrypt five = EncryptFactory.getInstance(EncryptFactory.Encrypt_Five);
        String coded = five.ecode(plain);
        assertNotEquals(plain, coded);
        assertEquals(plain, five.dcode(coded));
        Encrypt other = EncryptFactory.getInstance("Encrypt_Nine");
        assertEquals(plain, other.ecode(plain));
        assertEquals(plain, other.dcode(plain));
    }
}
