/*
 * Callback that receives the switch's new checked state each time it changes.
 */
package cn.garvanor.express.courier.base.view;

public interface OnCheckedChangeListener {
    void onCheckedChanged(boolean isChecked);
}
