/*
 * Starts the push service with the api_key from the manifest meta-data and registers a custom
 * notification layout for it. The handler passed in is kept statically so the push receiver can
 * signal it once binding finishes.
 */
package cn.garvanor.express.courier.base.activity.receiver;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;

/** Push设置 */
public class PushSetup {

	/**
	 * Read by CourierPushMessageReceiver.onBind; stays null until initPush runs.
	 */
	public static Handler					messageHandler;
	private static CustomPushNotificationBuilder	notificationBuilder;

	/**
	 * 初始化Push并绑定
	 * 
	 * @param context
	 * @param handler
	 */
	public static void initPush(final Context context, final Handler handler) {

		messageHandler = handler;

		// Push: 以apikey的方式登录，apikey存放于manifest文件的meta-data中

		Resources resource = context.getResources();
		String pkgName = context.getPackageName();

		// If the meta-data has no api_key, getMetaData returns null and that null is passed on to
		// startWork.
		PushManager.startWork(context.getApplicationContext(),
				0,
				PushUtils.getMetaData(context.getApplicationContext(), "api_key"));

		// Layout and view ids are looked up by name at run time; getIdentifier returns 0 for any
		// name it cannot find. The builder gets the application context, so the static field does
		// not hold the caller's context.
		notificationBuilder = new CustomPushNotificationBuilder(context.getApplicationContext(),
				resource.getIdentifier("push_notification_builder", "layout",
						pkgName), resource.getIdentifier("notification_icon",
						"id", pkgName),
				resource.getIdentifier("notification_title", "id", pkgName),
				resource.getIdentifier("notification_text", "id", pkgName));
		notificationBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
		notificationBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND
				| Notification.DEFAULT_VIBRATE);
		notificationBuilder.setStatusbarIcon(context.getApplicationInfo().icon);
		notificationBuilder.setLayoutDrawable(resource
				.getIdentifier("ic_launcher", "drawable", pkgName));
		PushManager.setNotificationBuilder(context, 1, notificationBuilder);

	}

}
