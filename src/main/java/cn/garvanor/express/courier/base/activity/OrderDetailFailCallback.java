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
				// Each value feeds two labels: createDate goes to createDateText and
				// voiceCreateDateText, orderno to ordernoText and voiceOrdernoText, addr to addrText
				// and voiceAddrText, and cancelReason to cancelReasonText and voiceCancelReasonText.
				String createDate = order.getCreateDate();
				String orderno = order.getOrderno();
				String addr = order.getAddr();
				String destination = order.getDestination();
				String cancelReason = order.getCancelReason();
				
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
				activity.cancelReasonText.setText(cancelReason);
				
				// Both Java null and the literal text "null" become an empty label, replacing the
				// text set just above.
				if (cancelReason != null && !"null".equals(cancelReason))
				{
					activity.cancelReasonText.setText(cancelReason);
				}
				else
				{
					activity.cancelReasonText.setText("");
				}
				
				int orderSrc = order.getOrderSrc();
				int status = order.getStatus();
				// Red only when the order source is 1 and the status is 0 or 3. For example, source 1
				// with status 3 is red, while source 1 with status 1 is black.
				if (orderSrc == 1
						&& (status == 0 || 3 == status))
				{
					activity.destinationText.setTextColor(Color.RED);
				}
				else
				{
					activity.destinationText.setTextColor(Color.BLACK);
				}
				
				// Statuses 4 and 5 overwrite both status labels; any other status
				// leaves them as they were.
				if (status == 4)
				{
					activity.statusText.setText(activity.getResources().getString(
							R.string.current_time));
					activity.voiceStatusText.setText(activity.getResources().getString(
							R.string.current_time));
				}
				else if (status == 5)
				{
					activity.statusText.setText(activity.getResources().getString(
							R.string.will_mobile));
					activity.voiceStatusText.setText(activity.getResources().getString(
							R.string.will_mobile));
				}
				activity.voiceCancelReasonText.setText(cancelReason);
				activity.voiceCreateDateText.setText(createDate);
				activity.voiceOrdernoText.setText(orderno);
				activity.voiceAddrText.setText(addr);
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
