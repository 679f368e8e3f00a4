/*
 * Static helpers for the courier screens: a Chinese date with weekday in GMT+8, version lookup,
 * call and dial intents, an ID number pattern check, asset reading, URL encoding, foreground
 * detection, integer parsing and timestamp formatting. The loading-dialog methods share the static
 * pdLoading field. Each show call stores a new dialog there, and dismissProgressDialog acts only
 * on the most recently stored one.
 */
package cn.garvanor.express.courier.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;

@SuppressLint("SimpleDateFormat")
public class AppUtils {
	private static ProgressDialog pdLoading;

	public static String getCurrentDateWithWeekday() {
		Calendar calendar = Calendar.getInstance();
		// The zone is set before any field is read, so year, month, day and weekday follow GMT+8
		// whatever the device's zone is.
		calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		String year = String.valueOf(calendar.get(Calendar.YEAR));
		// Calendar.MONTH counts from 0, so January's 0 becomes "1". Month and day are not zero
		// padded.
		String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
		String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
		String weekday = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
		// Calendar.DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so 1 maps to 天 and 2 to 一.
		if ("1".equals(weekday))
			weekday = "天";
		else if ("2".equals(weekday))
			weekday = "一";
		else if ("3".equals(weekday))
			weekday = "二";
		else if ("4".equals(weekday))
			weekday = "三";
		else if ("5".equals(weekday))
			weekday = "四";
		else if ("6".equals(weekday))
			weekday = "五";
		else if ("7".equals(weekday))
			weekday = "六";
		return year + "年" + month + "月" + day + "日" + "  星期" + weekday;
	}

	/**
	 * 获取版本号
	 * @param context
	 * @return String
     */
	public static String getAppVersionName(Context context) {
		String versionName = null;
		// 获取packagemanager的实例
		PackageManager packageManager = context.getPackageManager();
		// 获取指定包名的版本信息
		try {
			// The lookup uses a fixed package name, not context.getPackageName(). If that package
			// is not found, the stack trace is printed and null is returned.
			PackageInfo packInfo = packageManager.getPackageInfo(
					"cn.garvanor.express.courier.base", 0);
			versionName = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * 显示默认Loading状态
	 */
	public static void showDefaultLoading(Activity activity) {
		showLoadingDialog(activity,
				activity.getResources().getString(2131165254));
	}
	
	/**
	 * 直接拨打电话
	 * @param phone 电话号码
	 */
	public static void callPhone(Activity activity,String phone){
		// ACTION_CALL places the call at once and needs the CALL_PHONE permission. dialPhone's
		// ACTION_DIAL only opens the dialer with the number filled in.
		Intent call = new Intent("android.intent.action.CALL",Uri.parse("tel:" + phone));
		activity.startActivity(call);
	}

	public static void dialPhone(Activity activity,String phone){
		Intent dial = new Intent("android.intent.action.DIAL",Uri.parse("tel:" + phone));
		activity.startActivity(dial);
	}

	/**
	 *
	 * @param message
	 * @param listener
	 */
	public static void showCancelableProgressDialog(Activity activity,
			String message, DialogInterface.OnClickListener listener) {
		pdLoading = new ProgressDialog(activity);
		pdLoading.setMessage(message);
		// The back key cannot close this dialog. Only the 取消 button closes it, and that button
		// runs the given listener.
		pdLoading.setCancelable(false);
		pdLoading.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", listener);
		pdLoading.show();
	}

	public static boolean isValidIdCard(String idCard) {
		// The pattern takes exactly 18 characters: a nonzero digit and five digits, a four-digit
		// year not starting with 0, a two-digit month and day, three digits, and a final digit or
		// X/x. A null argument makes matcher throw NullPointerException.
		String regex = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X|x)$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(idCard);
		return m.matches();
	}

	/**
	 * 读取assets流
	 * 
	 * @param context
	 * @param filePath
	 * @return
	 */
	public static byte[] readAssetBytes(Context context, String filePath) {
		byte[] newbyte = null;
		InputStream stream = null;
		try {
			stream = context.getAssets().open(filePath);
			int size = 0;
			if (stream != null) {
				// The buffer size comes from available(), and one read call fills it. Any
				// IOException leaves newbyte null or unfilled and is printed, not thrown.
				size = stream.available();

				newbyte = new byte[size];
				stream.read(newbyte);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// closeQuietly accepts a null stream, so a failed open does not throw again in
			// finally.
			IOUtils.closeQuietly(stream);
		}

		return newbyte;
	}

	public static String urlEncode(String str) {
		try {
			// Spaces become "+" and reserved characters become %XX bytes, so "a b&c" becomes
			// "a+b%26c". UTF-8 is always supported, so the empty-string fallback is not reached
			// for that reason.
			return URLEncoder.encode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 取消显示加载状态
	 */
	public static void dismissProgressDialog() {
		if (pdLoading != null)
			if (pdLoading.isShowing())
				pdLoading.dismiss();
	}

	/**
	 * 检测app是否在前台
	 * @param context
	 * @return
	 */
	public static boolean isAppInForeground(Context context) {
		boolean isInForeground = false;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		//通过ActivityManager获取应用程序中所有正在运行的任务
		//用于存储应用程序的信息
		List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(100);
		// Up to 100 tasks are checked, and the app counts as in the foreground if its package is
		// the top or base activity of any of them, not only the first task.
		for (ActivityManager.RunningTaskInfo task : taskInfoList) {
			//top Activity 返回的是一个ComponentName类
			//用于获取应用程序的包名和活动的名字
			if (task.topActivity.getPackageName().equals("cn.garvanor.express.courier.base")
					|| task.baseActivity.getPackageName().equals("cn.garvanor.express.courier.base")) {
				isInForeground = true;
				break;
			}
		}
		return isInForeground;
	}
	
	/**
	 * String 转换为int
	 * @param intStr
	 * @return
	 */
	public static int parseInteger(String intStr){
		// -1 is returned for null, non-numeric or out-of-range input. A caller cannot tell that
		// result from the input "-1".
		int result = -1;
		try {
			result = Integer.valueOf(intStr);
		} catch (Exception ex){}
		return result;
	}
	
	/**
	 * 可配置显示加载状态
	 * 
	 * @param message
	 */
	public static void showLoadingDialog(Activity activity,String message) {
		pdLoading = new ProgressDialog(activity);
		pdLoading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pdLoading.setCancelable(false);
		pdLoading.setOwnerActivity(activity);
		pdLoading.setMessage(message);
		pdLoading.show();
	}

    /**
     * 转换日期格式
     * @param timeStampStr
     * @return
     */
	public static String formatTimestamp(String timeStampStr) {
        // The input is epoch milliseconds, not seconds. It is shown in the device's default zone,
        // with seconds dropped, and non-numeric input throws NumberFormatException from
        // Long.valueOf.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
        long timeStamp = Long.valueOf(timeStampStr);
        return simpleDateFormat.format(new Date(timeStamp));
	}
}
