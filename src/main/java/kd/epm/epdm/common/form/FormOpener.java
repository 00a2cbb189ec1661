/*
 * Opens a modal F7 list dialog on a given bill form for a form plugin and sizes it with inline
 * CSS. showF7 builds a ListShowParameter in lookup mode. It hides the filter, quick filter and
 * title, and shows approved and used rows. It then adds the optional preselection, custom params,
 * QFilters and close callback before asking the plugin's view to show the form.
 * buildInlineStyleCss requires both sizes and adds a px unit where none is given.
 */
package kd.epm.epdm.common.form;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.StyleCss;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListFilterParameter;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.util.StringUtils;

public class FormOpener {

    /**
     * Opens a modal bos_listf7 list on billFormId. Null or empty selectedIds, params, qFilters and
     * callback are skipped rather than set.
     */
    public static void showF7(AbstractFormPlugin form, String billFormId, String width, String height, boolean multiSelect,
                              Object[] selectedIds, String callback, Map<String, Object> params, List<QFilter> qFilters) {
        ListShowParameter param = new ListShowParameter();
        param.setFormId("bos_listf7");
        param.setBillFormId(billFormId);
        param.getOpenStyle().setShowType(ShowType.Modal);
        // Size is checked before the form is shown, so a missing width or height throws
        // KDBizException and no dialog opens.
        FormOpener.buildInlineStyleCss(param, width, height);
        param.setShowApproved(true);
        param.setShowUsed(true);
        param.setLookUp(true);
        param.setShowFilter(false);
        param.setShowQuickFilter(false);
        param.setShowTitle(false);
        param.setMultiSelect(multiSelect);
        // Only null skips the preselection; an empty array is still passed to setSelectedRows.
        if (null != selectedIds) {
            param.setSelectedRows(selectedIds);
        }
        if (null != params && !params.isEmpty()){
            param.setCustomParams(params);
        }
        // The filters are wrapped in a ListFilterParameter only when the list has at least one
        // entry.
        if(null != qFilters && !qFilters.isEmpty()) {
            ListFilterParameter listFilter = new ListFilterParameter();
            listFilter.setQFilters(qFilters);
            param.setListFilterParameter(listFilter);
        }
        // The callback name is bound to the calling plugin, so the dialog's close event reaches
        // that plugin under this name; an empty name means no callback is registered.
        if(!StringUtils.isEmpty(callback)) {
            param.setCloseCallBack(new CloseCallBack(form, callback));
        }
        form.getView().showForm(param);
    }

    /**
     * 设置页面大小
     */
    public static void buildInlineStyleCss(FormShowParameter formShowParameter, String width, String height) {
        // Height is checked before width, so when both are missing the height message is the one
        // thrown.
        if (StringUtils.isEmpty(height)) {
            throw new KDBizException(ResManager.loadKDString("请设置弹窗高度。", "FormOpener_1", "epm-epml-common",new Object[0]));
        }
        if (StringUtils.isEmpty(width)) {
            throw new KDBizException(ResManager.loadKDString("请设置弹窗宽度。", "FormOpener_2", "epm-epml-common",new Object[0]));
        }
        // 默认为px
        if (!height.endsWith("px") && !height.endsWith("%")){
            // Example: "600" becomes "600px", while "600px" and "80%" are kept as they are.
            height += "px";
        }
        if (!width.endsWith("px") && !width.endsWith("%")){
            width += "px";
        }
        StyleCss css = new StyleCss();
        css.setHeight(height);
        css.setWidth(width);
        formShowParameter.getOpenStyle().setInlineStyleCss(css);
    }
}
