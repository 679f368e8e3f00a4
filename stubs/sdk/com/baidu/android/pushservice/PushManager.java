/*
 * Stand-in for the Baidu push SDK (com.baidu.android.pushservice): PushManager.
 * There is no push server here. startWork answers at once, as the push service does, with a bind
 * broadcast (FrontiaPushMessageReceiver.ACTION_RECEIVE, method METHOD_BIND) sent to the app's own
 * package. With a non-empty api key the bind succeeds (error 0) and the app id, user id and
 * channel id are digits taken from a SHA-256 hash of the api key (app id) or of the api key and
 * package name (user and channel ids), so the same app and key always get the same ids. With a
 * null or empty key the error code is ERROR_NO_API_KEY and the answer carries no ids.
 * setNotificationBuilder keeps builders by id.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class PushManager {

	/** Error code of a bind asked for without an api key. */
	public static final int											ERROR_NO_API_KEY	= 10001;

	private static final AtomicLong									nextRequestId		= new AtomicLong(1);
	private static final SparseArray<CustomPushNotificationBuilder>	builders			= new SparseArray<CustomPushNotificationBuilder>();

	private PushManager() {
	}

	/**
	 * Binds the app to the push service; the answer comes as a broadcast to the app's receiver.
	 */
	public static void startWork(Context context, int loginType, String apiKey) {
		// loginType is ignored and apiKey is always treated as an api key; in Baidu's SDK,
		// loginType says whether that argument is an api key or an access token.
		String packageName = context.getPackageName();
		boolean ok = apiKey != null && apiKey.length() > 0;
		JSONObject content = new JSONObject();
		try {
			content.put(FrontiaPushMessageReceiver.JSON_REQUEST_ID,
					String.valueOf(nextRequestId.getAndIncrement()));
			if (ok) {
				JSONObject params = new JSONObject();
				params.put(FrontiaPushMessageReceiver.JSON_APP_ID, digits(apiKey, 7));
				params.put(FrontiaPushMessageReceiver.JSON_USER_ID,
						digits("user|" + apiKey + "|" + packageName, 18));
				params.put(FrontiaPushMessageReceiver.JSON_CHANNEL_ID,
						digits("channel|" + apiKey + "|" + packageName, 19));
				content.put(FrontiaPushMessageReceiver.JSON_RESPONSE_PARAMS, params);
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}

		Intent intent = new Intent(FrontiaPushMessageReceiver.ACTION_RECEIVE);
		intent.setPackage(packageName);
		intent.putExtra(FrontiaPushMessageReceiver.EXTRA_METHOD, FrontiaPushMessageReceiver.METHOD_BIND);
		intent.putExtra(FrontiaPushMessageReceiver.EXTRA_ERROR_CODE, ok ? 0 : ERROR_NO_API_KEY);
		intent.putExtra(FrontiaPushMessageReceiver.EXTRA_CONTENT, content.toString());
		context.sendBroadcast(intent);
	}

	/** Keeps the builder under the given id, replacing any earlier one. */
	public static void setNotificationBuilder(Context context, int id,
			CustomPushNotificationBuilder builder) {
		// Builders are only stored and nothing here reads them, so no notification is ever drawn
		// with them, unlike Baidu's PushManager, which uses the builder for notifications of that
		// id.
		synchronized (builders) {
			builders.put(id, builder);
		}
	}

	/**
	 * A string of count decimal digits, not starting with 0, taken from the SHA-256 hash of seed.
	 */
	private static String digits(String seed, int count) {
		byte[] hash;
		try {
			hash = MessageDigest.getInstance("SHA-256").digest(seed.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		StringBuilder out = new StringBuilder(count);
		for (int i = 0; out.length() < count; i++) {
			int d = (hash[i % hash.length] & 0xff) % 10;
			if (out.length() == 0 && d == 0) {
				d = 1 + (hash[i % hash.length] & 0xff) % 9;
			}
			out.append((char) ('0' + d));
		}
		return out.toString();
	}
}
