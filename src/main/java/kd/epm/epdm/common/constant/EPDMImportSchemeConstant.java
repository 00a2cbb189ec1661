/*
 * Defines the import scheme form's keys, the keys of its field-mapping entries, the bill status
 * letters and the static value functions a scheme field may use. StaticFxEnum ties each #{...}
 * expression to the field data types it may fill. getFx looks an expression up by its exact text,
 * and getDataTypes then gives the allowed types. The expressions #{now} and #{new_int_id()} also
 * appear as fixed values in EPDMETLTaskConstant.
 */
package kd.epm.epdm.common.constant;

import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import kd.bos.dataentity.resource.ResManager;
import kd.epm.epbs.common.enums.epdm.DataModelFieldDataTypeEnum;

/**
 * <p>
 * 数据导入方案表单常量管理类
 * kd.epm.epdm.common.constant.EPDMImportSchemeConstant
 * </p>
 * 包含表单、字段等相关常量
 */
public class EPDMImportSchemeConstant {

    /**
     * 表单标识
     */
    public static final String FORM_ID = "epdm_importscheme";

    /**
     * ID
     */
    public static final String ID = "id";

    /**
     * 方案名称
     */
    public static final String NAME = "name";

    /**
     * 方案编码
     */
    public static final String NUMBER = "number";

    /**
     * 目标数据模型
     */
    public static final String DATA_MODEL = "datamodel";

    /** 导入方案分类 */
    public static final String CATEGORY = "category";

    /**
     * 创建人
     */

    public static final String CREATOR = "creater";

    /**
     * 创建时间
     */

    public static final String CREATE_TIME = "createtime";


    /**
     * 描述
     */
    public static final String DESCRIPTION = "description";

    /**
     * SHEET页
     */
    public static final String SHEET = "sheet";

    /**
     * 起始行
     */
    public static final String START_ROW = "startrow";

    /**
     * 起始列
     */
    public static final String START_COL = "startcol";

    /**
     * 附件
     */
    public static final String ATTACHMENT = "attachment";


    /**
     * 导入字段
     */
    public static final String ENTRY_ENTITY = "entryentity";
    /**
     * The entry key plus a dot, so appending FIELD_NAME gives entryentity.fieldname.
     */
    public static final String ENTRY_ENTITY_PREFIX = ENTRY_ENTITY + ".";


    /** 字段 fieldname */
    public static final String FIELD_NAME = "fieldname";

    /** 单据内容 */
    public static final String CONTENT = "content";

    /** 是否必录 */
    public static final String IS_REQUIRED = "isrequired";

    /** 值 */
    public static final String VALUE = "value";


    /**
     * 默认值
     */
    public static final String DEFAULT_VALUE = "defaultvalue";

    /**
     * 列名
     */
    public static final String COL_NAME = "colname";

    /**
     * 是否唯一关键字
     */
    public static final String IS_CANDIDATE_KEY = "iscandidatekey";

    /** 单据状态 */
    public static final String BILL_STATUS = "billstatus";

    /**
     * Key of the last-modifier field, paired with MODIFY_TIME.
     */
    public static final String MODIFIER = "modifier";

    /** 修改时间 */
    public static final String MODIFY_TIME = "modifytime";

    /** 基础资料标识 */
    public static final String BASE_DATA_ID = "fbasedataid";

    /** 基础资料标识url */
    public static final String BASE_DATA_URL = "url";

    /** 基础资料标识type */
    public static final String BASE_DATA_TYPE = "type";

    /** 导入数据时，财务库连接字段 */
    public static final String DATABASELINKTYPE = "databaselinktype";


    /**
     * 单据状态
     */
    public enum BillStatus {
        /** 暂存 */
        A,
        /** 提交 */
        B,
        /** 审核 */
        C,

    }

    /**
     * 方案静态取值函数列表及其支持的字段类型
     */
    public enum StaticFxEnum {
        /**
         * Each constant pairs an expression with the data types it fits. NOW and IMPORT_TIME take
         * date-time types, NEW_INT_ID takes long types, and IMPORT_USER and IMPORT_SCHEME take
         * text types. The sets are built with Guava Sets.newHashSet, and getDataTypes returns them
         * as they are.
         */
        NOW("#{now}", Sets.newHashSet(DataModelFieldDataTypeEnum.DATETIME, DataModelFieldDataTypeEnum.TIMESTAMP)),
        NEW_INT_ID("#{new_int_id()}", Sets.newHashSet(DataModelFieldDataTypeEnum.LONG, DataModelFieldDataTypeEnum.BIGINT)),
        IMPORT_TIME("#{import_time()}", Sets.newHashSet(DataModelFieldDataTypeEnum.DATETIME, DataModelFieldDataTypeEnum.TIMESTAMP)),
        IMPORT_USER("#{import_user()}", Sets.newHashSet(DataModelFieldDataTypeEnum.VARCHAR, DataModelFieldDataTypeEnum.STRING, DataModelFieldDataTypeEnum.TEXT)),
        IMPORT_SCHEME("#{import_scheme()}", Sets.newHashSet(DataModelFieldDataTypeEnum.VARCHAR, DataModelFieldDataTypeEnum.STRING, DataModelFieldDataTypeEnum.TEXT)),
        ;

        /**
         * 取值函数表达式
         */
        private final String code;

        /**
         * 支持的字段类型
         */
        private final Set<DataModelFieldDataTypeEnum> dataTypes;

        StaticFxEnum(String code, Set<DataModelFieldDataTypeEnum> dataTypes) {
            this.code = code;
            this.dataTypes = dataTypes;
        }

        public String getCode() {
            return code;
        }

        /**
         * 根据code获取函数类型
         *
         * @param code code
         * @return fx
         */
        public static StaticFxEnum getFx(String code) {
            // Scans all constants and keeps the last one whose code equals the argument exactly;
            // the five codes differ, so at most one matches. It returns null for unknown text or
            // for null input. For example, "#{now}" gives NOW but "#{NOW}" gives null.
            StaticFxEnum fx = null;
            for (StaticFxEnum e : values()) {
                if (Objects.equals(code, e.getCode())) {
                    fx = e;
                }
            }
            return fx;
        }

        /**
         * Returns an empty immutable set when no set was supplied, so callers can iterate without
         * a null check; every constant above supplies a set.
         */
        public Set<DataModelFieldDataTypeEnum> getDataTypes() {
            if (null == dataTypes) {
                return Collections.emptySet();
            }
            return dataTypes;
        }
    }


    /**
     * Private and throwing, so the class is never instantiated.
     */
    private EPDMImportSchemeConstant() {
        throw new IllegalStateException(ResManager.loadKDString("%1$s类为常量类，无法继承和实例化。", "EPDMImportSchemeConstant_1", "epm-epml-common", this.getClass().getName()));
    }
}
