/*
 * Checks the module's preset constants: the fixed-field mappings of the preset data models, the
 * static-function enum that marks their default values, and the import-type lookup. The request
 * context must be set before the mapping class is first touched. The test then switches the
 * context partway through, and the collector id in an already fetched mapping follows it, so that
 * value is read when it is asked for, not when the map is built.
 */
package kd.epm.epdm.common.constant;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.bos.exception.KDBizException;
import kd.epm.epbs.common.constant.epdm.EPMDVoucherDescConstant;
import kd.epm.epbs.common.enums.epdm.DataModelFieldDataTypeEnum;
import kd.epm.epbs.common.enums.epdm.DataModelPresetEnum;
import kd.epm.epdm.common.constant.EPDMImportLogConstant.ImportTypeEnum;
import kd.epm.epdm.common.constant.EPDMImportSchemeConstant.StaticFxEnum;

class ConstantsTest {

    /**
     * Runs once before any test so that a request context exists when the constant class first
     * initializes; the first assertion expects its user id, 42.
     */
    @BeforeAll
    static void userLoadsTheClass() {
        // the user who first loads the class
        RequestContext.set(new RequestContext(42L, "tester"));
    }

    @Test
    void presetMappingsAndLookups() {
        Map<String, Object> voucher = EPDMETLTaskConstant.PRESET_DM_FIX_MAPPING.get(DataModelPresetEnum.T_EPM_VOUCHER.getId());
        assertEquals(42L, voucher.get("fcollectorid"));
        // a later user collects under their own id, by key and by iteration
        RequestContext.set(new RequestContext(43L, "second"));
        assertEquals(43L, voucher.get("fcollectorid"));
        assertTrue(voucher.entrySet().contains(Map.entry("fcollectorid", 43L)));
        assertSame(EPMDVoucherDescConstant.SourcesType.A, voucher.get("fsourcetype"));
        // Exactly four preset models have fixed mappings, and the loop requires the fid default of
        // each one to be the new-integer-id function token.
        assertEquals(4, EPDMETLTaskConstant.PRESET_DM_FIX_MAPPING.size());
        for (Map<String, Object> m : EPDMETLTaskConstant.PRESET_DM_FIX_MAPPING.values()) {
            assertSame(StaticFxEnum.NEW_INT_ID, StaticFxEnum.getFx((String) m.get("fid")));
        }
        Map<String, Object> balance = EPDMETLTaskConstant.PRESET_DM_FIX_MAPPING.get(DataModelPresetEnum.T_EPM_BALANCE.getId());
        // The balance model's collect time defaults to the NOW token, and its mapping also carries
        // the currency field named by the preset field constant.
        assertSame(StaticFxEnum.NOW, StaticFxEnum.getFx((String) balance.get("fcollecttime")));
        assertEquals(EPDMPresetFieldConstant.BALANCE_FCURRENCYID.get("field"), "fcurrencyid");
        assertTrue(balance.containsKey("fcurrencyid"));
        assertEquals(EPDMPresetFieldConstant.FIELD_FID, EPDMPresetFieldConstant.FID.get("field"));
        // Import types are looked up by their number string; an unknown number raises a business
        // exception whose message carries that number, rather than returning null.
        assertSame(ImportTypeEnum.OVERRIDE_NEW, ImportTypeEnum.getImportTypeByNumber("2"));
        assertEquals("不存在枚举值为3的导入类型。",
                assertThrows(KDBizException.class, () -> ImportTypeEnum.getImportTypeByNumber("3")).getMessage());
    }

    @Test
    void staticFunctionsMatchExactly() {
        // getFx matches only the token form the enum stores, so '#{NOW}' gives null, as does null
        // input; IMPORT_USER allows TEXT fields while NOW excludes VARCHAR.
        assertNull(StaticFxEnum.getFx("#{NOW}"));
        assertNull(StaticFxEnum.getFx(null));
        assertTrue(StaticFxEnum.IMPORT_USER.getDataTypes().contains(DataModelFieldDataTypeEnum.TEXT));
        assertFalse(StaticFxEnum.NOW.getDataTypes().contains(DataModelFieldDataTypeEnum.VARCHAR));
    }
}
