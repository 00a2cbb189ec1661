/*
 * Maps a resource-type group to a group code read from configuration and to a localized display
 * label. DataModel is the only group. get turns a code back into its group by comparing it against
 * each constant's value().
 */
package kd.epm.epdm.common.enums;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.epm.epbs.common.configuration.enums.AppConfigPropEnum;
import kd.epm.epbs.common.configuration.factory.ConfigurationContext;
import kd.epm.epbs.common.enums.MultiLangEnumBridge;

public enum ResourceTypeGroupEnum {
    DataModel {
        @Override
        public String value() {
            // The code is read through ConfigurationContext for the EPDM application each time
            // value() runs. get therefore compares against whatever loadProp returns at that
            // moment.
            return ConfigurationContext.INSTANCE.loadProp(kd.epm.epbs.common.enums.AppTypeEnum.EPDM.getAppNum(), AppConfigPropEnum.RESOURCE_TYPE_DATAMODEL);
        }

        @Override
        public String loadKDString() {
            // The label is built from a default text, a resource key and a resource project, and
            // the locale value is returned.
            return new MultiLangEnumBridge("数据模型", "ResourceTypeGroupEnum_1", "epm-epml-common").getLocaleString().getLocaleValue();
        }
    }
    ;

    public abstract String value();

    public abstract String loadKDString();

    /**
     * Scans every constant in declaration order. A null group or an unmatched code never equals
     * any value(), so the loop finishes and KDBizException is thrown; null is never returned.
     */
    public static ResourceTypeGroupEnum get(String group) {
        for (ResourceTypeGroupEnum resourceTypeGroupEnum : ResourceTypeGroupEnum.values()) {
            if (resourceTypeGroupEnum.value().equals(group)) {
                return resourceTypeGroupEnum;
            }
        }
        throw new KDBizException(ResManager.loadKDString("获取资源类型分组名称的参数错误。", "ResourceTypeGroupEnum_2", "epm-epml-common"));
    }
}
