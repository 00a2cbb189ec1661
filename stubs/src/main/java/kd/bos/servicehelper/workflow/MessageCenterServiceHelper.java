/* Stand-in for the platform's message centre (kd.bos): keeps every message it was sent, in order, for a run to read back. */
package kd.bos.servicehelper.workflow;

import java.util.ArrayList;
import java.util.List;

import kd.bos.workflow.engine.msg.info.MessageInfo;

public class MessageCenterServiceHelper {

    private static final List<MessageInfo> SENT = new ArrayList<>();

    /** Files the message and returns its number in the centre, counted from 1. */
    public static Long sendMessage(MessageInfo messageInfo) {
        SENT.add(messageInfo);
        return (long) SENT.size();
    }

    /** The messages sent so far; a run may clear this list. */
    public static List<MessageInfo> getSentMessages() {
        return SENT;
    }
}
