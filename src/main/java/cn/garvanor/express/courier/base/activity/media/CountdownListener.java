/*
 * Receives the whole seconds left on each tick, then a final call.
 */
package cn.garvanor.express.courier.base.activity.media;

/**
 * 倒计时回调接口
 * 
 */
public interface CountdownListener {

	void onTick(long secondsLeft);

	void onFinish();

}
