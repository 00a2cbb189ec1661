/*
 * Maps each reference type to the entity key behind it. It can look a type up by that key or by
 * its constant name.
 */
package kd.epm.epdm.common.enums;

public enum DataModelRefTypeEnum{

    Entityobject("bos_entityobject"),
    Assistantdata("bos_assistantdatagroup"),
    Datamodel("epdm_dm"),
    Enum("epdm_dm_ref_enum");

    private String entity;

    DataModelRefTypeEnum(String entity){
        this.entity = entity;
    }

    public String getEntity(){
        return this.entity;
    }

    /**
     * The entity key must match exactly, so any other key or null returns null.
     */
    public static final DataModelRefTypeEnum getEnumByEntity(String entity){
        for(DataModelRefTypeEnum item : DataModelRefTypeEnum.values()){
            if(item.getEntity().equals(entity)){
                return item;
            }
        }
        return null;
    }

    /**
     * valueOf is case-sensitive, so "enum" gives null and only "Enum" works. The exception thrown
     * for an unknown name or for null is caught here and turned into null.
     */
    public static final DataModelRefTypeEnum getEnumByName(String name){
        try {
            return DataModelRefTypeEnum.valueOf(name);
        }catch (Exception e){
            return null;
        }

    }
}
