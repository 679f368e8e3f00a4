/*
 * Groups the container, radio button and label views of one selectable row while getView fills it
 * in.
 */
package cn.garvanor.express.courier.base.activity.adapter;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * 可选择列表控件容器
 * 
 */
class SelectHolder {

	final SelectableAdapter adapter;

	SelectHolder(SelectableAdapter adapter) {
		this.adapter = adapter;
	}

	// 主布局
	LinearLayout container;

	// 选择框
	RadioButton radio;

	// 标签
	TextView label;

}
