/*
 * Handles the verification-code request made by ForgotPasswordActivity, expecting a CouponInfo.
 * Error code 0 makes the submit button clickable. A non-zero code only shows the server's message.
 * A null or other-typed result cancels the countdown timer and restores the code button to
 * clickable with its original label, so the user can ask again.
 */
package cn.garvanor.express.courier.base.activity;

import android.widget.Toast;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.model.CouponInfo;
import cn.garvanor.express.courier.task.ObjectCallback;

class ForgotPasswordCodeCallback implements ObjectCallback {
	final ForgotPasswordActivity activity;
	
	

	ForgotPasswordCodeCallback(ForgotPasswordActivity activity) {
		this.activity = activity;
	}



	@Override
	public void onResult(Object result) {
		int errorCode = 0;
		String errorMsg = null;
		if (result != null && result instanceof CouponInfo) {
			CouponInfo info = (CouponInfo) result;
			errorCode = info.getErrorCode();
			errorMsg = info.getErrorMessage();
			if (errorCode==0) {// 获取验证码成功
				
				activity.submitButton.setClickable(true);
				activity.submitButton
						.setBackgroundResource(R.drawable.submit_btn_selector);
			}   else {// 获取验证码失败
				// Unlike the branch for an invalid result, this leaves the timer and the code
				// button as they are.
				Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
			}

		} else { // 获取验证码失败
			activity.vcodeTimer.cancel();
			Toast.makeText(activity, "验证码获取失败", Toast.LENGTH_SHORT).show();
			activity.vcodeButton.setClickable(true);
			activity.vcodeButton.setBackgroundResource(R.drawable.submit_btn_selector);
			String vcodeStr = activity.getString(R.string.vcode_text);
			activity.vcodeButton.setText(vcodeStr);
		}
	}

}
