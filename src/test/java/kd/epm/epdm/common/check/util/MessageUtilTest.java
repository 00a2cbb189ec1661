/*
 * Sends two notices through MessageUtil and reads them back from the message center's sent list.
 * The test checks each field of the first notice and that a blank URL is left unset.
 */
package kd.epm.epdm.common.check.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.bos.servicehelper.workflow.MessageCenterServiceHelper;
import kd.bos.workflow.engine.msg.info.MessageInfo;

class MessageUtilTest {

    @Test
    void noticeToTwoUsersWithAndWithoutUrl() {
        RequestContext.set(new RequestContext(7L, "checker"));
        List<MessageInfo> sent = MessageCenterServiceHelper.getSentMessages();
        // Sends are added to this returned list, so clearing it leaves only this test's two
        // notices.
        sent.clear();
        MessageUtil.sendNoticeMessage("Check done", "3 differences", List.of(11L, 12L), "https://host/check?id=5");
        MessageUtil.sendNoticeMessage("Check done", "no differences", List.of(11L, 12L), " ");
        assertEquals(2, sent.size());
        MessageInfo first = sent.get(0);
        assertEquals("notice", first.getType());
        assertEquals("sysnotice", first.getNotifyType());
        assertEquals(7L, first.getSenderId());
        assertEquals("checker", first.getSenderName());
        assertEquals("Check done", first.getTitle());
        assertEquals("3 differences", first.getContent());
        assertEquals(List.of(11L, 12L), first.getUserIds());
        assertEquals("https://host/check?id=5", first.getContentUrl());
        // The notice type and its timeout travel inside a nested systemNotice map, not as separate
        // fields.
        assertEquals(Map.of("systemNotice", Map.of("showType", 2, "timeOut", 1_800_000L)), first.getParams());
        // A URL of only spaces ends up null instead of being stored.
        assertNull(sent.get(1).getContentUrl());
        assertEquals("no differences", sent.get(1).getContent());
    }
}
