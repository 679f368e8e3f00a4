/*
 * Holds the container and label views of one simple list row, stored as the row's view tag.
 */
package cn.garvanor.express.courier.base.activity.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 简单列表适配器控件容器
 * 
 */
class ItemHolder {

	final SimpleListAdapter adapter;

	ItemHolder(SimpleListAdapter adapter) {
		this.adapter = adapter;
	}

	// 主布局
	LinearLayout container;

	// 标签
	TextView label;

}
