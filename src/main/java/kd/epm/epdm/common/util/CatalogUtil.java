/*
 * Builds a new map of catalog display parameters: three localized captions loaded from the
 * epm-epml-common resource bundle, plus a filter pattern on the root catalog's long number.
 */
package kd.epm.epdm.common.util;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.epm.epdm.common.constant.EPDMCatalogConstant;

public class CatalogUtil {

    public static Map<String, String> getCatalogParam() {
        Map<String, String> catalogParamMap = new HashMap<>(16);
        catalogParamMap.put("catalog_alias", ResManager.loadKDString("模型集", "CatalogUtil_1", "epm-epml-common", new Object[0]));
        catalogParamMap.put("catalog_alias_parent", ResManager.loadKDString("上级模型集", "CatalogUtil_2", "epm-epml-common", new Object[0]));
        catalogParamMap.put("catalog_f7_title", ResManager.loadKDString("模型集选择", "CatalogUtil_3", "epm-epml-common", new Object[0]));
        // The trailing "%" turns the root long number into a prefix pattern for LIKE-style
        // matching, so the root and every catalog whose long number starts with it are selected.
        catalogParamMap.put("long_number_filter", EPDMCatalogConstant.EPM_ROOT_CATALOG_LONG_NUMBER + "%");
        return catalogParamMap;
    }
}
