/*
 * Covers the More screen and what it leads to, plus the push receiver and the share handler
 * activity. The tests check navigation from More and About, saved system messages and the unread
 * red point, feedback, the alert switches, server articles in web views, and push binding. They
 * also check how each pushed message kind is counted, badged, notified and routed. Pushes are
 * built as JSON by push and either wrapped in a MessageInfo for PushMessageAcitvity or broadcast
 * as the push service would. Foreground state is faked through ActivityManager's task list.
 */
package cn.garvanor.express.courier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;

import cn.garvanor.express.courier.base.activity.AboutCompanyActivity;
import cn.garvanor.express.courier.base.activity.AboutVersionActivity;
import cn.garvanor.express.courier.base.activity.ContactCompanyActivity;
import cn.garvanor.express.courier.base.activity.HomeActivity;
import cn.garvanor.express.courier.base.activity.LoginActivity;
import cn.garvanor.express.courier.base.activity.MoreFunctionActivity;
import cn.garvanor.express.courier.base.activity.OpinionFeedbackActivity;
import cn.garvanor.express.courier.base.activity.OrderDetailFailActivity;
import cn.garvanor.express.courier.base.activity.OrderDetailSuccessActivity;
import cn.garvanor.express.courier.base.activity.PushMessageAcitvity;
import cn.garvanor.express.courier.base.activity.RobOrderDetailActivity;
import cn.garvanor.express.courier.base.activity.ScoreRuleActivity;
import cn.garvanor.express.courier.base.activity.ServiceTermsActivity;
import cn.garvanor.express.courier.base.activity.SettingActivity;
import cn.garvanor.express.courier.base.activity.SystemMessageActivity;
import cn.garvanor.express.courier.base.activity.SystemMessageDetailActivity;
import cn.garvanor.express.courier.base.activity.UseGuideActivity;
import cn.garvanor.express.courier.base.wxapi.WXEntryActivity;
import cn.garvanor.express.courier.common.http.HttpClient;
import cn.garvanor.express.courier.model.MessageInfo;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;
import com.baidu.frontia.api.FrontiaPushMessageReceiver;

/** Jobs 18 to 21 and 23 to 25: More, messages, feedback, settings, pages, push and WeChat. */
public class MoreJobsTest extends AppTestBase {

	/**
	 * custom_content carries the key that selects the message kind, plus fixed order, caption,
	 * content, time and msg values. extra is spliced in before the closing braces, so it must
	 * start with a comma; the rob-order test adds a usertel field this way.
	 */
	private static String push(String kind, String extra) {
		return "{\"title\":\"通知\",\"description\":\"说明\",\"custom_content\":{\"key\":\"" + kind
				+ "\",\"orderno\":\"E2024060100001\",\"caption\":\"系统通知\",\"content\":\"明天停运\","
				+ "\"datetime\":\"1717200000000\",\"msg\":\"账号在别处登录\"" + extra + "}}";
	}

	private static MessageInfo message(String kind) throws Exception {
		return new MessageInfo(new JSONObject(push(kind, "")));
	}

	/** The push service's broadcast of a pushed message to the app. */
	private void deliver(String message) {
		app.sendBroadcast(new Intent(FrontiaPushMessageReceiver.ACTION_MESSAGE)
				.setPackage(app.getPackageName())
				.putExtra(FrontiaPushMessageReceiver.EXTRA_MESSAGE_STRING, message));
		// Robolectric's list of sent broadcasts is never emptied, so after the first delivery this
		// wait passes at once. The idle that follows runs the receiver and whatever it posts
		// before the test checks the results.
		waitUntil(() -> !shadowOf(app).getBroadcastIntents().isEmpty());
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** The host's part: ActivityManager lists the app's task, so the app is in the foreground. */
	private void appInForeground() {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, HomeActivity.class);
		task.baseActivity = task.topActivity;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(task));
	}

	/**
	 * Returns the count from the last badge broadcast as text: -1 if that broadcast lacked the
	 * extra, or null if no badge was ever sent.
	 */
	private String lastBadge() {
		Intent badge = null;
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if ("android.intent.action.BADGE_COUNT_UPDATE".equals(intent.getAction())) {
				badge = intent;
			}
		}
		return badge == null ? null : String.valueOf(badge.getIntExtra("badge_count", -1));
	}

	/**
	 * Reads the URL that Robolectric recorded as last loaded into the given WebView.
	 */
	private static String url(Activity activity, int webView) {
		return shadowOf((WebView) activity.findViewById(webView)).getLastLoadedUrl();
	}

	/**
	 * Each row click records one start, read back in the same order. The share row must dial the
	 * customer-service number rather than open a screen.
	 */
	@Test
	public void moreOpensEachFunction() {
		MoreFunctionActivity more = launch(MoreFunctionActivity.class);
		int[] rows = { R.id.rl_more_function_opinion_feedback, R.id.rl_more_function_about_company,
				R.id.rl_more_function_setting, R.id.rl_more_function_use_guide };
		Class<?>[] screens = { OpinionFeedbackActivity.class, AboutCompanyActivity.class,
				SettingActivity.class, UseGuideActivity.class };
		for (int i = 0; i < rows.length; i++) {
			click(more, rows[i]);
			assertEquals(screens[i].getName(), className(waitForStart()));
		}
		click(more, R.id.rl_more_function_share);
		Intent dial = waitForStart();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + app.getString(R.string.customer_service_phone), dial.getDataString());
	}

	/**
	 * A system message (key 10006) routed through PushMessageAcitvity opens More and is saved,
	 * which lights the red point. Its list row shows the caption and its detail shows the content.
	 * Opening it marks it read, so a new More screen hides the point.
	 */
	@Test
	public void aSystemMessageIsSavedShownMarkedReadAndOpened() throws Exception {
		PushMessageAcitvity route = launch(PushMessageAcitvity.class,
				new Intent(app, PushMessageAcitvity.class).putExtra("push_message", message("10006")));
		assertEquals(MoreFunctionActivity.class.getName(), className(waitForStart()));
		assertTrue(route.isFinishing());

		MoreFunctionActivity more = launch(MoreFunctionActivity.class);
		assertEquals(View.VISIBLE, more.findViewById(R.id.iv_more_function_red_point).getVisibility());
		click(more, R.id.rl_more_function_system_message);
		Intent list = waitForStart();
		// The intent that More started is launched by hand, because Robolectric only records
		// started activities.
		SystemMessageActivity messages = launch(SystemMessageActivity.class, list);
		ListView rows = messages.findViewById(R.id.sms_list);
		assertEquals(1, rows.getAdapter().getCount());
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("系统通知", ((TextView) row.findViewById(R.id.simple_list_item_label)).getText().toString());
		rows.performItemClick(row, 0, 0);
		SystemMessageDetailActivity detail = launch(SystemMessageDetailActivity.class, waitForStart());
		assertEquals("明天停运", ((TextView) detail.findViewById(R.id.tvsmsdetailcontent)).getText().toString());

		MoreFunctionActivity again = launch(MoreFunctionActivity.class);
		assertEquals(View.GONE, again.findViewById(R.id.iv_more_function_red_point).getVisibility());
	}

	@Test
	public void noMessagesShowsTheEmptyText() {
		SystemMessageActivity messages = launch(SystemMessageActivity.class);
		assertEquals(View.GONE, messages.findViewById(R.id.sms_list).getVisibility());
		assertEquals(View.VISIBLE, messages.findViewById(R.id.empty_massage_text).getVisibility());
	}

	/**
	 * The feedback text contains & and +, and the server must receive it unchanged. Success
	 * returns to Home with a thank-you toast.
	 */
	@Test
	public void feedbackRefusesAnEmptyTextAndSendsOne() throws Exception {
		signIn();
		OpinionFeedbackActivity feedback = launch(OpinionFeedbackActivity.class);
		click(feedback, R.id.btn_opinion_feedback_submit);
		assertEquals("请输入反馈意见！", toast());
		type(feedback, R.id.et_opinion_feedback_opinion, "希望多派单&加急+1");
		click(feedback, R.id.btn_opinion_feedback_submit);
		assertEquals(HomeActivity.class.getName(), className(waitForStart()));
		assertEquals("反馈成功，谢谢您的支持！", toast());
		assertEquals(Collections.singletonList("希望多派单&加急+1"), server.feedback());
	}

	/**
	 * On a fresh install one click turns sound on in preferences while shake stays off. A new
	 * SettingActivity then reads both switches back as checked.
	 */
	@Test
	public void settingsSwitchesPersist() {
		SettingActivity settings = launch(SettingActivity.class);
		((CheckBox) settings.findViewById(R.id.chb_setting_sound_on_off)).performClick();
		assertTrue(prefs().isSoundOnOff());
		assertFalse(prefs().isShakeOnOff());
		((CheckBox) settings.findViewById(R.id.chb_setting_shake_on_off)).performClick();
		SettingActivity again = launch(SettingActivity.class);
		assertTrue(((CheckBox) again.findViewById(R.id.chb_setting_sound_on_off)).isChecked());
		assertTrue(((CheckBox) again.findViewById(R.id.chb_setting_shake_on_off)).isChecked());
	}

	/**
	 * Three About rows open their screens. Each article screen must then load an article URL whose
	 * id is paired by index, e.g. the score rule screen with id 2. The server must answer that URL
	 * with HTML.
	 */
	@Test
	public void pagesLoadTheirArticlesFromTheServer() {
		AboutCompanyActivity about = launch(AboutCompanyActivity.class);
		int[] rows = { R.id.service_terms_layout, R.id.version_layout, R.id.contact_layout };
		Class<?>[] screens = { ServiceTermsActivity.class, AboutVersionActivity.class,
				ContactCompanyActivity.class };
		for (int i = 0; i < rows.length; i++) {
			click(about, rows[i]);
			assertEquals(screens[i].getName(), className(waitForStart()));
		}
		String[] urls = { url(launch(ServiceTermsActivity.class), R.id.wv_service_terms_content),
				url(launch(ScoreRuleActivity.class), R.id.wv_score_rule_content),
				url(launch(AboutVersionActivity.class), R.id.version_webview),
				url(launch(UseGuideActivity.class), R.id.web_view),
				url(launch(ContactCompanyActivity.class), R.id.contact_webview) };
		String[] ids = { "1", "2", "6", "7", "8" };
		for (int i = 0; i < urls.length; i++) {
			assertTrue(urls[i], urls[i].endsWith("/mobile/api/article?articleid=" + ids[i]));
			assertTrue(HttpClient.get(urls[i]).contains("<html"));
		}
	}

	/**
	 * Launching login is enough to bind push; the ids arrive asynchronously, hence the wait.
	 */
	@Test
	public void pushBindStoresTheIds() {
		launch(LoginActivity.class);
		waitUntil(() -> prefs().getUserId() != null);
		assertNotNull(prefs().getChannelId());
	}

	/**
	 * With the app in front and 2 unread messages, a rob-order push (key 10009) raises unfinished
	 * orders to 1 and sends a badge of 3, matching 2 + 1. It starts PushMessageAcitvity, which
	 * hands the MessageInfo with its usertel to the rob screen, and also posts one notification.
	 */
	@Test
	public void aPushedOrderInTheForegroundCountsAndOpensTheRobScreen() {
		appInForeground();
		prefs().setUnreadMsgCount(2);
		deliver(push("10009", ",\"usertel\":\"13711110001\""));
		assertEquals(1, prefs().getUnfinishOrderCount());
		assertEquals("3", lastBadge());
		Intent route = waitForStart();
		assertEquals(PushMessageAcitvity.class.getName(), className(route));
		launch(PushMessageAcitvity.class, route);
		Intent rob = waitForStart();
		assertEquals(RobOrderDetailActivity.class.getName(), className(rob));
		assertEquals("13711110001", ((MessageInfo) rob.getSerializableExtra("push_message")).getUsertel());
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(manager).size());
	}

	/**
	 * In the background a push starts nothing and only posts a notification. The system message
	 * raises unread to 1, and its notification asks for both vibration and sound. After
	 * setSoundOnOff(true) the next notification keeps only vibration. Order pushes 10003 and 10004
	 * each lower the unfinished count by one, 2 to 1 to 0. The count staying at 2 after three
	 * pushes means the last was posted under an id already in use.
	 */
	@Test
	public void aPushInTheBackgroundPostsANotificationWithTheChosenAlerts() {
		deliver(push("10006", ""));
		assertEquals(1, prefs().getUnreadMsgCount());
		assertEquals(null, shadowOf(app).getNextStartedActivity());
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND, notification.defaults);
		prefs().setSoundOnOff(true);
		prefs().setUnfinishOrderCount(2);
		deliver(push("10003", ""));
		assertEquals(1, prefs().getUnfinishOrderCount());
		assertEquals(Notification.DEFAULT_VIBRATE, shadowOf(manager).getAllNotifications().get(1).defaults);
		// The first notification's content intent carries the 10006 MessageInfo that is opened
		// when it is tapped.
		assertEquals(10006, ((MessageInfo) shadowOf(notification.contentIntent).getSavedIntent()
				.getSerializableExtra("push_message")).getKey());
		deliver(push("10004", ""));
		assertEquals(0, prefs().getUnfinishOrderCount());
		assertEquals(2, shadowOf(manager).size());
	}

	/**
	 * A timeout push (key 10007) in the foreground clears the token and opens login, passing the
	 * push's msg as timeout_message.
	 */
	@Test
	public void aTimeoutPushInTheForegroundSendsTheUserToLogin() throws Exception {
		signIn();
		appInForeground();
		deliver(push("10007", ""));
		Intent login = waitForStart();
		assertEquals(LoginActivity.class.getName(), className(login));
		assertEquals("账号在别处登录", login.getStringExtra("timeout_message"));
		assertEquals(null, prefs().getAccountToken());
	}

	/**
	 * PushMessageAcitvity routes by key: 10003 to the failed order detail, 10004 to the successful
	 * one, and 10009 to the rob screen.
	 */
	@Test
	public void pushedKindsOpenTheirScreens() throws Exception {
		String[] kinds = { "10003", "10004", "10009" };
		Class<?>[] screens = { OrderDetailFailActivity.class, OrderDetailSuccessActivity.class,
				RobOrderDetailActivity.class };
		for (int i = 0; i < kinds.length; i++) {
			launch(PushMessageAcitvity.class,
					new Intent(app, PushMessageAcitvity.class).putExtra("push_message", message(kinds[i])));
			assertEquals(screens[i].getName(), className(waitForStart()));
		}
	}

	/**
	 * A get-message command to WXEntryActivity starts LoadingActivity by its full class name. A
	 * show-message command toasts the extended info text it carries.
	 */
	@Test
	public void weChatRequestOpensTheAppAndAShownMessageShowsItsText() {
		launch(WXEntryActivity.class, new Intent(app, WXEntryActivity.class)
				.putExtra(WechatHandlerActivity.EXTRA_COMMAND_TYPE, WechatHandlerActivity.COMMAND_GET_MESSAGE_FROM_WX));
		Intent launcher = waitForStart();
		assertEquals("cn.garvanor.express.courier.base.activity.LoadingActivity", className(launcher));
		launch(WXEntryActivity.class, new Intent(app, WXEntryActivity.class)
				.putExtra(WechatHandlerActivity.EXTRA_COMMAND_TYPE, WechatHandlerActivity.COMMAND_SHOW_MESSAGE_FROM_WX)
				.putExtra(WechatHandlerActivity.EXTRA_APP_EXTEND_EXT_INFO, "来自微信"));
		assertEquals("来自微信", toast());
	}
}
