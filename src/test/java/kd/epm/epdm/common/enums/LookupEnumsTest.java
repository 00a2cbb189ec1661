/*
 * Pins the lookup rules of the module's small code enums, which differ from one enum to the next.
 * Some match a code without regard to case and some match exactly. On a miss they may throw,
 * return null, fall back to a default or return zero. It also checks the mapping from data-model
 * field types to Iscx entity types, and shows that the resource-type group reads its code from the
 * app configuration at each lookup.
 */
package kd.epm.epdm.common.enums;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import kd.bos.exception.KDBizException;
import kd.epm.epbs.common.configuration.enums.AppConfigPropEnum;
import kd.epm.epbs.common.configuration.factory.ConfigurationContext;
import kd.epm.epbs.common.enums.epdm.DataModelPresetEnum;

class LookupEnumsTest {

    @Test
    void knownAndUnknownCodes() {
        // CompareTypeEnum accepts both the spaced operator text 'not in' and a name like 'LE'; an
        // unknown code throws with a fixed message.
        assertSame(CompareTypeEnum.NOT_IN, CompareTypeEnum.get("not in"));
        assertSame(CompareTypeEnum.LE, CompareTypeEnum.get("LE"));
        assertEquals("不存在的比较类型。",
                assertThrows(KDBizException.class, () -> CompareTypeEnum.get("~")).getMessage());
        // OperationTypeEnum ignores case but returns null for a partial code instead of throwing.
        assertSame(OperationTypeEnum.BALANCE_COMPUTE, OperationTypeEnum.get("Balance_Compute"));
        assertNull(OperationTypeEnum.get("balance"));
        // ETL status numbers are case-sensitive, and getName answers 'unknown' for an unlisted
        // number rather than failing.
        assertSame(ETLStatusEnum.RUN_S1, ETLStatusEnum.getByNumber("S1"));
        assertFalse(ETLStatusEnum.numberExists("s1"));
        assertEquals("unknown", ETLStatusEnum.getName("9"));
        // Target type codes match exactly; 'VOUCHER' yields 0 rather than an exception, so callers
        // must treat 0 as no model.
        assertEquals(DataModelPresetEnum.T_EPM_VOUCHER.getId(), ETLTargetTypeEnum.getDataModelId("voucher"));
        assertEquals(0L, ETLTargetTypeEnum.getDataModelId("VOUCHER"));
        // A null member type falls back to MEMBER.
        assertSame(MemberTypeEnum.PROPERTY, MemberTypeEnum.getEnumFromType("2"));
        assertSame(MemberTypeEnum.MEMBER, MemberTypeEnum.getEnumFromType(null));
        // PeriodDatastatusEnum is case-sensitive, and an unmatched code such as 'a' yields NOOPEN
        // rather than null.
        assertSame(PeriodDatastatusEnum.OPEN, PeriodDatastatusEnum.get("A"));
        assertSame(PeriodDatastatusEnum.NOOPEN, PeriodDatastatusEnum.get("a"));
        assertSame(PeriodGenTypeEnum.Week, PeriodGenTypeEnum.get("3"));
        assertSame(PeriodGenTypeEnum.Month, PeriodGenTypeEnum.get("1"));
        // ImportDBTypeEnum.getBy ignores case, and an unsupported type throws
        // IllegalArgumentException.
        assertSame(ImportDBTypeEnum.KD_CLICKHOUSE, ImportDBTypeEnum.getBy("kd_clickhouse"));
        assertThrows(IllegalArgumentException.class, () -> ImportDBTypeEnum.getBy("mysql"));
        // getNumber(false) drops the leading underscore and lowercases, while getNumber(true)
        // gives the constant name; getBy matches only the underscored form, so 'save' gives null.
        assertEquals("save", DataModelEntityOpeEnum.getBy("_save").getNumber(false));
        assertEquals("_SAVE", DataModelEntityOpeEnum._SAVE.getNumber(true));
        assertNull(DataModelEntityOpeEnum.getBy("save"));
        assertSame(DataModelEntityDataTypeEnum.LONG, DataModelEntityDataTypeEnum.getBy("long"));
        assertEquals("数据流", AppTypeEnum.ISCX.getDesc());
    }

    @Test
    void fieldTypesMapToEntityTypes() {
        // Each pair is source type and expected entity type: text shares string with varchar,
        // bigdecimal becomes decimal, float becomes double and timestamp becomes datetime; an
        // empty type maps to empty, while null maps to null.
        String[][] cases = {{"varchar", "string"}, {"text", "string"}, {"bigdecimal", "decimal"},
                {"integer", "integer"}, {"long", "long"}, {"boolean", "boolean"}, {"float", "double"},
                {"timestamp", "datetime"}, {"datetime", "datetime"}, {"json", "json"}, {"", ""}};
        for (String[] c : cases) {
            assertEquals(c[1], DataModelEntityDataTypeEnum.epdmToIscxType(c[0]), c[0]);
        }
        assertNull(DataModelEntityDataTypeEnum.epdmToIscxType(null));
    }

    @Test
    void resourceGroupFollowsTheConfiguration() {
        // The group code comes from the configuration at each call: after the property changes to
        // 'dm2' the old code is refused, and the constant name 'DataModel' is refused throughout.
        ConfigurationContext.INSTANCE.setProp("epdm", AppConfigPropEnum.RESOURCE_TYPE_DATAMODEL, "dm_group");
        assertSame(ResourceTypeGroupEnum.DataModel, ResourceTypeGroupEnum.get("dm_group"));
        assertEquals("获取资源类型分组名称的参数错误。",
                assertThrows(KDBizException.class, () -> ResourceTypeGroupEnum.get("DataModel")).getMessage());
        ConfigurationContext.INSTANCE.setProp("epdm", AppConfigPropEnum.RESOURCE_TYPE_DATAMODEL, "dm2");
        assertSame(ResourceTypeGroupEnum.DataModel, ResourceTypeGroupEnum.get("dm2"));
        assertThrows(KDBizException.class, () -> ResourceTypeGroupEnum.get("dm_group"));
        assertEquals("数据模型", ResourceTypeGroupEnum.DataModel.loadKDString());
    }
}
