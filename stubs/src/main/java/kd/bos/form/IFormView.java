/* Stand-in for the platform's form view (kd.bos): what a plug-in asks the page in front of the user to show or do. */
package kd.bos.form;

import kd.bos.form.control.Control;

public interface IFormView {

    void showForm(FormShowParameter parameter);

    void showTipNotification(String message);

    void showConfirm(String message, MessageBoxOptions options, ConfirmCallBackListener listener);

    void download(String url);

    FormShowParameter getFormShowParameter();

    <T extends Control> T getControl(String key);
}
