/*
 * Handles the server reply to a complaint request on ComplaintActivity. A null reply or one that
 * is not a ReceiptInfo shows the activity's default error toast. Errcode 0 opens HomeActivity,
 * errcode 2 sends the user to LoginActivity and clears the stored account token, and any other
 * code shows the server's message.
 */
package cn.garvanor.express.courier.base.activity;

import android.widget.Toast;

import cn.garvanor.express.courier.model.ReceiptInfo;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.AppUtils;

/* package */class ComplaintCallback implements ObjectCallback
{
	
	/* package */final ComplaintActivity activity;
	
	/* package */ComplaintCallback(ComplaintActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onResult(Object result)
	{
		if ((result == null) || !(result instanceof ReceiptInfo))
		{
			Toast.makeText(activity.getApplicationContext(), activity.defaultErrorMessage,
					Toast.LENGTH_LONG).show();
		}
		else
		{
			ReceiptInfo info = (ReceiptInfo) result;
			// 解析结果
			int errCode = info.getErrorCode();
			String errMessage = info.getErrorMessage();
			if (0 == errCode)
			{
				activity.openActivity(activity.getApplicationContext(), HomeActivity.class);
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
		// This runs on every path, including the wrong-type one, so the progress dialog closes
		// whatever the reply.
		AppUtils.dismissProgressDialog();
	}
	
}
