/* Stand-in for the platform's filter hint (kd.bos): CONTAINS makes a like filter match the value anywhere in the text. */
package kd.bos.orm.query;

public enum QFilterHint {
    CONTAINS
}
