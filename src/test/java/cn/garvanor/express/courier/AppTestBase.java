/*
 * Shared harness for the app's Robolectric tests. Before each test it starts the in-process
 * CourierServer, resets it, and takes the new test Application. It also clears static singletons
 * that would otherwise keep the previous test's context. Helpers launch screens, type and click by
 * view id, and read toasts. Background work is awaited by repeatedly idling the main looper, so a
 * test can step through the app's real threads and network calls.
 */
package cn.garvanor.express.courier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.garvanor.express.courier.common.http.HttpClient;
import cn.garvanor.express.courier.preference.api.AppPreferences;
import cn.garvanor.express.courier.preference.impl.AppPreferencesImpl;
import cn.garvanor.express.courier.util.PrefsUtil;
import stubserver.CourierServer;

/**
 * Runs the app under Robolectric against the courier server replacement of stubs/server, started
 * in-process and reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static final String PHONE = "13800000000";
	protected static final String PASSWORD = "123456";

	protected CourierServer server;
	protected Application app;

	@Before
	public void setUpHost() throws Exception {
		server = CourierServer.start();
		server.reset();
		app = RuntimeEnvironment.getApplication();
		// The app's data directory, which VoicePlayer addresses relative to the working directory.
		new File("data/data/cn.garvanor.express.courier.base").mkdirs();
		// These keep the first context of the process, and each test has a new application.
		clearStatic(AppPreferencesImpl.class, "_AppPreferences");
		clearStatic(PrefsUtil.class, "sp");
		clearStatic(LocalBroadcastManager.class, "mInstance");
	}

	/**
	 * Sets a private static field to null by reflection; it throws NoSuchFieldException if the
	 * name is not declared on that exact class.
	 */
	private static void clearStatic(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}

	protected AppPreferences prefs() {
		return AppPreferencesImpl.getInstance(app);
	}

	/** Logs the seed courier in on the server and stores the token as the login screen does. */
	protected String signIn() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", PHONE);
		params.put("password", PASSWORD);
		params.put("push_channelid", "1000");
		params.put("push_userid", "1000");
		// Posts the credentials with fixed push ids and takes account_token from the JSON reply; a
		// reply without that field throws JSONException and fails the test.
		String token = new JSONObject(HttpClient.post(
				"http://api.express-courier.example/mobile/api/user/token", params))
				.getString("account_token");
		prefs().setPhoneNumber(PHONE);
		prefs().setAccountToken(token);
		return token;
	}

	/**
	 * Runs the main looper, its clock keeping pace, until the condition holds, for up to 20 s:
	 * requests run on real background threads.
	 */
	protected static void waitUntil(BooleanSupplier condition) {
		// Allows at most 1000 rounds of 20 ms looper time plus 20 ms real sleep, which is the 20 s
		// limit. The condition is tested before each round, so a condition that already holds
		// returns at once.
		for (int round = 0; !condition.getAsBoolean(); round++) {
			if (round == 1000) {
				fail("timed out");
			}
			// Advancing the looper clock lets delayed posts such as countdown ticks run, while the
			// sleep gives background threads time to post their results.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Waits for the next activity that the app starts and returns its intent. */
	protected static Intent waitForStart() {
		// A one-element array is used because a lambda can only capture effectively final locals.
		// Each poll removes the returned intent from Robolectric's record, so successive calls
		// yield successive starts.
		final Intent[] started = new Intent[1];
		waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity()) != null);
		return started[0];
	}

	protected static String className(Intent intent) {
		return intent.getComponent().getClassName();
	}

	protected static <T extends Activity> T launch(Class<T> type) {
		// setup takes the activity through create, start, resume and visible, so its views are
		// ready for type and click.
		return Robolectric.buildActivity(type).setup().get();
	}

	protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	protected static String toast() {
		// Returns the text of the latest toast, or null if there is none, without waiting; it
		// suits messages shown synchronously by a click.
		return ShadowToast.getTextOfLatestToast();
	}

	/** Waits until a toast with this text has been shown. */
	protected static void waitForToast(String text) {
		// Matches any toast shown so far, not only the latest, which suits messages that appear
		// after a server reply.
		waitUntil(() -> ShadowToast.showedToast(text));
	}
}
