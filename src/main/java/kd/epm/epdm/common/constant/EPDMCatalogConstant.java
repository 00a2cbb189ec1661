/*
 * Exposes the number and long number of the preset root catalog, both read once from
 * CataLogPresetEnum.EPM_ROOT when the class initialises.
 */
package kd.epm.epdm.common.constant;

import kd.epm.epbs.common.enums.epdm.CataLogPresetEnum;

public class EPDMCatalogConstant {
    public static final String EPM_ROOT_CATALOG_NUMBER= CataLogPresetEnum.EPM_ROOT.getNumber();
    public static final String EPM_ROOT_CATALOG_LONG_NUMBER= CataLogPresetEnum.EPM_ROOT.getLongNumber();
}
