/*
 * Decides which database service backs a data model. For models whose preset is marked ClickHouse,
 * the linked database configuration is loaded. A ClickHouse link is checked and gets a ClickHouse
 * service on that link's data source, while any other link falls back to getCommonService. Both
 * get(Long, String) and getByDs end by setting the model id, which the returned service needs
 * before it can resolve its entity type.
 */
package kd.epm.epdm.common.service;

import kd.bos.dataentity.entity.DynamicObject;
import kd.epm.epbs.common.constant.epdm.EPDMConstant;
import kd.epm.epbs.common.database.AbsDataSource;
import kd.epm.epbs.common.database.DbQueryUtils;
import kd.epm.epbs.common.database.EpbsDataSourceFactory;
import kd.epm.epbs.common.database.KDClickHouseDataSource;
import kd.epm.epbs.common.enums.epdm.DataModelPresetEnum;

/**
 * 清单数据库服务
 *
 */
public class EPDMDBService {

    public static boolean isClickHouse(EPDMDBCommonService commonService) {
        // True both for the ClickHouse service and for its self-hosted subclass
        // EPDMDBSelfCkService.
        return commonService instanceof EPDMDBClickHouseService;
    }

    public static EPDMDBCommonService get(Long datamodelId) {
        return get(datamodelId, null);
    }

    /**
     * The entity name is only passed on to ClickHouse services; the common service ignores it.
     */
    public static EPDMDBCommonService get(Long datamodelId, String entityName) {
        EPDMDBCommonService service;
        if (EPDMConstant.isClickHouseByPreset(datamodelId)) {
            String databaselink = EPDMConstant.getDatabaseLink(datamodelId);
            DynamicObject cfg = EPDMConstant.getLink(databaselink, false, true);
            if (EPDMConstant.isClickHouse(cfg)) {
                EPDMConstant.checkLink(cfg);
                service = new EPDMDBClickHouseService();
                ((EPDMDBClickHouseService) service).setEntityName(entityName);
                ((EPDMDBClickHouseService) service).setDs(DbQueryUtils.getDataSource(cfg, null));
            } else {
                service = getCommonService();
                // getCommonService can return the self-hosted ClickHouse subclass, which takes the
                // entity name as well.
                if (service instanceof EPDMDBClickHouseService) {
                    ((EPDMDBClickHouseService) service).setEntityName(entityName);
                }
            }
        } else {
            service = getCommonService();
        }
        service.setDatamodelId(datamodelId);
        return service;
    }


    /**
     * Chooses the service from the type of an existing data source instead of from the model's
     * link configuration.
     */
    public static EPDMDBCommonService getByDs(Long datamodelId, AbsDataSource dataSource) {
        EPDMDBCommonService service;
        if (dataSource instanceof KDClickHouseDataSource) {
            service = new EPDMDBClickHouseService();
            ((EPDMDBClickHouseService) service).setDs(dataSource);
        } else {
            service = getCommonService();
        }
        service.setDatamodelId(datamodelId);
        return service;
    }


    /**
     * Returns the self-hosted ClickHouse service when the DW route is ClickHouse, otherwise the common database service.
     */
    public static EPDMDBCommonService getCommonService() {
        // In the ClickHouse case the data source is built from the DW route key; otherwise the
        // common service uses the plain DB route key.
        if (EpbsDataSourceFactory.isClickhouse(EPDMConstant.getDWRoute())) {
            EPDMDBSelfCkService service = new EPDMDBSelfCkService(EPDMConstant.getDWRoute());
            service.setDs(EpbsDataSourceFactory.getDataSource(service.getDbRoute(), true));
            return service;
        } else {
            return new EPDMDBCommonService(EPDMConstant.getDBRoute().getRouteKey());
        }
    }

    public static EPDMDBCommonService get(String formId) {
        // The three known form ids map to their preset models, and any other form id gets a
        // service for model id 0.
        if ("epdm_balance".equals(formId)) {
            return getBalance();
        }
        if ("epml_cashflow".equals(formId)) {
            return getCashflow();
        }
        if ("epdm_voucherdesc".equals(formId)) {
            return getVoucher();
        }
        return get(0L, null);
    }

    public static EPDMDBCommonService getVoucher() {
        return get(DataModelPresetEnum.T_EPM_VOUCHER.getId(), "epdm_voucherdesc");
    }


    public static EPDMDBCommonService getBalance() {
        return get(DataModelPresetEnum.T_EPM_BALANCE.getId(), "epdm_balance");
    }

    public static EPDMDBCommonService getCashflow() {
        return get(DataModelPresetEnum.T_EPM_CASHFLOW.getId(), "epml_cashflow");
    }

}
