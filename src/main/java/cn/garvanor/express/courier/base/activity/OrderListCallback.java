/*
 * Appends one page of orders fetched for OrderActivity, expecting an OrderListInfo. Success adds
 * the page to the collected list, hides the footer, refreshes the adapter and advances pageNo.
 * Code 2 routes to login and clears the token. Other failures show a message and set the stored
 * unfinished count to 0.
 */
package cn.garvanor.express.courier.base.activity;

import android.view.View;
import android.widget.Toast;

import java.util.List;

import cn.garvanor.express.courier.model.OrderListInfo;
import cn.garvanor.express.courier.model2.ExpressOrder;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.AppUtils;

class OrderListCallback implements ObjectCallback {
	final OrderActivity activity;
	
	

	OrderListCallback(OrderActivity activity) {
		this.activity = activity;
	}



	@Override
	public void onResult(Object result) {
		int errorCode = 0;
		String errorMsg = null;
		if (result != null && result instanceof OrderListInfo) {
			OrderListInfo info = (OrderListInfo) result;
			errorCode = info.getErrorCode();
			errorMsg = info.getErrorMessage();
			// totalCount is taken from the reply even when the error code is not 0.
			activity.totalCount = info.getTotal();
			if (errorCode==0) {
				List<ExpressOrder> orders = info.getOrders();
				activity.orderList.addAll(orders);
				
				activity.footerView.setVisibility(View.GONE);
				activity.footerLayout.setVisibility(View.GONE);
				activity.orderAdapter.setItems(activity.orderList);
				activity.orderAdapter.notifyDataSetChanged();

				// Only the first page sets the stored unfinished count, counted from that page
				// alone. For example, statuses 0, 1, 3, 3 store 3.
				if (activity.pageNo == 1) {
					// 第一页时统计状态为0或3的订单数
					int unfinishedCount = 0;
					for (int i = 0; i < orders.size(); i++) {
						int status = orders.get(i).getStatus();
						if (status == 0||status==3) {
							unfinishedCount++;
						} 
					}
					activity.prefs.setUnfinishOrderCount(unfinishedCount);
				}
				// Advanced only on success, so after a failure pageNo keeps the same page number.
				activity.pageNo++;
			} else if(errorCode == 2) {
				activity.openActivity(activity.getApplicationContext(),
						LoginActivity.class);
				Toast.makeText(activity.getApplicationContext(), "用户信息已失效，请重新登录", Toast.LENGTH_LONG).show();
				activity.prefs.setAccountToken(null);
			} else {
				Toast.makeText(activity,errorMsg, Toast.LENGTH_LONG).show();
				activity.prefs.setUnfinishOrderCount(0);
			}
		} else {
			Toast.makeText(activity,activity.defaultErrorMessage, Toast.LENGTH_LONG).show();
			activity.prefs.setUnfinishOrderCount(0);
		}
		AppUtils.dismissProgressDialog();
	}

}
