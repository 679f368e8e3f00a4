/*
 * Links HomeActivity to the bound socket service. On connection it marks the service bound and
 * takes the service, voice player, pending orders and order handler from the binder. It then
 * builds the order adapter from them and attaches it to the list. On disconnection only the
 * service reference is cleared and a toast shown.
 */
package cn.garvanor.express.courier.base.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.Toast;

import cn.garvanor.express.courier.base.activity.adapter.OrderAdapter;
import cn.garvanor.express.courier.base.activity.socket.LocalBinder;

class HomeServiceConnection implements ServiceConnection {
	final HomeActivity activity;

	

	HomeServiceConnection(HomeActivity activity) {
		this.activity = activity;
	}



	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.serviceBound = true;
		LocalBinder binder = (LocalBinder) service;
		activity.socketService = binder.getService();
		activity.voicePlayer = activity.socketService.getVoicePlayer();
		activity.orders = activity.socketService.getPendingOrders();
		activity.orderHandler = activity.socketService.getOrderHandler();
		activity.orderAdapter = new OrderAdapter(activity, activity.orders, activity.voicePlayer, activity.orderHandler);
		activity.orderList.setAdapter(activity.orderAdapter);
		activity.orderAdapter.notifyDataSetChanged();
		// If the service was already working before this bind, the connection state is refreshed
		// at once instead of waiting for a broadcast.
		if (activity.serviceRunning) {// 服务已在工作状态
			activity.refreshConnectionState();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.socketService = null;
		Toast.makeText(activity, "ServiceDisconnected!", Toast.LENGTH_SHORT)
				.show();
	}

}
