/* Stand-in for the platform's amount property (kd.bos). */
package kd.bos.entity.property;

public class AmountProp extends DecimalProp {

    public AmountProp(String name, String alias) {
        super(name, alias);
    }
}
