/*
 * Reads string values from the application's manifest meta-data and stores the push bind state in
 * the default shared preferences.
 */
package cn.garvanor.express.courier.base.activity.receiver;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

/** Push工具类 */
public class PushUtils {
	public static String defaultValue = "";

	/**
	 * 从meta data中读取数据
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	public static String getMetaData(Context context, String key) {
		// Stays null for a null context or key, an unknown package, absent meta-data or a missing
		// key; NameNotFoundException is swallowed.
		String result = null;

		if (context != null && key != null) {
			try {
				ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
						context.getPackageName(), PackageManager.GET_META_DATA);
				Bundle metaData = null;
				if (null != appInfo) {
					metaData = appInfo.metaData;
				}
				if (null != metaData) {
					result = metaData.getString(key);
				}
			} catch (PackageManager.NameNotFoundException e) {
			}
		}

		return result;
	}

	/**
	 * 保存Bind Flag
	 * 
	 * @param context
	 * @param bindFlag
	 */
	public static void saveBindFlag(Context context, boolean bindFlag) {
		// The flag is stored as the string "ok" or "not" under bind_flag. Commit writes it
		// synchronously, and its boolean result is ignored.
		String flag = bindFlag ? "ok" : "not";
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString("bind_flag", flag);
		editor.commit();
	}
}
