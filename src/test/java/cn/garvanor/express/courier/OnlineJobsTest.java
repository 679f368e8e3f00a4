/*
 * Drives the courier app's Home screen and its socket service end to end under Robolectric,
 * against the test server and preferences provided by AppTestBase. Most tests start from goOnline,
 * which signs in, launches Home, hosts the SocketService by hand and flips the switch so the
 * service logs in over its socket. The tests then check what reaches the screen, the server and
 * the media players. The service controller is kept in a field so the @After hook can destroy
 * whatever service a test left running. Private activity and service fields such as
 * onlineTimeThread, workerThread and mediaPlayer are read by reflection, so renaming them breaks
 * these tests.
 */
package cn.garvanor.express.courier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import cn.garvanor.express.courier.base.activity.HomeActivity;
import cn.garvanor.express.courier.base.activity.MoreFunctionActivity;
import cn.garvanor.express.courier.base.activity.PersonalCenterActivity;
import cn.garvanor.express.courier.base.activity.RobOrderDetailActivity;
import cn.garvanor.express.courier.base.activity.media.PcmPlayer;
import cn.garvanor.express.courier.base.activity.socket.SocketService;
import cn.garvanor.express.courier.base.view.SwitchView;
import cn.garvanor.express.courier.common.http.HttpClient;
import cn.garvanor.express.courier.model2.CourierInfo;
import cn.garvanor.express.courier.util.AppUtils;

/** Jobs 7 to 11: Home, going online, pushed orders, grabbing and location. */
public class OnlineJobsTest extends AppTestBase {
	private static final String VOICE_ORDER = "E2024060100009";

	/**
	 * Set by hostService and cleared by a test that destroys the service itself, so stopService
	 * never destroys the same service twice.
	 */
	private ServiceController<SocketService> serviceController;

	@After
	public void stopService() {
		if (serviceController != null) {
			serviceController.destroy();
		}
	}

	/** The host's part: the service that Home starts and binds is built and reported running. */
	private SocketService hostService() {
		// Robolectric does not start services on its own, so the test builds one and hands its
		// binder to the shadow application; a bindService call for this component then connects to
		// this instance.
		serviceController = Robolectric.buildService(SocketService.class);
		SocketService service = serviceController.get();
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, SocketService.class), service.onBind(null));
		// Listing the service as running in the ActivityManager shadow makes a running-services
		// query report it, the same as if the system had started it.
		ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
		info.service = new ComponentName(app, SocketService.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setServices(Collections.singletonList(info));
		return service;
	}

	/**
	 * The main looper is paused under Robolectric, so delayed work posted there only runs when the
	 * clock is advanced; this runs every task that falls due within the given milliseconds.
	 */
	private static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Signs in, opens Home and switches online as the slide ends; the host creates the started
	 * service before the binding reaches Home. Returns once the service works.
	 */
	private HomeActivity goOnline() throws Exception {
		signIn();
		prefs().setUserId("7001");
		HomeActivity home = launch(HomeActivity.class);
		hostService();
		((SwitchView) home.findViewById(R.id.online_switch)).setChecked(false);
		// The switch only asks for the service to be started; the test confirms that request and
		// then runs create and onStartCommand itself, which is why hostService must come first.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(SocketService.class.getName(), className(started));
		serviceController.create().startCommand(0, 1);
		waitUntil(() -> "开始工作了!".equals(toast()));
		return home;
	}

	private static ListView orderList(HomeActivity home) {
		return (ListView) home.findViewById(R.id.order_list);
	}

	/**
	 * Left-justifies to 20 characters; the 14-character "E2024060100009" gets six trailing spaces,
	 * the form in which pushed order numbers are expected to appear.
	 */
	private static String padded(String orderno) {
		return String.format("%-20s", orderno);
	}

	@Test
	public void homeShowsTheDayAndBadgesAndOpensPersonalAndMore() {
		prefs().setOrderCount(3);
		prefs().setOnlineTime(125);
		prefs().setUnreadMsgCount(2);
		prefs().setUnfinishOrderCount(4);
		HomeActivity home = launch(HomeActivity.class);
		assertTrue(((TextView) home.findViewById(R.id.date_text)).getText().toString().contains("星期"));
		// The counters set above are expected to come back as screen text; 125 in online time is
		// expected to show as the figure 2.
		assertEquals("抢单3单", ((TextView) home.findViewById(R.id.grab_count)).getText().toString());
		assertEquals("在线2小时", ((TextView) home.findViewById(R.id.online_time)).getText().toString());
		assertEquals("2", ((TextView) home.findViewById(R.id.message_badge)).getText().toString());
		assertEquals("4", ((TextView) home.findViewById(R.id.notice_badge)).getText().toString());
		// The badge count broadcast carries the sum of unread messages and unfinished orders: 2 +
		// 4 = 6.
		Intent badge = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
		assertEquals(6, badge.getIntExtra("badge_count", -1));
		click(home, R.id.personal_center_btn);
		assertEquals(PersonalCenterActivity.class.getName(), className(waitForStart()));
		click(home, R.id.more_functions_btn);
		assertEquals(MoreFunctionActivity.class.getName(), className(waitForStart()));
	}

	@Test
	public void emptyBadgesAreHidden() {
		HomeActivity home = launch(HomeActivity.class);
		assertEquals(View.GONE, home.findViewById(R.id.message_badge).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.notice_badge).getVisibility());
	}

	@Test
	public void backOnceWarnsAndTwiceExits() {
		HomeActivity home = launch(HomeActivity.class);
		// The first back press only warns, so the activity must stay alive.
		home.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		assertEquals("再按一次退出程序", toast());
		assertFalse(home.isFinishing());
		SecurityManager old = System.getSecurityManager();
		// The second back press is expected to call System.exit, which would end the test JVM;
		// this manager turns the exit into a SecurityException carrying the status.
		// checkPermission is left empty so every other permission check still passes.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(java.security.Permission perm) {
			}
		});
		try {
			home.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			// The previous manager is put back even if the assertion fails, so later tests run
			// with normal exit handling.
			System.setSecurityManager(old);
		}
		assertTrue(home.isFinishing());
	}

	@Test
	public void goingOnlineLogsInAndGoingOfflineStops() throws Exception {
		HomeActivity home = goOnline();
		assertTrue(server.socketLoggedIn(PHONE));
		assertFalse(((SwitchView) home
				.findViewById(R.id.online_switch)).isChecked());
		// The timer thread is created some time after going online, so the test polls for the
		// field before reading it.
		waitUntil(() -> ReflectionHelpers.getField(home, "onlineTimeThread") != null);
		Thread onlineTime = ReflectionHelpers.getField(home, "onlineTimeThread");
		assertTrue(onlineTime.isAlive());
		click(home, R.id.online_switch);
		// Going offline posts delayed work on the main looper; advancing the clock by half a
		// second lets it run, and only then does the timer thread end.
		idleFor(500);
		waitUntil(() -> !onlineTime.isAlive());
		assertEquals(SocketService.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
		serviceController.destroy();
		// The test destroys the service itself and clears the field so the @After hook skips it;
		// the destroy is what closes the socket session, so the server sees the logout only after
		// this.
		serviceController = null;
		waitUntil(() -> !server.socketLoggedIn(PHONE));
	}

	@Test
	public void homeOpenedWhileTheServiceRunsWaitsForItsBinding() throws Exception {
		signIn();
		hostService();
		// The service is created and reported running before Home exists, so Home finds it running
		// and must bind to it instead of starting it; the test passes once the bound service is
		// stored in Home.
		serviceController.create();
		HomeActivity home = launch(HomeActivity.class);
		waitUntil(() -> ReflectionHelpers.getField(home, "socketService") != null);
	}

	@Test
	public void theStartSoundPlaysAgainOnTheSamePlayer() {
		PcmPlayer player = new PcmPlayer(AppUtils.readAssetBytes(app, "startWorking.pcm"));
		// Two runs on one PcmPlayer; the test passes when the second run does not throw.
		player.run();
		player.run();
	}

	@Test
	public void aRefusedSocketLoginStopsWork() throws Exception {
		signIn();
		HomeActivity home = launch(HomeActivity.class);
		hostService();
		// Resetting the server drops the session just signed in, so the service's socket login is
		// refused.
		server.reset();
		((SwitchView) home.findViewById(R.id.online_switch)).setChecked(false);
		serviceController.create().startCommand(0, 1);
		waitForToast("登录信息失效,请重新登录");
		assertTrue(((SwitchView) home.findViewById(R.id.online_switch)).isChecked());
		assertEquals(SocketService.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void aLostLinkIsReportedAndReconnects() throws Exception {
		HomeActivity home = goOnline();
		// Dropping the server state breaks the live link; signing in again gives a valid session
		// for the reconnect.
		server.reset();
		signIn();
		Thread worker = ReflectionHelpers.getField(serviceController.get(), "workerThread");
		// Interrupting the worker is repeated on every poll because a single interrupt can land
		// before the worker blocks; polling stops once the server sees a fresh socket login.
		waitUntil(() -> {
			worker.interrupt();
			return server.socketLoggedIn(PHONE);
		});
		// The same intent is sent twice; the second putExtra replaces the response code, so "7" is
		// expected to give the retry toast and then "6" the progress dialog.
		Intent status = new Intent("cn.garvanor.express.courier.base.activity.socket.SocketService.REQUEST_PROCESSED");
		LocalBroadcastManager.getInstance(app).sendBroadcast(status.putExtra(
				"cn.garvanor.express.courier.base.activity.socket.SocketService.RESP_MSG", "7"));
		waitForToast("连接服务器失败,10秒后重新连接");
		LocalBroadcastManager.getInstance(app).sendBroadcast(status.putExtra(
				"cn.garvanor.express.courier.base.activity.socket.SocketService.RESP_MSG", "6"));
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		// Cancelling the dialog is expected to stop work and the service.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitUntil(() -> !ReflectionHelpers.<Boolean>getField(home, "working"));
		assertEquals(SocketService.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void pushedOrdersAreListedPlayedAndRemovedWhenTaken() throws Exception {
		String voiceFile = new java.io.File("data/data/cn.garvanor.express.courier.base/express/"
				+ padded(VOICE_ORDER) + ".amr").getAbsolutePath();
		// ShadowMediaPlayer only prepares sources it knows; this registers the downloaded voice
		// file with a 100 ms duration and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voiceFile),
				new ShadowMediaPlayer.MediaInfo(100, 0));
		HomeActivity home = goOnline();
		// The test server is expected to push three orders after login, one of which is a type 1
		// voice order.
		waitUntil(() -> orderList(home).getAdapter().getCount() == 3);
		ListView list = orderList(home);
		CourierInfo voice = null;
		for (int i = 0; i < 3; i++) {
			CourierInfo order = (CourierInfo) list.getAdapter().getItem(i);
			if (order.getType() == 1) {
				voice = order;
			}
		}
		assertNotNull(voice);
		assertEquals(padded(VOICE_ORDER), voice.getOrderNo());
		assertTrue(new java.io.File(voiceFile).length() > 0);
		SocketService service = serviceController.get();
		MediaPlayer spoken = ReflectionHelpers.getField(service.getVoicePlayer(), "mediaPlayer");
		assertEquals(DataSource.toDataSource(voiceFile), shadowOf(spoken).getDataSource());
		// Finds the row holding the voice order among the first three, falling back to row 2.
		int row = list.getAdapter().getItem(0) == voice ? 0 : list.getAdapter().getItem(1) == voice ? 1 : 2;
		list.getAdapter().getView(row, null, list).findViewById(R.id.order_list_detail_icon).performClick();
		MediaPlayer replayed = ReflectionHelpers.getField(service.getVoicePlayer(), "mediaPlayer");
		// Tapping the detail icon replays the voice with a new MediaPlayer rather than the first
		// one.
		assertTrue(replayed != spoken);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(replayed).getState());

		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", "13900000000");
		params.put("password", "654321");
		// A second courier account signs in straight through HttpClient and takes one of the
		// pushed orders, so Home is expected to drop that order from its list, leaving two.
		String other = new JSONObject(HttpClient.post(
				"http://api.express-courier.example/mobile/api/user/token", params))
				.getString("account_token");
		params.clear();
		params.put("phone", "13900000000");
		params.put("account_token", other);
		params.put("orderno", "E2024060100010");
		HttpClient.post("https://api.courier.example/mobile/api/order/submit", params);
		waitUntil(() -> orderList(home).getAdapter().getCount() == 2);
	}

	@Test
	public void grabbingAListedOrderOpensTheRobScreenAndCallsTheSender() throws Exception {
		HomeActivity home = goOnline();
		prefs().setOrderCount(0);
		waitUntil(() -> orderList(home).getAdapter().getCount() == 3);
		ListView list = orderList(home);
		int position = 0;
		// Walks to the first type 1 order; if none were listed the index would run past the
		// adapter's end.
		while (((CourierInfo) list.getAdapter().getItem(position)).getType() != 1) {
			position++;
		}
		View row = list.getAdapter().getView(position, null, list);
		row.findViewById(R.id.order_list_check_icon).performClick();
		// Grabbing first starts a call to the sender and then opens the rob screen, so the two
		// starts are read in that order.
		Intent call = waitForStart();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(RobOrderDetailActivity.class.getName(), className(waitForStart()));
		assertEquals("0", server.order(VOICE_ORDER).getString("status"));
		// A grab is expected to raise both the unfinished count and the grab count from 0 to 1,
		// and the server to mark the order status "0".
		assertEquals(1, prefs().getUnfinishOrderCount());
		assertEquals(1, prefs().getOrderCount());
	}

	@Test
	public void locationWithItsAddressGoesToTheServer() throws Exception {
		goOnline();
		SocketService service = serviceController.get();
		// The service's geocoder sits two objects deep, inside locationHelper's geocodeSearch; it
		// is reached by reflection so its shadow can return a fixed address for any fix.
		Object search = ReflectionHelpers.getField(ReflectionHelpers.getField(service, "locationHelper"), "geocodeSearch");
		Geocoder geocoder = ReflectionHelpers.getField(search, "geocoder");
		Address address = new Address(Locale.CHINA);
		address.setAddressLine(0, "深圳市南山区科技园");
		shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(22.54);
		fix.setLongitude(113.95);
		// Simulating a network fix makes the location listener run, and the service sends the
		// position with its address to the server.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		waitUntil(() -> server.lastLocation(PHONE) != null);
		// The server keeps the position as longitude first, then latitude.
		assertEquals(113.95, server.lastLocation(PHONE)[0], 1e-6);
		assertEquals(22.54, server.lastLocation(PHONE)[1], 1e-6);
	}
}
