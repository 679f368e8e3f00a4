/*
 * Stand-in for the iFlytek MSC SDK (com.iflytek.cloud), text to speech: SpeechSynthesizer.
 * There is no speech engine here, so no audio is produced: startSpeaking, which may be called from
 * any thread, posts to the main Looper the listener's onSpeakBegin() and then onCompleted(null),
 * as a synthesizer does for text it has finished speaking. stopSpeaking drops the callbacks not yet
 * delivered.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

	private final Map<String, String>	params		= new HashMap<String, String>();
	private final Handler				mainHandler	= new Handler(Looper.getMainLooper());

	private SpeechSynthesizer() {
	}

	/**
	 * The listener is ignored, so onInit is never called, unlike the SDK, which reports engine
	 * setup through it.
	 */
	public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
		return new SpeechSynthesizer();
	}

	/** Keeps a parameter such as "voice_name", "speed" or "volume". */
	public boolean setParameter(String key, String value) {
		synchronized (params) {
			params.put(key, value);
		}
		return true;
	}

	/**
	 * The text is ignored; unlike the SDK, this never calls onBufferProgress or onSpeakProgress
	 * and always returns 0.
	 */
	public int startSpeaking(String text, final SynthesizerListener listener) {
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
		return 0;
	}

	/** Drops every callback of this synthesizer that has not yet been delivered. */
	public void stopSpeaking() {
		mainHandler.removeCallbacksAndMessages(null);
	}
}
