/* Stand-in for the base module's data-engine transfer step types (kd.epm.epbs). */
package kd.epm.epbs.business.dataengine.enums.schedule;

/**
 * The kind of step a transfer node performs, one per flow node kind.
 */
public enum TransferTypeEnum {
    TABLE, JOIN, FILTER, FIELD_SELECT, GROUP, SORT, CALC
}
