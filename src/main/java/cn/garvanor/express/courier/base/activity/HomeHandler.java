/*
 * Drives the online-time display of HomeActivity. Message 1002 sets autoRefresh and starts an
 * OnlineTimeThread, which posts 1001 every minute. Each 1001 adds a minute, saves it and shows
 * whole hours.
 */
package cn.garvanor.express.courier.base.activity;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {
	final HomeActivity activity;

	HomeHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:// 增加用户在线时间
			activity.onlineMinutes++;
			activity.prefs.setOnlineTime(activity.onlineMinutes);
			// Integer division drops the remainder, so 119 minutes shows 1 hour.
			activity.onlineHours = activity.onlineMinutes / 60;
			activity.onlineTimeText.setText("在线" + activity.onlineHours
					+ "小时");
			break;
		case 1002:// 启动在线时间累计线程
			activity.autoRefresh = true;
			activity.onlineTimeThread = new OnlineTimeThread(activity);
			activity.onlineTimeThread.start();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}
