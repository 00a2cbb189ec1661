/*
 * Sends a system notice from the current request user to the given receivers through the workflow
 * message center. The title and content are passed through as given. Display options, including a
 * thirty-minute timeout, travel in a nested parameter map.
 */
package kd.epm.epdm.common.check.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.servicehelper.workflow.MessageCenterServiceHelper;
import kd.bos.workflow.engine.msg.info.MessageInfo;

import org.apache.commons.lang3.StringUtils;

public class MessageUtil {
    /**
     * @param title     标题
     * @param content   内容
     * @param receiveIds 接收人
     * @param contentUrl 内容url
     */
    public static void sendNoticeMessage(String title, String content, List<Long> receiveIds, String contentUrl) {
        MessageInfo msgInfo = new MessageInfo();
        msgInfo.setType("notice");
        msgInfo.setNotifyType("sysnotice");
        // Sender id and name come from the thread's RequestContext, so this must run inside a
        // request context.
        msgInfo.setSenderId(RequestContext.get().getCurrUserId());
        msgInfo.setSenderName(RequestContext.get().getUserName());
        msgInfo.setTitle(title);
        msgInfo.setContent(content);
        // The content URL is set only when it is not blank, so null, empty or whitespace leaves it
        // unset.
        if (StringUtils.isNotBlank(contentUrl)) {
            msgInfo.setContentUrl(contentUrl);
        }
        msgInfo.setUserIds(receiveIds);
        // 系统通知的展示参数，超时时间为30分钟
        Map<String, Object> param = new HashMap<>(1);
        Map<String, Object> innerparam = new HashMap<>(2);
        innerparam.put("showType", 2);
        innerparam.put("timeOut", 30 * 60 * 1000L);
        param.put("systemNotice", innerparam);
        msgInfo.setParams(param);
        MessageCenterServiceHelper.sendMessage(msgInfo);
    }

}
