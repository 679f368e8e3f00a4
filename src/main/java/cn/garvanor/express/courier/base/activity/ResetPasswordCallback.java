/*
 * Handles the password-change reply, which arrives as a ComplaintInfo. A null reply or any other
 * type shows the default error. Errcode 0 shows a success toast and finishes the screen, errcode 2
 * opens LoginActivity and clears the stored account token, and other codes show the server
 * message. The progress dialog is dismissed afterwards in every case.
 */
package cn.garvanor.express.courier.base.activity;

import android.widget.Toast;

import cn.garvanor.express.courier.model.ComplaintInfo;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.AppUtils;

/* package */class ResetPasswordCallback implements ObjectCallback
{
	
	/* package */final ResetPasswordActivity activity;
	
	/* package */ResetPasswordCallback(ResetPasswordActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onResult(Object result)
	{
		if ((result == null) || !(result instanceof ComplaintInfo))
		{
			Toast.makeText(activity, activity.defaultErrorMessage, Toast.LENGTH_SHORT).show();
		}
		else
		{
			ComplaintInfo info = (ComplaintInfo) result;
			// 解析结果
			int errCode = info.getErrorCode();
			String errMessage = info.getErrorMessage();
			if (0 == errCode)
			{
				// The toast uses the application context, so it can still show after finish closes
				// this activity.
				Toast.makeText(activity.getApplicationContext(), "密码修改成功！", Toast.LENGTH_LONG)
						.show();
				activity.finish();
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
				Toast.makeText(activity, errMessage, Toast.LENGTH_SHORT).show();
			}
		}
		AppUtils.dismissProgressDialog();
	}
	
}
