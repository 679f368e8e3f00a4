/*
 * Processes the reply after an order is given up in GiveUpReasonActivity, expecting a ServiceInfo.
 * On success it lowers the unfinished-order count and returns to the home screen. Code 2 routes to
 * login and clears the token, and other failures show a message. The progress dialog is dismissed
 * on every path.
 */
package cn.garvanor.express.courier.base.activity;

import android.widget.Toast;

import cn.garvanor.express.courier.base.Counters;
import cn.garvanor.express.courier.model.ServiceInfo;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.AppUtils;

class GiveUpReasonCallback implements ObjectCallback {
	final GiveUpReasonActivity activity;

	

	GiveUpReasonCallback(GiveUpReasonActivity activity) {
		this.activity = activity;
	}



	@Override
	public void onResult(Object result) {
		int errorCode = 0;
		String errorMsg = null;
		if (result != null && result instanceof ServiceInfo) {
			ServiceInfo info = (ServiceInfo) result;
			errorCode = info.getErrorCode();
			errorMsg = info.getErrorMessage();

			if (errorCode==0) {
				// The count is reloaded from prefs before the decrement, so the shared Counters
				// value and the stored value end equal. For example, a stored 3 is read as 3,
				// becomes 2, and 2 is written back.
				Counters.unfinishOrderCount = activity.prefs.getUnfinishOrderCount();
				Counters.unfinishOrderCount--;
				activity.prefs.setUnfinishOrderCount(Counters.unfinishOrderCount);
				activity.openActivity(activity.getApplicationContext(),
						HomeActivity.class);
			} else if (errorCode == 2) {
				activity.openActivity(activity.getApplicationContext(), LoginActivity.class);
				Toast.makeText(activity.getApplicationContext(), "用户信息已失效，请重新登录", Toast.LENGTH_LONG).show();
				activity.prefs.setAccountToken(null);
			} else {
				Toast.makeText(activity.getApplicationContext(),
						errorMsg, Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(activity.getApplicationContext(), activity.defaultErrorMessage,
					Toast.LENGTH_LONG).show();
		}
		AppUtils.dismissProgressDialog();
	}

}
