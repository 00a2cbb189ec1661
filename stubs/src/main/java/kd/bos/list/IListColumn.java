/* Stand-in for the platform's list column contract (kd.bos): how one column of a bill list is shown. */
package kd.bos.list;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.form.container.Container;

public interface IListColumn {

    Container getParent();

    /** Odd when the column is shown. */
    int getVisible();

    String getTextAlign();

    LocaleString getWidth();

    LocaleString getCaption();

    String getListFieldKey();

    boolean isFixed();

    int getSeq();
}
