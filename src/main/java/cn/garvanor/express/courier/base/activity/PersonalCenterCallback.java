/*
 * Fills the personal center screen with the courier's nickname, express company and score from a
 * CourierInfo reply. A null or wrong-typed reply shows the default error, errcode 2 returns to
 * LoginActivity and clears the account token, and other non-zero codes show the server message.
 * The progress dialog is dismissed on every path.
 */
package cn.garvanor.express.courier.base.activity;

import android.widget.Toast;

import cn.garvanor.express.courier.model.CourierInfo;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.AppUtils;

/* package */class PersonalCenterCallback implements ObjectCallback
{
	
	/* package */final PersonalCenterActivity activity;
	
	/* package */PersonalCenterCallback(PersonalCenterActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onResult(Object result)
	{
		if ((result == null) || !(result instanceof CourierInfo))
		{
			Toast.makeText(activity, activity.defaultErrorMessage, Toast.LENGTH_LONG).show();
		}
		else
		{
			CourierInfo courierInfo = (CourierInfo) result;
			// 解析结果
			int errCode = courierInfo.getErrorCode();
			String errMessage = courierInfo.getErrorMessage();
			if (0 == errCode)
			{
				// Each label is a fixed Chinese prefix plus the value; a null nickname would show
				// as the text null through string concatenation.
				activity.nameText.setText("快递员 ：" + courierInfo.getNickname());
				activity.expressText.setText("快递公司 ：" + courierInfo.getExpress());
				activity.scoreText.setText("当前积分 ： " + courierInfo.getScore());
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
				Toast.makeText(activity, errMessage, Toast.LENGTH_LONG).show();
			}
		}
		AppUtils.dismissProgressDialog();
	}
}
