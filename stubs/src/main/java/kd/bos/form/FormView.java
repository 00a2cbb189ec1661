/* Stand-in for the platform's form view implementation (kd.bos): keeps what it was asked to show or download, for a run to read back. */
package kd.bos.form;

import java.util.HashMap;
import java.util.Map;

import kd.bos.form.control.Control;

public class FormView implements IFormView {

    private final FormShowParameter formShowParameter;
    private final Map<String, Control> controls = new HashMap<>();
    private FormShowParameter shownForm;
    private String tipNotification;
    private String confirmMessage;
    private MessageBoxOptions confirmOptions;
    private ConfirmCallBackListener confirmListener;
    private String downloadUrl;

    /** A view opened with the given parameter (its app id is the page's app). */
    public FormView(FormShowParameter formShowParameter) {
        this.formShowParameter = formShowParameter;
    }

    /** Puts a control on the page under its key. */
    public void putControl(String key, Control control) {
        controls.put(key, control);
    }

    @Override
    public void showForm(FormShowParameter parameter) {
        this.shownForm = parameter;
    }

    @Override
    public void showTipNotification(String message) {
        this.tipNotification = message;
    }

    @Override
    public void showConfirm(String message, MessageBoxOptions options, ConfirmCallBackListener listener) {
        this.confirmMessage = message;
        this.confirmOptions = options;
        this.confirmListener = listener;
    }

    @Override
    public void download(String url) {
        this.downloadUrl = url;
    }

    @Override
    public FormShowParameter getFormShowParameter() {
        return formShowParameter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Control> T getControl(String key) {
        return (T) controls.get(key);
    }

    public FormShowParameter getShownForm() {
        return shownForm;
    }

    public String getTipNotification() {
        return tipNotification;
    }

    public String getConfirmMessage() {
        return confirmMessage;
    }

    public MessageBoxOptions getConfirmOptions() {
        return confirmOptions;
    }

    public ConfirmCallBackListener getConfirmListener() {
        return confirmListener;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
