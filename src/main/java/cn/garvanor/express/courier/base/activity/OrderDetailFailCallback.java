package cn.garvanor.express.courier.base.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.model.OrderInfo;
import cn.garvanor.express.courier.model2.ExpressOrder;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.AppUtils;

/* package */class OrderDetailFailCallback implements ObjectCallback
{
	
	/* package */final OrderDetailFailActivity activity;
	
	/* package */OrderDetailFailCallback(OrderDetailFailActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * errcode 0 fills the screen from the order, 2 sends the user to login, and any other code
	 * toasts the server message.
	 */
	@Override
	public void onResult(Object result)
	{
		if ((result == null) || !(result instanceof OrderInfo))
		{
			Toast.makeText(activity.getApplicationContext(),
					activity.defaultErrorMessage, Toast.LENGTH_LONG).show();
		}
		else
		{
			OrderInfo orderInfo = (OrderInfo) result;
			// 解析结果
			int errCode = orderInfo.getErrorCode();
			String errMessage = orderInfo.getErrorMessage();
			ExpressOrder order = orderInfo.getOrder();
			if (0 == errCode)
			{
				// Each value feeds two labels: placeA goes to orderStatusText and addressText,
				// placeB to driverNameText and senderText, phone to driverPhoneText and
				// receiverText, and placeFee to stateText and priceText.
				String placeA = order.getPickupTime();
				String placeB = order.getRemark();
				String phone = order.getReceiverName();
				String orderInfoId = order.getReceiverPhone();
				String placeFee = order.getDeliveryTime();
				
				// Priority 2 shows the details and hides the loading image and extra layout; any
				// other value does the reverse.
				if (order.getPriority() == 2)
				{
					activity.detailLayout.setVisibility(View.VISIBLE);
					activity.loadingImage.setVisibility(View.GONE);
					activity.extraLayout.setVisibility(View.GONE);
				}
				else
				{
					activity.detailLayout.setVisibility(View.GONE);
					activity.extraLayout.setVisibility(View.VISIBLE);
					activity.loadingImage.setVisibility(View.VISIBLE);
				}
				
				activity.orderStatusText.setText(placeA);
				activity.driverNameText.setText(placeB);
				activity.driverPhoneText.setText(phone);
				activity.orderTimeText.setText(orderInfoId);
				activity.stateText.setText(placeFee);
				
				// Both Java null and the literal text "null" become an empty label, replacing the
				// text set just above.
				if (placeFee != null && !"null".equals(placeFee))
				{
					activity.stateText.setText(placeFee);
				}
				else
				{
					activity.stateText.setText("");
				}
				
				int time = order.getTotalPrice();
				int state = order.getGoodsCount();
				// Red only when total price is 1 and goods count is 0 or 3. For example, price 1
				// with count 3 is red, while price 1 with count 1 is black.
				if (time == 1
						&& (state == 0 || 3 == state))
				{
					activity.orderTimeText.setTextColor(Color.RED);
				}
				else
				{
					activity.orderTimeText.setTextColor(Color.BLACK);
				}
				
				// Goods counts 4 and 5 overwrite both the time and remark labels; any other count
				// leaves them as they were.
				if (state == 4)
				{
					activity.timeText.setText(activity.getResources().getString(
							R.string.current_time));
					activity.remarkText.setText(activity.getResources().getString(
							R.string.current_time));
				}
				else if (state == 5)
				{
					activity.timeText.setText(activity.getResources().getString(
							R.string.will_mobile));
					activity.remarkText.setText(activity.getResources().getString(
							R.string.will_mobile));
				}
				activity.priceText.setText(placeFee);
				activity.addressText.setText(placeA);
				activity.senderText.setText(placeB);
				activity.receiverText.setText(phone);
			}
			// 显示错误消息
			else if (2 == errCode)
			{
				activity.openActivity(activity.getApplicationContext(),
						LoginActivity.class);
				Toast.makeText(activity.getApplicationContext(), "用户信息已失效，请重新登录",
						Toast.LENGTH_LONG).show();
				// The token is cleared after navigating to login, so the stale session is not
				// reused.
				activity.prefs.setAccountToken(null);
			}
			else
			{
				Toast.makeText(activity.getApplicationContext(), errMessage,
						Toast.LENGTH_LONG).show();
			}
		}
		// Also runs for a null or wrong-type result, so the dialog never stays open.
		AppUtils.dismissProgressDialog();
	}
	
}
