/*
 * Turns broadcasts from the socket service into HomeActivity UI changes, keyed by a string type in
 * the intent extra. Type 2 starts working, 3 handles an invalid login, and 5 redraws the order
 * list. Type 6 shows a cancelable reconnect dialog and 7 reports a failed connection. Type 4,
 * unknown types and a missing extra change nothing.
 */
package cn.garvanor.express.courier.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.garvanor.express.courier.util.AppUtils;

class HomeSocketReceiver extends BroadcastReceiver {
	final HomeActivity activity;

	

	HomeSocketReceiver(HomeActivity activity) {
		this.activity = activity;
	}



	@Override
	public void onReceive(Context context, Intent intent) {
		String msgType = intent
				.getStringExtra("cn.garvanor.express.courier.base.activity.socket.SocketService.RESP_MSG");
		if (msgType != null) {
			if (msgType.equals("2")) {// 工作起来
				// The working flag limits the start toast, voice prompt and timer message to once
				// per session, even if type 2 repeats. The switch and the dialog are still updated
				// every time.
				if (!activity.working) {
					Toast.makeText(activity.getApplicationContext(),
							"开始工作了!", Toast.LENGTH_LONG)
							.show();
					activity.uiHandler
							.sendEmptyMessage(1002);
					activity.playLocalVoice("startWorking.pcm",
							"开始工作了！");
					activity.working = true;
				}
				activity.onlineSwitch.setChecked(false);
				AppUtils.dismissProgressDialog();
			} else if (msgType.equals("3")) {
				Toast.makeText(activity.getApplicationContext(),
						"登录信息失效,请重新登录", Toast.LENGTH_LONG)
						.show();
				activity.onlineSwitch.setChecked(true);
				activity.stopWorking();
				AppUtils.dismissProgressDialog();
			} else if (msgType.equals("4")) {// 状态4不做处理
			} else if (msgType.equals("5")) {
				// 刷新订单列表
				if (activity.serviceBound) {
					activity.orderAdapter.setOrders(activity.orders);
					activity.orderAdapter.notifyDataSetChanged();
				}
			} else if (msgType
					.equals("6")) {
				AppUtils.dismissProgressDialog();
				AppUtils.showCancelableProgressDialog(activity,
						"与服务器断开连接,正在重新连接..",
						new HomeReconnectListener(this));
			} else if (msgType
					.equals("7")) {
				AppUtils.dismissProgressDialog();
				Toast.makeText(activity.getApplicationContext(),
						"连接服务器失败,10秒后重新连接",
						Toast.LENGTH_LONG).show();
			}
		}
	}

}
