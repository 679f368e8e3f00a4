/*
 * Handles the login reply for LoginActivity, expecting a LoginInfo. On error code 0 it stores the
 * returned account token, opens the home screen and finishes login. Any failure shows the server's
 * message or the default error. The progress dialog is dismissed in all cases.
 */
package cn.garvanor.express.courier.base.activity;

import android.widget.Toast;

import cn.garvanor.express.courier.model.LoginInfo;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.AppUtils;

class LoginCallback implements ObjectCallback {
	final LoginActivity activity;

	

	LoginCallback(LoginActivity activity) {
		this.activity = activity;
	}



	@Override
	public void onResult(Object result) {
		int errorCode = 0;
		String errorMsg = null;
		if (result != null && result instanceof LoginInfo) {
			LoginInfo info = (LoginInfo) result;
			errorCode = info.getErrorCode();
			errorMsg = info.getErrorMessage();
			if (errorCode==0) {
				activity.prefs.setAccountToken(info.getAccountToken());
				
				activity.openActivity(activity, HomeActivity.class);
				activity.finish();
			} else { // 登录失败
				Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
			}
		} else { // 登录失败
			Toast.makeText(activity, activity.defaultErrorMessage, Toast.LENGTH_SHORT).show();
		}
		AppUtils.dismissProgressDialog();
	}

}
