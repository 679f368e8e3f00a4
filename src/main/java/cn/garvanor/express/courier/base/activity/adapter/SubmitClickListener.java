/*
 * Submits the order at a row's position. It reads the account phone and token from the store,
 * sends them with the order number through a JsonFetchTask, and hands the reply to the adapter's
 * shared OrderCallback.
 */
package cn.garvanor.express.courier.base.activity.adapter;

import android.view.View;

import cn.garvanor.express.courier.common.http.api.ApiIds;
import cn.garvanor.express.courier.model2.CourierInfo;
import cn.garvanor.express.courier.task.JsonFetchTask;
import cn.garvanor.express.courier.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交按钮点击监听器
 * 
 */
class SubmitClickListener implements View.OnClickListener {

	final OrderAdapter adapter;

	private int position;

	public SubmitClickListener(OrderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The value from getOrderNo is sent as orderno. A null value sends nothing and
		// keeps the row.
		String orderno = ((CourierInfo) adapter.orders.get(position))
				.getOrderNo();
		if (orderno != null) {
			String accountToken = adapter.store.getAccountToken();
			String accountPhone = adapter.store.getPhoneNumber();
			Map map = new HashMap();
			map.put("phone", accountPhone);
			map.put("account_token", accountToken);
			map.put("orderno", orderno);
			// The loading dialog shown here is dismissed by OrderCallback once a reply arrives.
			AppUtils.showDefaultLoading(adapter.activity);
			JsonFetchTask task = new JsonFetchTask("https://api.courier.example/mobile/api/order/submit",
					map, adapter.callback, ApiIds.apiId008);
			// The task is started, and the row at this position is then removed from orders at
			// once, before any reply arrives, so it leaves the list whatever the result.
			task.execute();
			// 从列表中移除
			adapter.orders.remove(position);
		}
	}

}
