/*
 * Holds one immutable check message: its text and its type. The constructor is private and the
 * factories and getType are protected, so only classes in this package, such as CheckResult, build
 * messages or read their type.
 */
package kd.epm.epdm.common.check.model;

import java.io.Serializable;

public class CheckMessageInfo implements Serializable {


    private static final long serialVersionUID = 1916330588721530078L;
    private final String message;

    private final MessageTypeEnum type;
    private CheckMessageInfo(String message, MessageTypeEnum type) {
        this.message = message;
        this.type = type;
    }

    /**
     * Without an explicit type the message becomes a TIP.
     */
    protected static CheckMessageInfo newOne(String message){
        return new CheckMessageInfo(message, MessageTypeEnum.TIP);
    }

    protected static CheckMessageInfo newOne(String message, MessageTypeEnum type){
        return new CheckMessageInfo(message, type);
    }

    public String getMessage() {
        return message;
    }

    protected MessageTypeEnum getType() {
        return type;
    }


}
