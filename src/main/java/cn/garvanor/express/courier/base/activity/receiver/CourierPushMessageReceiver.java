/*
 * Handles push callbacks. A bind stores the push user and channel ids and records the bind flag.
 * Each pass-through message is parsed from JSON into MessageInfo, adjusts the stored counters by
 * its key, and refreshes the home badge with their sum. Depending on whether the app is in the
 * foreground, it then opens the message screen, shows a status bar notification, or both. Key
 * 10007 in the foreground sends the user to the login screen and clears the account token. Tag,
 * notification-click and unbind callbacks mostly log.
 */
package cn.garvanor.express.courier.base.activity.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cn.garvanor.express.courier.base.BaseApplication;
import cn.garvanor.express.courier.base.Counters;
import cn.garvanor.express.courier.base.activity.HomeActivity;
import cn.garvanor.express.courier.base.activity.LoginActivity;
import cn.garvanor.express.courier.base.activity.PushMessageAcitvity;
import cn.garvanor.express.courier.model.MessageInfo;
import cn.garvanor.express.courier.preference.api.AppPreferences;
import cn.garvanor.express.courier.preference.impl.AppPreferencesImpl;
import cn.garvanor.express.courier.util.AppUtils;
import cn.garvanor.express.courier.util.Logger;
import cn.garvanor.express.courier.util.NavigationHelper;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push消息处理receiver
 */
public class CourierPushMessageReceiver extends FrontiaPushMessageReceiver {
    /**
     * TAG to Log
     */
    public static final String TAG = CourierPushMessageReceiver.class.getSimpleName();

    protected BaseApplication application = null;
    /**
     * Reassigned from AppPreferencesImpl in onBind and onMessage; the private helpers rely on
     * onMessage having set it before they run.
     */
    protected AppPreferences appStore;
    /**
     * Static, so ids keep rising across receiver instances within one process and start again from
     * 0 in a new process.
     */
    private static int notificationId = 0;

    /**
     * 绑定请求的结果回调，保存user id和channel id。
     *
     * @param context   BroadcastReceiver的执行Context
     * @param errorCode 绑定接口返回值，0 - 成功
     * @param appId     应用id
     * @param userId    应用user id
     * @param channelId 应用channel id
     * @param requestId 向服务端发起的请求id
     */
    @Override
    public void onBind(Context context, int errorCode, String appId,
                       String userId, String channelId, String requestId) {
        appStore = AppPreferencesImpl.getInstance(context);
        appStore.setUserId(userId);
        appStore.setChannelId(channelId);
        // PushSetup.initPush sets this handler, and message 101 tells it the ids are now stored;
        // before initPush runs nothing is sent.
        if (PushSetup.messageHandler != null) {
            PushSetup.messageHandler.sendEmptyMessage(101);
        }
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appId + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        Logger.logWarning(TAG, responseString);

        // 绑定成功，设置已绑定flag
        if (errorCode == 0) {
            // Only a successful bind sets the flag, while a failed bind still stores the returned
            // ids above.
            PushUtils.saveBindFlag(context, true);
        }
    }

    /**
     * 接收透传消息的函数。
     *
     * @param context             上下文
     * @param message             推送的消息
     * @param customContentString 自定义内容
     */
    @Override
    public void onMessage(Context context, String message,
                          String customContentString) {
        appStore = AppPreferencesImpl.getInstance(context);
        try {
            // Text that is not valid JSON throws here, before any counter changes, and the message
            // is dropped after the stack trace is printed.
            JSONObject command = new JSONObject(message);
            MessageInfo pushMsgInfo = new MessageInfo(command);
            int infoKind = pushMsgInfo.getKey();

            // Counters and badge are updated before routing, so key 10004, which returns without
            // any UI, still changes the counts.
            updateCounter(infoKind);
            showUnreadBadge(context);

            if (AppUtils.isAppInForeground(context)) {       // 正在运行中
                if (infoKind == 10007) {
                    String timeOutMsg = pushMsgInfo.getMsg();
                    Intent intent = new Intent();
                    intent.setClass(context, LoginActivity.class);
                    intent.putExtra("timeout_message", timeOutMsg);
                    // SINGLE_TOP with CLEAR_TOP reuses an existing login screen and closes the
                    // activities above it; NEW_TASK is needed because a receiver context is not an
                    // activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    appStore.setAccountToken(null);
                } else if (infoKind == 10004) {
                    return;
                } else if (infoKind == 10009) {
                    // Key 10009 gets both the notification and the message screen, while other
                    // foreground keys only open the screen.
                    showNotification(context, pushMsgInfo);
                    startPushActivity(context, pushMsgInfo);
                } else {
                    startPushActivity(context, pushMsgInfo);
                }
            } else {                                            // 不在运行中
                if (infoKind == 10004) {
                    return;
                } else {
                    showNotification(context, pushMsgInfo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Each case reloads the stored count, changes it by one and writes it back, so the static
     * field and the preference stay equal. Example: a stored unfinished count of 4 with key 10009
     * becomes 5 in both places. Keys 10003 and 10004 lower that count, 10006 raises the unread
     * message count, and other keys change nothing.
     */
    private void updateCounter(int kind) {
        switch (kind) {
            case 10003:
            case 10004:
                Counters.unfinishOrderCount = appStore.getUnfinishOrderCount();
                Counters.unfinishOrderCount--;
                appStore.setUnfinishOrderCount(Counters.unfinishOrderCount);
                break;
            case 10006:
                Counters.unreadMsgCount = appStore.getUnreadMsgCount();
                Counters.unreadMsgCount++;
                appStore.setUnreadMsgCount(Counters.unreadMsgCount);
                break;
            case 10009:
                Counters.unfinishOrderCount = appStore.getUnfinishOrderCount();
                Counters.unfinishOrderCount++;
                appStore.setUnfinishOrderCount(Counters.unfinishOrderCount);
                break;
        }
    }

    private void showUnreadBadge(Context context) {
        int total = appStore.getUnreadMsgCount() + appStore.getUnfinishOrderCount();
        // The badge text is the sum as a string; for example 2 unread messages and 3 unfinished
        // orders show "5".
        NavigationHelper.showBadge(context, HomeActivity.class, true, total + "", false);
    }

    private void showNotification(Context context, MessageInfo pushMsgInfo) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification();
        notification.icon = 2130837558;

        String title = pushMsgInfo.getTitle();
        String content = pushMsgInfo.getContent();

        Intent mIntent = new Intent();
        mIntent.setClass(context, PushMessageAcitvity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.putExtra("push_message", pushMsgInfo);

        // The notification id is the request code, so each notification keeps its own
        // PendingIntent and opens its own message.
        notificationId++;
        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notification.setLatestEventInfo(context, title, content, contentIntent);
        // Both stored flags false gives sound and vibration, only the shake flag false gives
        // vibration, and only the sound flag false gives sound. Both true leave defaults at 0, a
        // silent notification.
        boolean soundOff = appStore.isSoundOnOff();
        boolean shakeOff = appStore.isShakeOnOff();
        if (!soundOff && !shakeOff) {
            notification.defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND;
        } else if (!shakeOff) {
            notification.defaults = Notification.DEFAULT_VIBRATE;
        } else if (!soundOff) {
            notification.defaults = Notification.DEFAULT_SOUND;
        }
        // AUTO_CANCEL removes the notification once it is tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Posting under the fresh id adds a new notification instead of replacing the previous
        // one.
        manager.notify(notificationId, notification);
    }

    private void startPushActivity(Context context, MessageInfo pushMsgInfo) {
        Intent mIntent = new Intent();
        mIntent.setClass(context, PushMessageAcitvity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.putExtra("push_message", pushMsgInfo);
        context.startActivity(mIntent);
    }

    /**
     * 接收通知点击的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容
     */
    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
        String notifyString = "通知点击 title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        Logger.logWarning(TAG, notifyString);

    }

    @Override
    public void onSetTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags,
                          String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Logger.logWarning(TAG, responseString);

    }

    @Override
    public void onDelTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags,
                          String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Logger.logWarning(TAG, responseString);

    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        Logger.logWarning(TAG, responseString);
    }

    /**
     * unbind后的回调
     *
     * @param context
     * @param errorCode
     * @param requestId
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;
        Logger.logWarning(TAG, responseString);
        if (errorCode == 0) {
            // A successful unbind clears the flag that onBind set.
            PushUtils.saveBindFlag(context, false);
        }

    }

}
