/* Stand-in for the base module's application type interface (kd.epm.epbs). */
package kd.epm.epbs.common.bean;

public interface IAppType {

    String getDesc();

    String getAppNum();

    String getId();
}
