/*
 * Handles the server reply to feedback sent from OpinionFeedbackActivity, expecting a RefundInfo.
 * Error code 0 opens the home screen, code 2 opens login and clears the stored token, any other
 * code shows the server's message, and a null or other-typed result shows the activity's default
 * error. The shared progress dialog is dismissed on every path.
 */
package cn.garvanor.express.courier.base.activity;

import android.widget.Toast;

import cn.garvanor.express.courier.model.RefundInfo;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.AppUtils;

class FeedbackCallback implements ObjectCallback {
	final OpinionFeedbackActivity activity;
	
	

	FeedbackCallback(OpinionFeedbackActivity activity) {
		this.activity = activity;
	}



	@Override
	public void onResult(Object result) {
		int errorCode = 0;
		String errorMsg = null;
		if (result != null && result instanceof RefundInfo) {
			RefundInfo info = (RefundInfo) result;
			errorCode = info.getErrorCode();
			errorMsg = info.getErrorMessage();
			if (errorCode == 0) {
				activity.openActivity(activity.getApplicationContext(),
						HomeActivity.class);
				Toast.makeText(activity.getApplicationContext(), "反馈成功，谢谢您的支持！",Toast.LENGTH_LONG).show();
			} else if(errorCode == 2) {
				activity.openActivity(activity.getApplicationContext(), LoginActivity.class);
				Toast.makeText(activity.getApplicationContext(), "用户信息已失效，请重新登录", Toast.LENGTH_LONG).show();
				// The token is cleared after login opens, so LoadingThread later finds a null
				// token and skips the validation request.
				activity.prefs.setAccountToken(null);
			} else {
				Toast.makeText(activity.getApplicationContext(), errorMsg,Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(activity.getApplicationContext(), activity.defaultErrorMessage,Toast.LENGTH_LONG).show();
		}
		AppUtils.dismissProgressDialog();
	}

}
