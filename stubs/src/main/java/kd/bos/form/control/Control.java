/* Stand-in for the platform's form control (kd.bos): a part of a page, inside its parent container. */
package kd.bos.form.control;

import kd.bos.form.container.Container;

public class Control {

    private Container parent;

    public Container getParent() {
        return parent;
    }

    public void setParent(Container parent) {
        this.parent = parent;
    }
}
