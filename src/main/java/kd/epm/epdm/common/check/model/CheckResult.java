/*
 * Collects check messages into one result. Each message goes to the full ordered list and also to
 * the list for its type: success, tip or error. Callers start from of(), add messages or append
 * other results, then read isSuccess, isError or getMessageText. The Supplier overloads chain
 * checks lazily, running the next check only while no error or tip is recorded. A free-form code
 * and a data object travel with the messages.
 */
package kd.epm.epdm.common.check.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import kd.epm.epbs.common.util.StringUtils;

public class CheckResult implements Serializable {
    private static final long serialVersionUID = -6611164107786050088L;
    /**
     * key，支持自定义存储
     */
    private String code;
    private final List<CheckMessageInfo> messageList = new ArrayList<>();
    private final List<CheckMessageInfo> successList = new ArrayList<>();
    private final List<CheckMessageInfo> tipList = new ArrayList<>();
    private final List<CheckMessageInfo> errorList = new ArrayList<>();
    /**
     * 需要一并带走的数据
     */
    private Object data;

    public CheckResult() {

    }
    public static CheckResult of() {

        return new CheckResult();
    }
    /**
     * Plain add stores the message as a TIP, so it makes isSuccess false. Null is ignored, but
     * blank text is kept, unlike in addTip.
     */
    public void add(String message) {
        if (message != null) {
            add(CheckMessageInfo.newOne(message));
        }
    }
    public void addError(String message){
        if (message != null) {
            add(message, MessageTypeEnum.ERROR);
        }
    }
    public void addSuccess(String message){
        if (message != null) {
            add(message, MessageTypeEnum.SUCCESS);
        }
    }
    public void addTip(String message){
        if (StringUtils.isNotBlank(message)) {
            add(message, MessageTypeEnum.TIP);
        }
    }

    /**
     * The supplier runs only while there are no errors or tips. For example, after add("a"),
     * addError(() -> "b") never calls its supplier, because the tip already made the result
     * unsuccessful.
     */
    public void add(Supplier<String> supplier){
        if(isSuccess()){
            String str = supplier.get();
            add(str);
        }
    }
    public void addError(Supplier<String> supplier){
        if(isSuccess()){
            String str = supplier.get();
            addError(str);
        }
    }
    private void add(String message, MessageTypeEnum type) {
        add(CheckMessageInfo.newOne(message, type));
    }

    /**
     * Every non-null message lands in messageList in call order; a message with a null type
     * reaches messageList but none of the typed lists.
     */
    private void add(CheckMessageInfo checkMessageInfo) {
        if (checkMessageInfo != null) {
            MessageTypeEnum type = checkMessageInfo.getType();
            if (MessageTypeEnum.SUCCESS == type) {
                successList.add(checkMessageInfo);
            } else if (MessageTypeEnum.TIP == type) {
                tipList.add(checkMessageInfo);
            } else if (MessageTypeEnum.ERROR == type) {
                errorList.add(checkMessageInfo);
            }
            messageList.add(checkMessageInfo);
        }
    }

    /**
     * Re-routes the other result's messages in order and always overwrites code with its code,
     * even when that code is null; its data is not copied.
     */
    public void append(CheckResult result) {
        for (CheckMessageInfo checkMessageInfo : result.getMessageList()) {
            add(checkMessageInfo);
        }
        setCode(result.getCode());
    }
    public void append(Supplier<CheckResult> supplier){
        if(isSuccess()){
            CheckResult resultInfo = supplier.get();
            this.append(resultInfo);
        }
    }

    /**
     * Tips count as failure here; only success messages, or no messages at all, give true.
     */
    public boolean isSuccess() {
        return errorList.isEmpty() && tipList.isEmpty();
    }
    public boolean isTip() {
        return errorList.isEmpty() && !tipList.isEmpty();
    }
    public boolean isError() {
        return !errorList.isEmpty();
    }
    public boolean isNotSuccess() {
        return !isSuccess();
    }

    /**
     * Joins with newlines only the most severe non-empty list, so errors hide tips and successes.
     * Null texts become empty strings.
     */
    public String getMessageText() {
        if (!errorList.isEmpty()) {
            return errorList.stream().map(e -> e.getMessage() == null ? "" : e.getMessage()).collect(Collectors.joining("\n"));
        } else if (!tipList.isEmpty()) {
            return tipList.stream().map(e -> e.getMessage() == null ? "" : e.getMessage()).collect(Collectors.joining("\n"));
        } else if (!successList.isEmpty()) {
            return successList.stream().map(e -> e.getMessage() == null ? "" : e.getMessage()).collect(Collectors.joining("\n"));
        }
        return "";
    }


    /**
     * These getters return the live lists, so changes made through them bypass the routing in add
     * and can desynchronise the lists.
     */
    public List<CheckMessageInfo> getMessageList() {
        return messageList;
    }

    public List<CheckMessageInfo> getSuccessList() {
        return successList;
    }

    public List<CheckMessageInfo> getTipList() {
        return tipList;
    }

    public List<CheckMessageInfo> getErrorList() {
        return errorList;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Unchecked cast: a wrong target type shows up as a ClassCastException at the caller's
     * assignment.
     */
    public <T> T getData() {
        return (T) data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
