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
	 * Same errcode handling as the failed-order screen, but the screen has no reason or
	 * status labels.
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
				// createDate, orderno and addr each fill two labels, and destination fills
				// destinationText.
				String createDate = order.getCreateDate();
				String orderno = order.getOrderno();
				String addr = order.getAddr();
				String destination = order.getDestination();
				// Type 2 shows the details and hides the play button and voice layout; any
				// other value does the reverse.
				if (order.getType() == 2)
				{
					activity.textOrderLayout.setVisibility(View.VISIBLE);
					activity.playButton.setVisibility(View.GONE);
					activity.voiceOrderLayout.setVisibility(View.GONE);
				}
				else
				{
					activity.textOrderLayout.setVisibility(View.GONE);
					activity.voiceOrderLayout.setVisibility(View.VISIBLE);
					activity.playButton.setVisibility(View.VISIBLE);
				}
				activity.createDateText.setText(createDate);
				activity.ordernoText.setText(orderno);
				activity.addrText.setText(addr);
				activity.destinationText.setText(destination);
				activity.voiceCreateDateText.setText(createDate);
				activity.voiceOrdernoText.setText(orderno);
				activity.voiceAddrText.setText(addr);
				
				int orderSrc = order.getOrderSrc();
				int status = order.getStatus();
				// Red only for order source 1 with status 0 or 3; source 1 with status 2 stays
				// black.
				if (orderSrc == 1
						&& (status == 0 || status == 3))
				{
					activity.destinationText.setTextColor(Color.RED);
				}
				else
				{
					activity.destinationText.setTextColor(Color.BLACK);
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
