/*
 * Forwards CountDownTimer ticks and the finish to a listener, turning the milliseconds left into
 * whole seconds by integer division.
 */
package cn.garvanor.express.courier.base.activity.media;

import android.os.CountDownTimer;

/**
 * 倒计时工具类
 * 
 */
public class CountdownTicker extends CountDownTimer {

	private CountdownListener listener;

	public CountdownTicker(long totalTime, long intervalTime,
			CountdownListener listener) {
		super(totalTime, intervalTime);
		this.listener = listener;
	}

	@Override
	public void onFinish() {
		listener.onFinish();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// For example, 5999 ms left becomes 5.
		listener.onTick(millisUntilFinished / 1000);
	}

}
