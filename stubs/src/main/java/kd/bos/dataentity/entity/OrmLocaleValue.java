/* Stand-in for the platform's stored multi-language value (kd.bos): what a DynamicObject holds for a multi-language property. */
package kd.bos.dataentity.entity;

public class OrmLocaleValue extends LocaleString {

    public OrmLocaleValue() {
    }
}
