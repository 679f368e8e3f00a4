/*
 * Callback run when the user chooses to carry out an action.
 */
package cn.garvanor.express.courier.base;

/** 用户选择执行某个动作时回调 */
public interface ActionListener {
	void onAction();
}
