/*
 * Makes the tapped row the only checked one: every stored state is set to false, the tapped
 * position's key is set to true, and the list is redrawn so that getView applies the new states.
 */
package cn.garvanor.express.courier.base.activity.adapter;

import android.view.View;

import java.util.Iterator;

/**
 * 列表选项点击事件监听器
 * 
 */
class ItemClickListener implements View.OnClickListener {

	final SelectableAdapter adapter;

	private final int position;

	ItemClickListener(SelectableAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Iterator keys = adapter.checkedStates.keySet().iterator();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			adapter.checkedStates.put(key, false);
		}
		adapter.checkedStates.put(String.valueOf(position), true);
		adapter.notifyDataSetChanged();
	}

}
