/*
 * Maps a type name to an Encrypt: the Encrypt_Five constant gives a new Encrypt_Five, and any
 * other name gives an Encrypt_Empty.
 */
package kd.epm.epdm.common.check.encrypt;

public class EncryptFactory {

    public final static String Encrypt_Five = "Encrypt_Five";

    public static Encrypt getInstance(String type) {

        // A null type throws NullPointerException here, because switch on a String calls hashCode
        // on it.
        switch (type) {

            case Encrypt_Five:
                return new Encrypt_Five();
            default:
                return new Encrypt_Empty();

        }
    }
}
