/* Stand-in for the platform's main entity type (kd.bos): an entity type stored on a database route. */
package kd.bos.entity;

public class MainEntityType extends EntityType {

    private final String dbRouteKey = "epdm";

    public MainEntityType(String name, String alias) {
        super(name, alias);
    }

    public String getDBRouteKey() {
        return dbRouteKey;
    }
}
