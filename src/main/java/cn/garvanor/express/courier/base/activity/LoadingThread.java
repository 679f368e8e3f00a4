/*
 * Background startup step of LoadingActivity. It reads the guide flag, token, phone and push IDs
 * from prefs, then waits two seconds. With a token it sends a validation request whose reply goes
 * to tokenCallback. Without one it opens the guide on first use or login otherwise, then finishes
 * the activity.
 */
package cn.garvanor.express.courier.base.activity;

import java.util.HashMap;
import java.util.Map;

import cn.garvanor.express.courier.common.http.api.ApiIds;
import cn.garvanor.express.courier.task.JsonFetchTask;
import cn.garvanor.express.courier.util.Logger;

class LoadingThread extends Thread {
	final LoadingActivity activity;

	LoadingThread(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		boolean guideShown = activity.prefs.isGuideShown();
		String token = activity.prefs.getAccountToken();
		String phone = activity.prefs.getPhoneNumber();
		String pushChannelId = activity.prefs.getChannelId();
		String pushUserId = activity.prefs.getUserId();
		Logger.logInfo(guideShown + "");
		try {
			// The prefs were read before this pause, so changes made during the two seconds are
			// not seen.
			Thread.sleep(2 * 1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (token != null) { // 验证令牌
			Map<String, String> params = new HashMap<String, String>();
			params.put("phone", phone);
			params.put("account_token", token);
			params.put("push_channelid", pushChannelId);
			params.put("push_userid", pushUserId);
			JsonFetchTask task = new JsonFetchTask("https://api.express-courier.example/mobile/api/user/token/valid", params,
					activity.tokenCallback,ApiIds.apiId002);
			task.execute(new String[0]);
		} else {
			if (!guideShown) {
				// Set before the guide opens, so the next tokenless start goes straight to login.
				activity.prefs.setGuideShown(true);// 将用户访问状态设置为非第一次
				
				activity.openActivity(activity, GuideActivity.class);
				activity.finish();
			} else {
				activity.openActivity(activity, LoginActivity.class);
				activity.finish();
			}
		}

	}
}
