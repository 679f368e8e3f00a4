/*
 * Reacts to the online switch of HomeActivity, where a checked switch means not working. Checking
 * it stops work. Unchecking it starts the socket service only when the network is available;
 * otherwise it shows a toast and checks the switch again.
 */
package cn.garvanor.express.courier.base.activity;

import android.widget.Toast;

import cn.garvanor.express.courier.base.view.OnCheckedChangeListener;
import cn.garvanor.express.courier.util.NetworkChecker;

class HomeNetworkCallback implements OnCheckedChangeListener {
	final HomeActivity activity;
	
	

	HomeNetworkCallback(HomeActivity activity) {
		this.activity = activity;
	}



	@Override
	public void onCheckedChanged(boolean isChecked) {
		if (isChecked) {
			activity.stopWorking();
		} else {
			if (NetworkChecker.isNetworkAvailable(activity)) {
				activity.startSocketService();
			} else {
				Toast.makeText(activity.getApplicationContext(), "网络连接失败,请检查网络连接",
						Toast.LENGTH_LONG).show();
				activity.onlineSwitch.setChecked(true);
			}
		}
	}

}
