/*
 * Reports whether the device has an active network that is connected, asking the platform's
 * ConnectivityManager; with no active network at all it answers false.
 */
package cn.garvanor.express.courier.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** 网络状态检查 */
public class NetworkChecker {

	/** 当前网络是否已连接 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
