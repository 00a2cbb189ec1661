/* Stand-in for the platform's entity property contract (kd.bos). */
package kd.bos.dataentity.metadata;

import kd.bos.dataentity.entity.LocaleString;

public interface IDataEntityProperty {

    String getName();

    /** The database column of the property; null when it is not stored. */
    String getAlias();

    LocaleString getDisplayName();
}
