/*
 * Describes three preset data model fields as maps from attribute name to string value. fid is the
 * required long primary key, while fpkeyid and fcurrencyid are optional long fields that are not
 * keys. The maps are built in static blocks and are public, non-final and mutable. The last two
 * fields match columns that EPDMETLTaskConstant gives fixed values.
 */
package kd.epm.epdm.common.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * 预置字段常量参数
 */
public class EPDMPresetFieldConstant   {

    public final static String FIELD_FID = "fid";

    public static Map<String,Object> FID = new HashMap<>(16);

    static {
        // Flags are the strings "0" and "1", not booleans.
        FID.put("is_private",  "0");
        FID.put("is_primary_key",  "1");
        FID.put("field",  "fid");
        FID.put("label",  "primary_key");
        FID.put("is_required",  "1");
        FID.put("data_type",  "long");
    }

    public static Map<String,Object> VOUCHER_FPKEYID;

    static {
        VOUCHER_FPKEYID = new HashMap<>(16);

        VOUCHER_FPKEYID.put("is_private",  "0");
        VOUCHER_FPKEYID.put("is_primary_key",  "0");
        VOUCHER_FPKEYID.put("field",  "fpkeyid");
        VOUCHER_FPKEYID.put("label",  "fpkeyid");
        VOUCHER_FPKEYID.put("is_required",  "0");
        VOUCHER_FPKEYID.put("data_type",  "long");
    }


    public static Map<String,Object> BALANCE_FCURRENCYID;

    static {
        BALANCE_FCURRENCYID = new HashMap<>(16);

        BALANCE_FCURRENCYID.put("is_private",  "0");
        BALANCE_FCURRENCYID.put("is_primary_key",  "0");
        BALANCE_FCURRENCYID.put("field",  "fcurrencyid");
        BALANCE_FCURRENCYID.put("label",  "fcurrencyid");
        BALANCE_FCURRENCYID.put("is_required",  "0");
        BALANCE_FCURRENCYID.put("data_type",  "long");
    }


}
