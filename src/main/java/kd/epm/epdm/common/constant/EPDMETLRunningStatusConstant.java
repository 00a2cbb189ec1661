/*
 * Gathers the form id, field keys and cache settings for ETL task running-status records. STATUS
 * holds the message-level status, STATE the bill state, and STATUS_TEXT_TAG a copy kept for
 * display. STATUS_CACHE_PREFIX ends with a colon, so appending an id gives a key such as
 * epdm_etl_running_status:123. STATUS_CACHE_TIMEOUT is 60 * 60 = 3600.
 */
package kd.epm.epdm.common.constant;

import kd.bos.dataentity.resource.ResManager;

/**
  * <p>
  * 任务运行状态常量类
 *      kd.epm.epdm.common.constant.EPDMETLRunningStatusConstant
  * </p> 
  * 包含表单、字段等相关常量
  */
public class EPDMETLRunningStatusConstant {
    /**
     * 表单标识
     */
    public static final String FORM_ID = "epdm_etl_running_status";

    /**
     * ID
     */
    public static final String ID = "id";

    /**
     * 状态(报文)
     */
    public static final String STATUS = "status";

    /**
     * 任务提交时间
     */
    public static final String CREATE_TIME = "createtime";

    /**
     * 状态提交时间
     */
    public static final String MODIFY_TIME = "modifytime";

    /**
     * 任务结束时间
     */
    public static final String END_TIME = "endtime";

    /**
     * 任务执行时长（秒）
     */
    public static final String RUN_TIME = "runtime";

    /**
     * 状态(单据)
     */
    public static final String STATE = "state";

    /**
     * 当前运行状态(显示用)
     */
    public static final String STATUS_TEXT_TAG = "statustext_tag";

    /**
     * 任务
     */
    public static final String TASK = "task";

    /**
     * 部署id
     */
    public static final String DEPLOY_ID = "deployid";

    /**
     * 创建人
     */
    public static final String CREATOR = "creater";

    /**
     * 修改人
     */
    public static final String MODIFIER = "modifier";

    /**
     * 状态缓存key前缀
     */
    public static final String STATUS_CACHE_PREFIX = "epdm_etl_running_status:";

    /**
     * 状态缓存超时时间
     */
    public static final int STATUS_CACHE_TIMEOUT = 60 * 60;

    /**
     * Public, yet any call throws IllegalStateException. Neither new nor a subclass constructor
     * can complete, since a subclass constructor must call this one.
     */
    public EPDMETLRunningStatusConstant() {
        throw new IllegalStateException(ResManager.loadKDString("%1$s类为常量类，无法继承和实例化。", "EPDMETLRunningStatusConstant_1", "epm-epml-common", this.getClass().getName()));
    }

}
