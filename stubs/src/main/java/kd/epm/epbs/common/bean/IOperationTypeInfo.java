/* Stand-in for the base module's operation type interface (kd.epm.epbs). */
package kd.epm.epbs.common.bean;

public interface IOperationTypeInfo<T> {

    T getName();

    void setName(T name);
}
