/*
 * Stand-in for the iFlytek MSC SDK (com.iflytek.cloud), text to speech: SpeechSynthesizer.
 * There is no speech engine here, so no audio is produced: startSpeaking, which may be called from
 * any thread, posts to the main Looper the listener's onSpeakBegin() and then onCompleted(null),
 * as a synthesizer does for text it has finished speaking. stopSpeaking drops the callbacks not yet
 * delivered. Null text is refused: the listener gets only onCompleted with a SpeechError.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

	/** Error code given for null text. */
	private static final int			ERROR_NO_TEXT	= 20009;

	private final Map<String, String>	params			= new HashMap<String, String>();
	private final Handler				mainHandler		= new Handler(Looper.getMainLooper());

	private SpeechSynthesizer() {
	}

	/**
	 * Makes a synthesizer; a non-null listener is told onInit(0) on the main thread.
	 */
	public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
		SpeechSynthesizer synthesizer = new SpeechSynthesizer();
		if (listener != null) {
			synthesizer.mainHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onInit(0);
				}
			});
		}
		return synthesizer;
	}

	/** Keeps a parameter such as "voice_name", "speed" or "volume"; a null value removes it. */
	public boolean setParameter(String key, String value) {
		if (key == null) {
			return false;
		}
		synchronized (params) {
			if (value == null) {
				params.remove(key);
			} else {
				params.put(key, value);
			}
		}
		return true;
	}

	/**
	 * Returns 0 when the text was accepted (its callbacks are posted), else the error code also
	 * given to onCompleted.
	 */
	public int startSpeaking(String text, final SynthesizerListener listener) {
		if (text == null) {
			if (listener != null) {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						listener.onCompleted(new SpeechError(ERROR_NO_TEXT, "no text to speak"));
					}
				});
			}
			return ERROR_NO_TEXT;
		}
		if (listener != null) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onSpeakBegin();
				}
			});
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onCompleted(null);
				}
			});
		}
		return 0;
	}

	/** Drops every callback of this synthesizer that has not yet been delivered. */
	public void stopSpeaking() {
		mainHandler.removeCallbacksAndMessages(null);
	}
}
