/* Stand-in for the base module's application configuration properties (kd.epm.epbs). */
package kd.epm.epbs.common.configuration.enums;

public enum AppConfigPropEnum {
    /** the resource type group of data models */
    RESOURCE_TYPE_DATAMODEL
}
