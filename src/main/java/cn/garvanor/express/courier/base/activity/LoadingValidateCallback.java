/*
 * Routes LoadingActivity after the stored token has been checked, expecting a WalletInfo. Only
 * error code 2 sends the user to login, with the token cleared. Success, any other code and an
 * invalid result all open the home screen. Every branch finishes the loading activity.
 */
package cn.garvanor.express.courier.base.activity;

import android.widget.Toast;

import cn.garvanor.express.courier.model.WalletInfo;
import cn.garvanor.express.courier.task.ObjectCallback;

class LoadingValidateCallback  implements ObjectCallback {
	final LoadingActivity activity;

	

	LoadingValidateCallback(LoadingActivity activity) {
		this.activity = activity;
	}



	@Override
	public void onResult(Object result) {
		if (result != null && result instanceof WalletInfo) {
			WalletInfo info = (WalletInfo) result;
			int errorCode = info.getErrorCode();
			if (errorCode==0) {// 令牌校验成功，跳转至主界面
				activity.openActivity(activity, HomeActivity.class);
				activity.finish();
			} else if (errorCode == 2) {
				activity.openActivity(activity.getApplicationContext(),
						LoginActivity.class);
				Toast.makeText(activity.getApplicationContext(), "用户信息已失效，请重新登录", Toast.LENGTH_LONG).show();
				activity.prefs.setAccountToken(null);
				activity.finish();
			} else { // 令牌校验失败，仍跳转至主界面
				activity.openActivity(activity, HomeActivity.class);
				activity.finish();
			}
		} else { // 令牌校验失败，仍跳转至主界面
			activity.openActivity(activity, HomeActivity.class);
			activity.finish();
		}

	}

}
