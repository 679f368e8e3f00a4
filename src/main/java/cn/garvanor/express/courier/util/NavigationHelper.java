/*
 * Sets the launcher icon's badge by broadcasting a badge-count intent that names this package and
 * the launcher class.
 */
package cn.garvanor.express.courier.util;

import android.content.Context;
import android.content.Intent;

/** 桌面图标徽章 */
public class NavigationHelper {

	/**
	 * 通过启动器的徽章广播在桌面图标上显示数字.
	 * 
	 * @param launcher 启动界面的类
	 * @param show false时清除徽章
	 * @param count 显示的数字
	 * @param vibrate 启动器的徽章广播没有这一项,不使用
	 */
	public static void showBadge(Context context, Class launcher, boolean show, String count,
			boolean vibrate) {
		// When show is false the count string is not parsed, and 0 is sent to clear the badge;
		// otherwise the number comes from AppUtils.parseInteger.
		int number = show ? AppUtils.parseInteger(count) : 0;
		Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
		intent.putExtra("badge_count", number);
		intent.putExtra("badge_count_package_name", context.getPackageName());
		intent.putExtra("badge_count_class_name", launcher.getName());
		context.sendBroadcast(intent);
	}
}
