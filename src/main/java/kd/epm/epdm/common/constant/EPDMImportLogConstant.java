/*
 * Describes the import log form through its field keys and two enums, one for the import type and
 * one for progress. Each enum carries a short string number, and ImportTypeEnum can be resolved
 * back from that number. The result text spans two fields, desclog and desclog2, which RESULTS
 * lists together.
 */
package kd.epm.epdm.common.constant;

import com.google.common.collect.Lists;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;

/**
 * <p>
 * 数据导入结果记录
 * kd.epm.epdm.common.constant.EPDMImportLogConstant
 * </p>
 * 包含表单、字段等相关常量
 */
public class EPDMImportLogConstant {


    /**
     * 表单标识
     */
    public static final String FORM_ID = "epdm_importlog";
    /**
     * ID
     */

    public static final String ID = "id";
    /**
     * 导入方案
     */
    public static final String SCHEME = "scheme";

    /**
     * 导入类型
     */
    public static final String TYPE = "type";
    /**
     * 进度
     */
    public static final String PROCESS = "process";

    /**
     * 导入结果
     */
    public static final String RESULT = "desclog";
    /**
     * 导入结果
     */
    public static final String RESULT2 = "desclog2";
    /**
     * 创建人
     */

    public static final String CREATOR = "creater";

    /**
     * A single newline, named for separating error message lines.
     */
    public static final String ERRMSG_LINE = "\n";

    public static final String DATABASELINKTYPE = "databaselinktype";

    /**
     * A mutable Guava list holding both result field keys in order, with RESULT first.
     */
    public static final List<String> RESULTS = Lists.newArrayList(RESULT, RESULT2);

    /**
     * 导入类型枚举
     */
    public enum ImportTypeEnum {
        /**
         * 增量导入
         */
        NEW_ADD("0"),
        /**
         * 替换导入
         */
        OVERRIDE("1"),

        /**
         * 替换导入-保留新字段历史数据
         */
        OVERRIDE_NEW("2");

        private final String number;

        ImportTypeEnum(String number) {
            this.number = number;
        }

        public String getNumber() {
            return this.number;
        }

        /**
         * Scans the values linearly, so "1" resolves to OVERRIDE. Any unmatched number, null
         * included, throws KDBizException with that number in the localised message, so this
         * method never returns null.
         */
        public static ImportTypeEnum getImportTypeByNumber(String number) {
            for (ImportTypeEnum value : ImportTypeEnum.values()) {
                if (value.getNumber().equals(number)) {
                    return value;
                }
            }
            throw new KDBizException(String.format(ResManager.loadKDString("不存在枚举值为%1$s的导入类型。", "EPDMImportLogConstant_1", "epm-epml-common"), number));
        }

    }

    /**
     * Progress states of an import, each with a one-letter number from A to D.
     */
    public enum ProcessEnum {
        RUNNING("A"),
        SUCCESS("B"),
        FAIL("C"),
        PARTIAL_SUCCESS("D");

        private final String number;

        ProcessEnum(String number) {
            this.number = number;
        }

        public String getNumber() {
            return this.number;
        }
    }

    /**
     * Private and throwing; the message carries the class name.
     */
    private EPDMImportLogConstant() {
        throw new IllegalStateException(ResManager.loadKDString("%1$s类为常量类，无法继承和实例化。", "EPDMImportLogConstant_2", "epm-epml-common", this.getClass().getName()));
    }

}
