/* Stand-in for the platform's entity type contract (kd.bos). */
package kd.bos.dataentity.metadata;

import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;

public interface IDataEntityType {

    String getName();

    /** The database table of the entity. */
    String getAlias();

    DataEntityPropertyCollection getProperties();

    ISimpleProperty getPrimaryKey();
}
