/*
 * Handles the reply to the password reset submitted from ForgotPasswordActivity, expecting a
 * BalanceInfo. Error code 0 stops the verification countdown and opens the login screen. Code 2
 * also opens login, with a session-expired toast, but leaves the stored token as it is. Other
 * codes and invalid results show a message. The progress dialog is dismissed on every path.
 */
package cn.garvanor.express.courier.base.activity;

import android.widget.Toast;

import cn.garvanor.express.courier.model.BalanceInfo;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.AppUtils;

class ForgotPasswordLoginCallback implements ObjectCallback {
	final ForgotPasswordActivity activity;
	
	

	ForgotPasswordLoginCallback(ForgotPasswordActivity activity) {
		this.activity = activity;
	}



	@Override
	public void onResult(Object result) {
		int errorCode = 0;
		String errorMsg = null;
		if (result != null && result instanceof BalanceInfo) {
			BalanceInfo info = (BalanceInfo) result;
			errorCode = info.getErrorCode();
			errorMsg = info.getErrorMessage();
			if (errorCode==0) {
				
				activity.vcodeTimer.cancel();

				activity.openActivity(activity, LoginActivity.class);
			} else if (errorCode == 2) {
				activity.openActivity(activity.getApplicationContext(), LoginActivity.class);
				Toast.makeText(activity.getApplicationContext(), "用户信息已失效，请重新登录", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, activity.defaultErrorMessage, Toast.LENGTH_SHORT).show();
		}
		AppUtils.dismissProgressDialog();
	}

}
