/*
 * The two states of the canvas: being edited or being previewed.
 */
package kd.epm.epdm.common.integratedmode;

/**
 * 画布状态
 **/
public enum PageState {
    Editing, Preview
}
