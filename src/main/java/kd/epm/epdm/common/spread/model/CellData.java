package kd.epm.epdm.common.spread.model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.fastjson.JSON;

import kd.epm.epdm.common.spread.common.variant.Variant;

/**
 * The value of one cell. A new CellData holds no Variant.
 */
public class CellData implements Serializable {

    private static final long serialVersionUID = 1L;

    private Variant data;

    public Variant getData() {
        return data;
    }

    public void setData(Variant data) {
        this.data = data;
    }

    /**
     * {"vt":1,"value":5} for a value, {} when there is none.
     */
    public String toJSon() {
        Map<String, Object> json = new LinkedHashMap<>(2);
        if (data != null) {
            json.put("vt", data.getVt());
            json.put("value", data.getValue());
        }
        return JSON.toJSONString(json);
    }
}
