/*
 * Binds a list of ExpressOrder rows to list item views, reusing recycled views through a
 * ViewHolder kept in each view's tag. getView inflates the row and looks up its child views only
 * when no recycled view is passed in. It then fills the title, destination, colours, status text,
 * time and rating from the order at that position. Each branch sets both the shown and the hidden
 * state, because a recycled view keeps whatever the previous row set.
 */
package cn.garvanor.express.courier.base.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.model2.ExpressOrder;
import cn.garvanor.express.courier.util.TitleBarHelper;

import java.util.List;

/** 订单列表适配器 */
public class OrderListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Raw list whose elements are all cast to ExpressOrder in getView, so any other element type
	 * throws ClassCastException there.
	 */
	private List items;
	private LayoutInflater inflater;

	public OrderListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(this.context);
	}

	/**
	 * Only swaps the reference; the list shows the new items once notifyDataSetChanged is called
	 * on this adapter.
	 */
	public void setItems(List objects) {
		items = objects;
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
		// The position doubles as the id, so an order's id changes when items before it are added
		// or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = inflater.inflate(2130903073, null);
			holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.order_list_adapter_item);
			holder.titleView = (TextView) convertView.findViewById(R.id.order_list_adapter_item_top);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.order_list_adapter_item_middle);
			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.order_list_adapter_item_bottom_layout);
			holder.statusView = (TextView) convertView.findViewById(R.id.order_list_adapter_item_bottom_left);
			holder.timeView = (TextView) convertView.findViewById(R.id.order_list_adapter_item_bottom_right);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.order_list_adapter_item_progress_bar);
			holder.iconView = (ImageView) convertView.findViewById(R.id.order_list_adapter_item_image);
			TitleBarHelper.setup(holder.rootLayout);
			// Storing the holder as the tag lets later calls with this recycled view skip every
			// findViewById lookup.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.titleView.setText(((ExpressOrder) items.get(position)).getAddr());
		holder.subtitleView.setText(((ExpressOrder) items.get(position)).getDestination());

		// Type 1 shows the icon and hides the bottom status row; any other type does the reverse.
		if (((ExpressOrder) items.get(position)).getType() == 1) {
			holder.iconView.setVisibility(View.VISIBLE);
			holder.bottomLayout.setVisibility(View.GONE);
		} else {
			holder.iconView.setVisibility(View.GONE);
			holder.bottomLayout.setVisibility(View.VISIBLE);
		}

		int orderSrc = ((ExpressOrder) items.get(position)).getOrderSrc();
		int status = ((ExpressOrder) items.get(position)).getStatus();
		// The destination line turns red only when getOrderSrc is 1 and getStatus is 0 or 3.
		if (orderSrc == 1 && (status == 0 || status == 3)) {
			holder.subtitleView.setTextColor(Color.RED);
		} else {
			holder.subtitleView.setTextColor(Color.BLACK);
		}
		String createDate = ((ExpressOrder) items.get(position)).getCreateDate();
		holder.timeView.setText(createDate);

		// Status 0 or 3 reads as unfinished in red, 6 as finished, and every other value as
		// cancelled; for example status 5 shows the cancelled text in white.
		if(status == 0 || status == 3){
			holder.statusView.setText("未完成");
			holder.statusView.setTextColor(Color.RED);
		}else if(status == 6){
			holder.statusView.setText("已完成");
			holder.statusView.setTextColor(Color.WHITE);
		}else{
			holder.statusView.setText("已取消");
			holder.statusView.setTextColor(Color.WHITE);
		}

		int score = ((ExpressOrder) items.get(position)).getScore();
		// The score is used as the raw progress value, and setIsIndicator makes the bar
		// display-only so touches do not change it.
		holder.ratingBar.setProgress(score);
		holder.ratingBar.setIsIndicator(true);
		return convertView;
	}

}
