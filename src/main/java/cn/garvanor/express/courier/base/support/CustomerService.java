/*
 * Dials the customer-service number from the app's string resources, using the given screen as
 * context.
 */
package cn.garvanor.express.courier.base.support;

import android.app.Activity;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.util.AppUtils;

/** 客服 */
public class CustomerService {

	/** 拨打客服电话 */
	public static void contact(Activity activity) {
		AppUtils.dialPhone(activity, activity.getString(R.string.customer_service_phone));
	}
}
