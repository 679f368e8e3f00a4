/*
 * Stand-in for the iFlytek MSC SDK (com.iflytek.cloud), text to speech: SpeechUtility.
 * The real class signs the app in to iFlytek's cloud; this one only parses and keeps the
 * "key=value,key=value" parameter string the app passes, as there is no speech service here.
 */
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechUtility {

	private static SpeechUtility	utility;

	private final Map<String, String>	params	= new HashMap<String, String>();

	private SpeechUtility(String paramString) {
		if (paramString == null) {
			return;
		}
		for (String pair : paramString.split(",")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
			}
		}
	}

	/**
	 * Makes the process-wide utility from parameters such as "appid=12345"; a later call replaces
	 * the earlier one.
	 */
	public static synchronized SpeechUtility createUtility(Context context, String paramString) {
		utility = new SpeechUtility(paramString);
		return utility;
	}
}
