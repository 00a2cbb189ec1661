/* Stand-in for the platform's form plug-in base (kd.bos): the view it works on and that view's controls. */
package kd.bos.form.plugin;

import kd.bos.form.IFormView;
import kd.bos.form.control.Control;

public abstract class AbstractFormPlugin {

    private IFormView view;

    public IFormView getView() {
        return view;
    }

    public void setView(IFormView view) {
        this.view = view;
    }

    public <T extends Control> T getControl(String key) {
        return view.getControl(key);
    }
}
