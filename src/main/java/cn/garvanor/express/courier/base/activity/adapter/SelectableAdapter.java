/*
 * Shows a list of strings as single-choice rows, each with a radio button. Checked state is kept
 * per position in checkedStates, keyed by the position as a string, for example "0" or "3". A row
 * tap goes through ItemClickListener, which rewrites those states and redraws the list. Each
 * redraw checks the right radio, which lets CheckChangeListener store the label in selected and
 * signal the handler.
 */
package cn.garvanor.express.courier.base.activity.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.util.TitleBarHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 可选择列表适配器视图
 * 
 */
public class SelectableAdapter extends BaseAdapter {

	// 设置活动
	private Activity activity;

	// 选项列表
	ArrayList items;

	HashMap checkedStates = new HashMap();

	Handler handler;

	private LayoutInflater inflater;

	String selected;

	public SelectableAdapter(Activity activity, ArrayList items,
			Handler handler) {
		this.activity = activity;
		this.items = items;
		this.handler = handler;
		inflater = LayoutInflater.from(this.activity);
	}

	public String getSelected() {
		return selected;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectHolder holder = new SelectHolder(this);
		View view = inflater.inflate(R.layout.select_list_item, null);
		holder.container = (LinearLayout) view
				.findViewById(R.id.select_list_item_container);
		TitleBarHelper.setup(holder.container);
		holder.radio = (RadioButton) view
				.findViewById(R.id.select_list_item_radio);
		holder.label = (TextView) view
				.findViewById(R.id.select_list_item_label);
		// The radio ignores direct taps, so the row click is the only way to change the choice.
		holder.radio.setClickable(false);
		// The listener is attached before setChecked so that checking the radio below reports the
		// choice.
		holder.radio
				.setOnCheckedChangeListener(new CheckChangeListener(this,
						position));
		view.setOnClickListener(new ItemClickListener(this, position));
		// A position seen for the first time defaults to unchecked, except position 0, which
		// starts checked, so the first item is the initial choice.
		if (checkedStates.get(String.valueOf(position)) == null) {
			if (position == 0) {
				checkedStates.put(String.valueOf(position), true);
			} else {
				checkedStates.put(String.valueOf(position), false);
			}
		}
		boolean isChecked = (Boolean) checkedStates
				.get(String.valueOf(position));
		holder.radio.setChecked(isChecked);
		holder.label.setText((CharSequence) items.get(position));
		return view;
	}

}
