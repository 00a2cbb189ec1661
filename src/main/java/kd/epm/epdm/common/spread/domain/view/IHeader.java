/*
 * Default methods store HeadObjects by column position in a list that may hold null slots. Each
 * object's index is reset to its position whenever it is fetched or visited.
 */
package kd.epm.epdm.common.spread.domain.view;

import java.util.List;
import java.util.function.Consumer;

import kd.epm.epdm.common.spread.model.HeadObject;

public interface IHeader {

    List<HeadObject> getObjects();

    /**
     * 设置或者获取一个HeadObject
     */
    default HeadObject get(int index, boolean isCreated) {
        // With isCreated the list is padded with nulls up to index, e.g. size 2 and index 4 add 3
        // nulls for size 5. Without it nothing grows and null is returned.
        if (getObjects().size() < index + 1) {
            if (!isCreated) {
                return null;
            }
            int addnum = index - getObjects().size();
            for (int i = 0; i <= addnum; i++) {
                this.getObjects().add(null);
            }
        }

        HeadObject obj = getObjects().get(index);
        if (obj == null) {
            if (!isCreated) {
                return null;
            }
            obj = new HeadObject();
            getObjects().set(index, obj);
        }
        obj.setIndex(index);
        return obj;
    }

    default void iteratorObjects(Consumer<HeadObject> consumer) {
        int index = 0;
        // Null slots are skipped but still advance the index.
        for (HeadObject head : getObjects()) {
            if (head != null) {
                head.setIndex(index);
                consumer.accept(head);
            }
            index++;
        }
    }

    default void iteratorObjects(int start, int end, Consumer<HeadObject> consumer) {
        List<HeadObject> objects = getObjects();
        int allSize = objects.size();
        // Runs only when start and end are both within size. end is inclusive and clipped: with
        // size 5 and start 1, end 3 visits 1 to 3, end 5 visits 1 to 4, and end 6 visits nothing.
        if (allSize >= start && allSize >= end) {
            int endIndex = end >= allSize ? allSize : end + 1;
            for (int i = start; i < endIndex; i++) {
                HeadObject headObject = objects.get(i);
                if (headObject != null) {
                    headObject.setIndex(i);
                    consumer.accept(headObject);
                }
            }
        }
    }

    default void insertHead(int i) {
        get(i, true);
        // get makes sure slot i exists, then a null is inserted at i, moving the old entry up one.
        // Moved objects keep their old index until a later get or iteration resets it.
        getObjects().add(i, null);
    }

    default HeadObject remove(int i) {
        return getObjects().remove(i);
    }

}
