/* Stand-in for the platform's multi-language string (kd.bos): a map of language code to text. */
package kd.bos.dataentity.entity;

import java.util.HashMap;
import java.util.Map;

public class LocaleString extends HashMap<String, String> {

    /** The language of the stand-in's single user. */
    public static final String CURRENT = "zh_CN";

    public LocaleString() {
    }

    public LocaleString(String value) {
        setLocaleValue(value);
    }

    public String getLocaleValue() {
        return get(CURRENT);
    }

    public void setLocaleValue(String value) {
        put(CURRENT, value);
    }

    public static LocaleString fromMap(Map<String, String> map) {
        LocaleString ls = new LocaleString();
        if (map != null) {
            ls.putAll(map);
        }
        return ls;
    }

    @Override
    public String toString() {
        return getLocaleValue();
    }
}
