package cn.garvanor.express.courier.base.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import cn.garvanor.express.courier.model.OrderInfo;
import cn.garvanor.express.courier.model2.ExpressOrder;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.AppUtils;

/* package */class OrderDetailSuccessCallback implements ObjectCallback
{
	
	/* package */final OrderDetailSuccessActivity activity;
	
	/* package */OrderDetailSuccessCallback(OrderDetailSuccessActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Same errcode handling as the failed-order screen, but the state, price, time and remark
	 * labels are left untouched.
	 */
	@Override
	public void onResult(Object result)
	{
		if ((result == null) || !(result instanceof OrderInfo))
		{
			Toast.makeText(activity.getApplicationContext(), activity.defaultErrorMessage,
					Toast.LENGTH_LONG).show();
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
				// line, from and to each fill two labels, and time fills orderTimeText.
				String line = order.getPickupTime();
				String from = order.getRemark();
				String to = order.getReceiverName();
				String time = order.getReceiverPhone();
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
				activity.orderStatusText.setText(line);
				activity.driverNameText.setText(from);
				activity.driverPhoneText.setText(to);
				activity.orderTimeText.setText(time);
				activity.addressText.setText(line);
				activity.senderText.setText(from);
				activity.receiverText.setText(to);
				
				int isGrid = order.getTotalPrice();
				int isBackpage = order.getGoodsCount();
				// Red only for total price 1 with goods count 0 or 3; price 1 with count 2 stays
				// black.
				if (isGrid == 1
						&& (isBackpage == 0 || isBackpage == 3))
				{
					activity.orderTimeText.setTextColor(Color.RED);
				}
				else
				{
					activity.orderTimeText.setTextColor(Color.BLACK);
				}
				
			}
			// 显示错误消息
			else if (2 == errCode)
			{
				activity.openActivity(activity.getApplicationContext(), LoginActivity.class);
				Toast.makeText(activity.getApplicationContext(), "用户信息已失效，请重新登录",
						Toast.LENGTH_LONG).show();
				activity.prefs.setAccountToken(null);
			}
			else
			{
				Toast.makeText(activity.getApplicationContext(), errMessage,
						Toast.LENGTH_LONG).show();
			}
		}
		// Runs on every path, including a null result.
		AppUtils.dismissProgressDialog();
	}
}
