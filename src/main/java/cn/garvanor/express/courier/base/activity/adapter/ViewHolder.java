/*
 * Holds the child views of one order list row so OrderListAdapter can refill a recycled row
 * without looking them up again.
 */
package cn.garvanor.express.courier.base.activity.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

class ViewHolder {

	LinearLayout				rootLayout;
	TextView					titleView;
	TextView					subtitleView;
	LinearLayout				bottomLayout;
	TextView					statusView;
	RatingBar					ratingBar;
	TextView					timeView;
	ImageView					iconView;
	final OrderListAdapter		adapter;

	ViewHolder(OrderListAdapter adapter) {
		this.adapter = adapter;
	}
}
