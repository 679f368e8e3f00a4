/*
 * Walks the launcher start three times in one process against the already running server, printing
 * the screen LoadingActivity leads to each time. A fresh install reaches the guide and a second
 * start reaches login. After logging in on the screen with the seed account, a third start reaches
 * Home. The class does not extend AppTestBase, so no server reset or static clearing runs. It
 * relies on preferences carrying over between the starts.
 */
package cn.garvanor.express.courier;

import static cn.garvanor.express.courier.AppTestBase.className;
import static cn.garvanor.express.courier.AppTestBase.click;
import static cn.garvanor.express.courier.AppTestBase.launch;
import static cn.garvanor.express.courier.AppTestBase.type;
import static cn.garvanor.express.courier.AppTestBase.waitForStart;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.garvanor.express.courier.base.activity.GuideActivity;
import cn.garvanor.express.courier.base.activity.HomeActivity;
import cn.garvanor.express.courier.base.activity.LoadingActivity;
import cn.garvanor.express.courier.base.activity.LoginActivity;

/**
 * Starts the app as its launcher does, under Robolectric, against the courier server that is
 * already running (README), and prints the screen each start reaches: a new install, a start
 * after the guide was shown, and a start after logging in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	private static String nextScreen() {
		String screen = className(waitForStart());
		// Keeps only the text after the last dot, so a full activity class name becomes its simple
		// name, e.g. LoginActivity.
		return screen.substring(screen.lastIndexOf('.') + 1);
	}

	private static String launcherStart() {
		launch(LoadingActivity.class);
		String screen = nextScreen();
		System.out.println("LoadingActivity -> " + screen);
		return screen;
	}

	@Test
	public void startsAsTheLauncherDoes() {
		assertEquals(GuideActivity.class.getSimpleName(), launcherStart());
		assertEquals(LoginActivity.class.getSimpleName(), launcherStart());
		LoginActivity login = launch(LoginActivity.class);
		type(login, R.id.et_login_phone_number, AppTestBase.PHONE);
		type(login, R.id.et_login_password, AppTestBase.PASSWORD);
		click(login, R.id.btn_login_next);
		assertEquals(HomeActivity.class.getSimpleName(), nextScreen());
		System.out.println("LoginActivity (" + AppTestBase.PHONE + ") -> HomeActivity");
		assertEquals(HomeActivity.class.getSimpleName(), launcherStart());
	}
}
