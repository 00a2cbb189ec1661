/*
 * Names the fields of an analysis form as enum constants, and s() gives each constant's name as
 * its string key. All constants share one local memory cache. The static get methods choose
 * constants by declaration position, so getFormId relies on id staying first; reordering the
 * constants changes what get(0) and getFormId return.
 */
package kd.epm.epdm.common.enums.form;

import kd.bos.cache.CacheConfigInfo;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.epm.epbs.common.cache.ICache;
import kd.epm.epbs.common.enums.form.IForm;
import kd.epm.epdm.common.cache.EpdmLocalMemoryCache;

public enum EpdmAnalysisEnum implements IForm {
    id,
    number,
    name,
    security,
    users,
    remark,
    link,
    model,
    filters,
    orders,
    groups,
    status,
    creatorid,
    modifierid,
    createtime,
    modifytime,

    fields,
    isdeploy,

    /**
     * Constants with the fields__ prefix keep their double underscore in s(), because s() returns
     * name() unchanged.
     */
    fields__seq,
    fields__iscount,
    fields__field,
    fields__label,
    fields__datatype,
    fields__func,
    fields__isnumber,
    ;

    /**
     * Created once in the static block and shared by every constant; getCache returns this same
     * epdmCache.
     */
    private static final CacheConfigInfo cacheConfig;
    private static final ICache epdmCache;
    static {
        cacheConfig = new CacheConfigInfo();
        // Passes 30 to setTimeout and 500 to setMaxItemSize before the cache is built, so both
        // settings are in place when EpdmLocalMemoryCache receives the config.
        cacheConfig.setTimeout(30);
        cacheConfig.setMaxItemSize(500);
        epdmCache = new EpdmLocalMemoryCache(cacheConfig);
    }

    /**
     * Takes the form id from the first constant, id, through IForm's ID().
     */
    public static String getFormId(){
        return get(0).ID();
    }

    public static EpdmAnalysisEnum get() {
        return get(0);
    }

    /**
     * Checks only the upper bound. With 25 constants, get(24) returns fields__isnumber, while
     * get(25) throws KDBizException with a message reporting index 25 and size 25. A negative idx
     * passes the check, and the array access itself throws ArrayIndexOutOfBoundsException.
     */
    public static EpdmAnalysisEnum get(int idx) {
        if (idx < EpdmAnalysisEnum.values().length) {
            return EpdmAnalysisEnum.values()[idx];
        }
        throw new KDBizException(String.format(
                ResManager.loadKDString("下标越界：index:%1$s， size: %2$s]。", "EpdmAnalysisEnum_1", "epm-epml-common"),
                idx, EpdmAnalysisEnum.values().length)
        );
    }

    @Override
    public ICache getCache() {
        return epdmCache;
    }

    @Override
    public String getClassName() {
        return EpdmAnalysisEnum.class.getSimpleName();
    }

    @Override
    public IForm[] vals() {
        return EpdmAnalysisEnum.values();
    }

    @Override
    public String s() {
        return name();
    }
}
