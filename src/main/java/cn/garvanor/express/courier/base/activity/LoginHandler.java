/*
 * Sends the login requests of LoginActivity from handler messages. Message 100 logs in with the
 * typed phone and password. Message 101 revalidates the stored token with the stored phone and
 * push IDs. Each runs a JsonFetchTask whose reply goes to loginCallback or tokenCallback, and
 * other codes do nothing.
 */
package cn.garvanor.express.courier.base.activity;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import cn.garvanor.express.courier.common.http.api.ApiIds;
import cn.garvanor.express.courier.task.JsonFetchTask;

class LoginHandler extends Handler {
	final LoginActivity activity;
	

	
	
	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}




	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:// 账号登录
			String phoneVal = activity.phoneEdit.getText().toString().trim();
			String passwordVal = activity.passwordEdit.getText().toString()
					.trim();
			Map<String, String> params = new HashMap<String, String>();
			params.put("phone", phoneVal);
			params.put("password", passwordVal);
			// A null or empty channel ID sets both push fields to 1000, even if a user ID is
			// stored.
			if (activity.prefs.getChannelId() == null || "".equals(activity.prefs.getChannelId())) {
				params.put("push_channelid", "1000");
				params.put("push_userid", "1000");
			} else {
				params.put("push_channelid", activity.prefs.getChannelId());
				params.put("push_userid", activity.prefs.getUserId());
			}

			// The phone is saved before the reply arrives, so case 101 and the startup check reuse
			// it even if this login fails.
			activity.prefs.setPhoneNumber(phoneVal);
			JsonFetchTask task = new JsonFetchTask("https://api.express-courier.example/mobile/api/user/token", params,
					activity.loginCallback, ApiIds.apiId001);
			task.execute(new String[0]);
			break;
		case 101:// 校验登录令牌
			String phone = activity.prefs.getPhoneNumber();
			String accountToken = activity.prefs.getAccountToken();
			String pushChannelId = activity.prefs.getChannelId();
			String pushUserId = activity.prefs.getUserId();
			Map<String, String> tokenParams = new HashMap<String, String>();
			tokenParams.put("phone", phone);
			tokenParams.put("account_token", accountToken);
			tokenParams.put("push_channelid", pushChannelId);
			tokenParams.put("push_userid", pushUserId);
			JsonFetchTask tokenTask = new JsonFetchTask("https://api.express-courier.example/mobile/api/user/token/valid", tokenParams,
					activity.tokenCallback, ApiIds.apiId002);
			tokenTask.execute(new String[0]);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}
