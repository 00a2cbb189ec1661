/* Stand-in for the platform's form operation status (kd.bos): the state a bill form is opened in. */
package kd.bos.bill;

public enum OperationStatus {
    EDIT,
    VIEW
}
