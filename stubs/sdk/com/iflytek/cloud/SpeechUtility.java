/*
 * Stand-in for the iFlytek MSC SDK (com.iflytek.cloud), text to speech: SpeechUtility.
 * The real class signs the app in to iFlytek's cloud; there is no speech service here, so this one
 * only stands for the signed-in utility.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

	private SpeechUtility() {
	}

	/**
	 * Both arguments are ignored, including paramString, which carries the appid in the SDK.
	 */
	public static SpeechUtility createUtility(Context context, String paramString) {
		return new SpeechUtility();
	}
}
