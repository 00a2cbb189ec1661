/* Stand-in for the base module's multi-language text of an enum (kd.epm.epbs). */
package kd.epm.epbs.common.enums;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;

public class MultiLangEnumBridge {

    private final String description;
    private final String resourceID;
    private final String systemType;

    public MultiLangEnumBridge(String description, String resourceID, String systemType) {
        this.description = description;
        this.resourceID = resourceID;
        this.systemType = systemType;
    }

    public String loadKDString() {
        return ResManager.loadKDString(description, resourceID, systemType);
    }

    public String getDescription() {
        return loadKDString();
    }

    public LocaleString getLocaleString() {
        return new LocaleString(loadKDString());
    }
}
