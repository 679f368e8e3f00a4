/*
 * Callback run once a process has finished; it carries no result.
 */
package cn.garvanor.express.courier.base;

/** 某个过程结束时回调 */
public interface ResultListener {
	void onComplete();
}
