/*
 * Tests FormOpener.showF7, which builds a list-selection parameter for a given bill form, sizes it
 * with an inline style and shows it in the plugin's view. Optional arguments that are null or
 * empty are left unset on the parameter. The size is checked before anything is shown, and
 * buildInlineStyleCss checks the height before the width.
 */
package kd.epm.epdm.common.form;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.exception.KDBizException;
import kd.bos.form.*;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;

class FormOpenerTest {

    private final FormView view = new FormView(new FormShowParameter());
    /**
     * Anonymous plugin bound to the view, so showF7 can show through it and the close callback can
     * point back to it.
     */
    private final AbstractFormPlugin form = new AbstractFormPlugin() {{ setView(view); }};

    /**
     * Joins the inline width and height with a space, for example '600px 80%'.
     */
    private String size(ListShowParameter p) {
        return p.getOpenStyle().getInlineStyleCss().getWidth() + " " + p.getOpenStyle().getInlineStyleCss().getHeight();
    }

    @Test
    void showsAModalLookUpListSizedAndFiltered() {
        QFilter filter = new QFilter("enable", "=", "1");
        FormOpener.showF7(form, "epdm_dm", "600", "80%", true, new Object[]{1L, 2L}, "pick", Map.of("k", "v"), List.of(filter));
        ListShowParameter p = (ListShowParameter) view.getShownForm();
        assertEquals("bos_listf7 epdm_dm Modal", p.getFormId() + " " + p.getBillFormId() + " " + p.getOpenStyle().getShowType());
        // A bare number for width gains 'px', while a percentage is kept as given.
        assertEquals("600px 80%", size(p));
        assertTrue(p.isLookUp() && p.isMultiSelect());
        assertArrayEquals(new Object[]{1L, 2L}, p.getSelectedRows());
        assertEquals(Map.of("k", "v"), p.getCustomParams());
        assertEquals(List.of(filter), p.getListFilterParameter().getQFilters());
        assertSame(form, p.getCloseCallBack().getPlugin());
        assertEquals("pick", p.getCloseCallBack().getActionId());
    }

    @Test
    void refusesAnEmptySizeBeforeShowing() {
        KDBizException e = assertThrows(KDBizException.class,
                () -> FormOpener.showF7(form, "epdm_dm", "600", "", false, null, null, null, null));
        assertEquals("请设置弹窗高度。", e.getMessage());
        // The size check runs before showing, so the view stays empty when the height is missing.
        assertNull(view.getShownForm());
        e = assertThrows(KDBizException.class, () -> FormOpener.buildInlineStyleCss(new FormShowParameter(), null, null));
        assertEquals("请设置弹窗高度。", e.getMessage());
        e = assertThrows(KDBizException.class, () -> FormOpener.buildInlineStyleCss(new FormShowParameter(), "", "1px"));
        assertEquals("请设置弹窗宽度。", e.getMessage());
    }

    @Test
    void leavesOutWhatIsNotGiven() {
        // An empty action id, empty custom params and a null selection leave callback, params and
        // rows unset; a width or height that already carries its unit is kept as is, and an empty
        // filter list still yields a filter parameter with no filters.
        FormOpener.showF7(form, "epdm_dm", "50%", "600px", false, null, "", Map.of(), List.of());
        ListShowParameter p = (ListShowParameter) view.getShownForm();
        assertEquals("50% 600px", size(p));
        assertFalse(p.isMultiSelect());
        assertNull(p.getSelectedRows());
        assertNull(p.getCustomParams());
        assertNull(p.getCloseCallBack());
        assertTrue(p.getListFilterParameter().getQFilters().isEmpty());
    }
}
