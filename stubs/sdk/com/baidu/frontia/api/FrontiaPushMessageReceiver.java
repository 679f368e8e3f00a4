/*
 * Stand-in for the Baidu Frontia push SDK (com.baidu.frontia.api): FrontiaPushMessageReceiver.
 * A BroadcastReceiver whose onReceive turns the push service's broadcasts (the three actions
 * below, which the app's manifest declares for its receiver) into the abstract callbacks.
 * RECEIVE carries the answer to a request: EXTRA_METHOD names it, EXTRA_ERROR_CODE is its int
 * error code and EXTRA_CONTENT a JSON string (or its UTF-8 bytes) of the form
 * {"response_params":{...},"request_id":"..."}. MESSAGE carries a pass-through message and
 * NOTIFICATION_CLICK a tapped notification. Other actions and methods are ignored.
 */
package com.baidu.frontia.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FrontiaPushMessageReceiver extends BroadcastReceiver {

	public static final String	ACTION_RECEIVE				= "com.baidu.android.pushservice.action.RECEIVE";
	public static final String	ACTION_MESSAGE				= "com.baidu.android.pushservice.action.MESSAGE";
	public static final String	ACTION_NOTIFICATION_CLICK	= "com.baidu.android.pushservice.action.notification.CLICK";

	/** RECEIVE: which request this answers, one of the METHOD_ values. */
	public static final String	EXTRA_METHOD				= "method";
	/** RECEIVE: int error code, 0 for success (0 when absent). */
	public static final String	EXTRA_ERROR_CODE			= "error_msg";
	/** RECEIVE: the JSON answer. */
	public static final String	EXTRA_CONTENT				= "content";

	public static final String	METHOD_BIND					= "method_bind";
	public static final String	METHOD_UNBIND				= "method_unbind";
	public static final String	METHOD_SET_TAGS				= "method_set_tags";
	public static final String	METHOD_DEL_TAGS				= "method_del_tags";
	public static final String	METHOD_LIST_TAGS			= "method_listtags";

	/** MESSAGE: the message text. */
	public static final String	EXTRA_MESSAGE_STRING		= "message_string";
	/** MESSAGE and NOTIFICATION_CLICK: the custom content string. */
	public static final String	EXTRA_CUSTOM_CONTENT		= "extra_extra_custom_content";
	/** NOTIFICATION_CLICK: the notification's title. */
	public static final String	EXTRA_NOTIFICATION_TITLE	= "notification_title";
	/** NOTIFICATION_CLICK: the notification's text. */
	public static final String	EXTRA_NOTIFICATION_CONTENT	= "notification_content";

	/** Keys inside EXTRA_CONTENT. */
	public static final String	JSON_RESPONSE_PARAMS		= "response_params";
	public static final String	JSON_REQUEST_ID				= "request_id";
	public static final String	JSON_APP_ID					= "appid";
	public static final String	JSON_USER_ID				= "user_id";
	public static final String	JSON_CHANNEL_ID				= "channel_id";
	public static final String	JSON_SUCCESS_TAGS			= "success_tags";
	public static final String	JSON_FAIL_TAGS				= "fail_tags";
	public static final String	JSON_TAGS					= "tags";

	public abstract void onBind(Context context, int errorCode, String appId, String userId,
			String channelId, String requestId);

	public abstract void onUnbind(Context context, int errorCode, String requestId);

	public abstract void onSetTags(Context context, int errorCode, List<String> successTags,
			List<String> failTags, String requestId);

	public abstract void onDelTags(Context context, int errorCode, List<String> successTags,
			List<String> failTags, String requestId);

	public abstract void onListTags(Context context, int errorCode, List<String> tags,
			String requestId);

	public abstract void onMessage(Context context, String message, String customContentString);

	public abstract void onNotificationClicked(Context context, String title, String description,
			String customContentString);

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || intent.getAction() == null) {
			return;
		}
		String action = intent.getAction();
		if (ACTION_MESSAGE.equals(action)) {
			onMessage(context, intent.getStringExtra(EXTRA_MESSAGE_STRING),
					intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
		} else if (ACTION_NOTIFICATION_CLICK.equals(action)) {
			onNotificationClicked(context, intent.getStringExtra(EXTRA_NOTIFICATION_TITLE),
					intent.getStringExtra(EXTRA_NOTIFICATION_CONTENT),
					intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
		} else if (ACTION_RECEIVE.equals(action)) {
			handleResponse(context, intent);
		}
	}

	/**
	 * Values missing from the content (or a content that is not JSON) reach the callback as null;
	 * a tag list is null when its array is absent.
	 */
	private void handleResponse(Context context, Intent intent) {
		String method = intent.getStringExtra(EXTRA_METHOD);
		if (method == null) {
			return;
		}
		int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
		JSONObject content = readContent(intent);
		String requestId = null;
		JSONObject params = null;
		if (content != null) {
			requestId = content.isNull(JSON_REQUEST_ID) ? null : content.optString(JSON_REQUEST_ID);
			params = content.optJSONObject(JSON_RESPONSE_PARAMS);
		}

		if (METHOD_BIND.equals(method)) {
			onBind(context, errorCode, optString(params, JSON_APP_ID), optString(params, JSON_USER_ID),
					optString(params, JSON_CHANNEL_ID), requestId);
		} else if (METHOD_UNBIND.equals(method)) {
			onUnbind(context, errorCode, requestId);
		} else if (METHOD_SET_TAGS.equals(method)) {
			onSetTags(context, errorCode, optList(params, JSON_SUCCESS_TAGS),
					optList(params, JSON_FAIL_TAGS), requestId);
		} else if (METHOD_DEL_TAGS.equals(method)) {
			onDelTags(context, errorCode, optList(params, JSON_SUCCESS_TAGS),
					optList(params, JSON_FAIL_TAGS), requestId);
		} else if (METHOD_LIST_TAGS.equals(method)) {
			onListTags(context, errorCode, optList(params, JSON_TAGS), requestId);
		}
	}

	private static JSONObject readContent(Intent intent) {
		Object raw = intent.getExtras() == null ? null : intent.getExtras().get(EXTRA_CONTENT);
		String text = null;
		if (raw instanceof String) {
			text = (String) raw;
		} else if (raw instanceof byte[]) {
			try {
				text = new String((byte[]) raw, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				text = null;
			}
		}
		if (text == null) {
			return null;
		}
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			return null;
		}
	}

	private static String optString(JSONObject obj, String key) {
		if (obj == null || obj.isNull(key)) {
			return null;
		}
		return obj.optString(key);
	}

	private static List<String> optList(JSONObject obj, String key) {
		JSONArray array = obj == null ? null : obj.optJSONArray(key);
		if (array == null) {
			return null;
		}
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < array.length(); i++) {
			list.add(array.optString(i));
		}
		return list;
	}
}
