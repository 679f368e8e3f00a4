package cn.garvanor.express.courier.base.activity.adapter;

import android.view.View;

import cn.garvanor.express.courier.model2.CourierInfo;

/**
 * 播放按钮点击监听器
 * 
 */
class DetailClickListener implements View.OnClickListener {

	final OrderAdapter adapter;

	private int position;

	public DetailClickListener(OrderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Plays the file named by getOrderNo, the same value submit sends as orderno.
		// adapter.player must be set.
		String orderNo = ((CourierInfo) adapter.orders.get(position))
				.getOrderNo();
		adapter.player.play(orderNo, adapter.handler);
	}

}
