/*
 * Maps the stored type codes "1" and "2" to the member and property kinds.
 */
package kd.epm.epdm.common.enums;

public enum MemberTypeEnum {
    /**
     * 普通成员
     */
    MEMBER("1"),

    /**
     * 属性
     */
    PROPERTY("2"),


    ;

    private final String type;

    MemberTypeEnum(String type) {

        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Unknown or null codes fall back to MEMBER rather than failing, so callers never get null.
     */
    public static MemberTypeEnum getEnumFromType(String type) {
        for (MemberTypeEnum value : MemberTypeEnum.values()) {
            if (value.type.equals(type)) {
                return value;
            }
        }
        return MEMBER;
    }

    /**
     * The result is true only for "1"; null gives false.
     */
    public static boolean isMemberType(String type) {
        return MEMBER.getType().equals(type);
    }
}
