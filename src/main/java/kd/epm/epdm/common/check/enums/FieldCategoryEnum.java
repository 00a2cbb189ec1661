/*
 * Maps each field category to a code string and a field-name prefix, both given in the constants
 * below. The two static lookups turn either value back into its constant.
 */
package kd.epm.epdm.common.check.enums;

public enum FieldCategoryEnum {

    /**
     * 凭证单据头
     */
    VOUCHER_HEAD("0", "vo_title_"),

    /**
     * 凭证体
     */
    VOUCHER_LINE("1", "vo_line_"),

    /**
     * 凭证辅助
     */
    VOUCHER_IT("2", "vo_it_"),

    /**
     * 过程科目表头
     */
    DIMENSION("3", "bl_title_"),

    /**
     * 过程科目表体
     */
    METRIC("4", "bl_line_"),

    /**
     * 过程辅助
     */
    BALANCE_IT("5", "bl_it_"),
    ;
    /**
     * 字段种类
     */
    private final String category;
    /**
     * 字段前缀
     */
    private final String prefix;

    FieldCategoryEnum(String category, String prefix) {
        this.category = category;
        this.prefix = prefix;
    }

    public String getCategory() {
        return this.category;
    }

    public String getPrefix() {
        return this.prefix;
    }
    /**
     * Scans every constant for an exact, case-sensitive prefix match; for example "bl_it_" gives
     * BALANCE_IT. It returns null when nothing matches, including for a null argument.
     */
    public static FieldCategoryEnum getByPrefix(String prefix) {
        for (FieldCategoryEnum typeEnum : values()) {
            if (typeEnum.getPrefix().equals(prefix)) {
                return typeEnum;
            }
        }
        return null;
    }
    /**
     * Works like getByPrefix but on the category code; for example "3" gives DIMENSION, and an
     * unknown code gives null.
     */
    public static FieldCategoryEnum getByCategory(String category) {
        for (FieldCategoryEnum typeEnum : values()) {
            if (typeEnum.getCategory().equals(category)) {
                return typeEnum;
            }
        }
        return null;
    }

}
