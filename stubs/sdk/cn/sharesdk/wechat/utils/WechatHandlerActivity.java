/*
 * Stand-in for the ShareSDK WeChat utilities (cn.sharesdk.wechat.utils): WechatHandlerActivity.
 * The activity WeChat launches in the app. onCreate reads the launching intent's
 * EXTRA_COMMAND_TYPE: COMMAND_GET_MESSAGE_FROM_WX (WeChat asks the app for a message) calls
 * onGetMessageFromWXReq with an empty message; COMMAND_SHOW_MESSAGE_FROM_WX (WeChat asks the app
 * to show a message) calls onShowMessageFromWXReq with a message whose mediaObject is a
 * WXAppExtendObject holding EXTRA_APP_EXTEND_EXT_INFO when the intent has that extra, else no
 * mediaObject. Any other intent calls neither. The activity then finishes.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

	/** int: which request WeChat sends. */
	public static final String	EXTRA_COMMAND_TYPE				= "_wxapi_command_type";
	/** String: the extInfo of a shown message's WXAppExtendObject. */
	public static final String	EXTRA_APP_EXTEND_EXT_INFO		= "_wxappextendobject_extInfo";

	public static final int		COMMAND_GET_MESSAGE_FROM_WX		= 3;
	public static final int		COMMAND_SHOW_MESSAGE_FROM_WX	= 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		int command = intent == null ? 0 : intent.getIntExtra(EXTRA_COMMAND_TYPE, 0);
		if (command == COMMAND_GET_MESSAGE_FROM_WX) {
			onGetMessageFromWXReq(new WXMediaMessage());
		} else if (command == COMMAND_SHOW_MESSAGE_FROM_WX) {
			WXMediaMessage msg = new WXMediaMessage();
			if (intent.hasExtra(EXTRA_APP_EXTEND_EXT_INFO)) {
				msg.mediaObject = new WXAppExtendObject(intent.getStringExtra(EXTRA_APP_EXTEND_EXT_INFO));
			}
			onShowMessageFromWXReq(msg);
		}
		finish();
	}

	/** WeChat asks the app for a message; does nothing unless overridden. */
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	/** WeChat asks the app to show a message; does nothing unless overridden. */
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
