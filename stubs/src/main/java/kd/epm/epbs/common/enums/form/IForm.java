/* Stand-in for the base module's form-field enum interface (kd.epm.epbs): each constant is one field of a form. */
package kd.epm.epbs.common.enums.form;

import java.util.Locale;

import kd.epm.epbs.common.cache.ICache;

public interface IForm {

    /** The enum's simple class name, e.g. "EpdmDmPresetEnum". */
    String getClassName();

    /** All fields of the form. */
    IForm[] vals();

    /** The field's key. */
    String s();

    /**
     * The form id the enum names: its class name less the "Enum" ending, split before each capital
     * and lower-cased, so EpdmDmPresetEnum gives "epdm_dm_preset".
     */
    default String ID() {
        String name = getClassName();
        if (name.endsWith("Enum")) {
            name = name.substring(0, name.length() - "Enum".length());
        }
        StringBuilder id = new StringBuilder(name.length() + 4);
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (i > 0 && Character.isUpperCase(c)) {
                id.append('_');
            }
            id.append(c);
        }
        return id.toString().toLowerCase(Locale.ROOT);
    }

    /** The form's cache; a form without one gives null. */
    default ICache getCache() {
        return null;
    }
}
