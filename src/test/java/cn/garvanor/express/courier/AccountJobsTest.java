/*
 * Drives the account screens end to end against the reset CourierServer. It covers how the loading
 * screen routes by guide flag, stored token and server version, then the guide, login with its
 * field checks, both registration steps, forgotten and changed passwords, and logout. Each test
 * sets preferences directly or through signIn, launches a screen and fills and clicks views by id.
 * It then checks the next started intent, the toasts and the stored values. waitForStart and
 * waitForToast are used wherever the outcome depends on a background request; toast() is read
 * right after a click only for checks made before any request.
 */
package cn.garvanor.express.courier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.Spinner;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.garvanor.express.courier.base.activity.ForgotPasswordActivity;
import cn.garvanor.express.courier.base.activity.GuideActivity;
import cn.garvanor.express.courier.base.activity.HomeActivity;
import cn.garvanor.express.courier.base.activity.LoadingActivity;
import cn.garvanor.express.courier.base.activity.LoginActivity;
import cn.garvanor.express.courier.base.activity.MoreFunctionActivity;
import cn.garvanor.express.courier.base.activity.RegistrationPersonalActivity;
import cn.garvanor.express.courier.base.activity.RegistrationPhoneActivity;
import cn.garvanor.express.courier.base.activity.ResetPasswordActivity;
import cn.garvanor.express.courier.base.activity.ServiceTermsActivity;
import cn.garvanor.express.courier.base.activity.SettingActivity;

/** Jobs 1 to 6, 22 and logout: start, guide, login, register, forgot and change password. */
public class AccountJobsTest extends AppTestBase {

	/**
	 * With no guide flag, the loading screen must reset the day's order count (7 becomes 0), store
	 * today's date in the yyyy年MM月dd日 form and obtain both push ids before it goes to the guide.
	 */
	@Test
	public void firstStartResetsTheDayBindsPushAndOpensGuide() {
		prefs().setOrderCount(7);
		launch(LoadingActivity.class);
		assertEquals(GuideActivity.class.getName(), className(waitForStart()));
		assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), prefs().getNowTime());
		assertEquals(0, prefs().getOrderCount());
		assertNotNull(prefs().getUserId());
		assertNotNull(prefs().getChannelId());
	}

	@Test
	public void startAfterGuideWithoutTokenOpensLogin() {
		prefs().setGuideShown(true);
		launch(LoadingActivity.class);
		assertEquals(LoginActivity.class.getName(), className(waitForStart()));
	}

	@Test
	public void startWithValidTokenOpensHome() throws Exception {
		signIn();
		launch(LoadingActivity.class);
		assertEquals(HomeActivity.class.getName(), className(waitForStart()));
	}

	/**
	 * An unknown token must be removed from preferences, not just ignored, before the login screen
	 * opens.
	 */
	@Test
	public void startWithInvalidTokenClearsItAndOpensLogin() {
		prefs().setPhoneNumber(PHONE);
		prefs().setAccountToken("no-such-token");
		launch(LoadingActivity.class);
		assertEquals(LoginActivity.class.getName(), className(waitForStart()));
		assertNull(prefs().getAccountToken());
	}

	/**
	 * A newer server version makes the loading screen stop at an update dialog. Nothing is started
	 * until the right-hand button is clicked; after that the usual first-start route to the guide
	 * continues.
	 */
	@Test
	public void newerVersionAsksAndLaterGoesOn() {
		server.setVersion("1.0.1");
		launch(LoadingActivity.class);
		waitUntil(() -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNull(shadowOf(app).getNextStartedActivity());
		dialog.findViewById(R.id.btn_dialog_update_version_right).performClick();
		assertEquals(GuideActivity.class.getName(), className(waitForStart()));
	}

	/**
	 * The left-hand update button downloads the package, starts an install intent for an Android
	 * package file whose local copy is non-empty, and only then continues to the guide.
	 */
	@Test
	public void newerVersionUpdateDownloadsInstallsThenGoesOn() {
		server.setVersion("9.0");
		launch(LoadingActivity.class);
		waitUntil(() -> ShadowDialog.getLatestDialog() != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_update_version_left)
				.performClick();
		Intent install = waitForStart();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(new java.io.File(install.getData().getPath()).length() > 0);
		assertEquals(GuideActivity.class.getName(), className(waitForStart()));
	}

	@Test
	public void guideStartOpensLogin() {
		GuideActivity guide = launch(GuideActivity.class);
		click(guide, R.id.guide_start);
		assertEquals(LoginActivity.class.getName(), className(waitForStart()));
		assertTrue(guide.isFinishing());
	}

	/** Types the phone and password into the login screen and logs in, which opens Home. */
	private void logInOnTheScreen(String phone, String password) {
		LoginActivity login = launch(LoginActivity.class);
		type(login, R.id.et_login_phone_number, phone);
		type(login, R.id.et_login_password, password);
		click(login, R.id.btn_login_next);
		assertEquals(HomeActivity.class.getName(), className(waitForStart()));
	}

	@Test
	public void loginSavesTokenAndOpensHome() {
		logInOnTheScreen(PHONE, PASSWORD);
		assertNotNull(prefs().getAccountToken());
		assertEquals(PHONE, prefs().getPhoneNumber());
	}

	/**
	 * The local checks run in order, and each one stops the click: first a 7-digit phone, then an
	 * empty password, then a 5-character password below the 6 to 18 range. Only a well-formed,
	 * wrong 7-character password reaches the server. Its refusal arrives later as a toast and
	 * leaves no token and no started screen.
	 */
	@Test
	public void loginChecksItsFieldsAndShowsTheServersRefusal() {
		LoginActivity login = launch(LoginActivity.class);
		type(login, R.id.et_login_phone_number, "1380000");
		click(login, R.id.btn_login_next);
		assertEquals("请输入正确的手机号！", toast());
		type(login, R.id.et_login_phone_number, PHONE);
		click(login, R.id.btn_login_next);
		assertEquals("密码不能为空，请输入密码！", toast());
		type(login, R.id.et_login_password, "12345");
		click(login, R.id.btn_login_next);
		assertEquals("密码必须在6-18位之间!", toast());
		type(login, R.id.et_login_password, "1234567");
		click(login, R.id.btn_login_next);
		waitForToast("密码错误");
		assertNull(prefs().getAccountToken());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	/**
	 * The timeout_message extra makes the login screen open an alert with that text; MoreJobsTest
	 * shows a timeout push producing this extra.
	 */
	@Test
	public void loginShowsATimeoutMessage() {
		Intent intent = new Intent(app, LoginActivity.class).putExtra("timeout_message", "账号在别处登录");
		launch(LoginActivity.class, intent);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("账号在别处登录", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void registerStepOneVerifiesPhoneAndCode() {
		RegistrationPhoneActivity step = launch(RegistrationPhoneActivity.class);
		String phone = "13700000000";
		type(step, R.id.et_registered_verify_phone_number, phone);
		click(step, R.id.btn_registered_verify_phone_verify);
		// Requesting a code turns the verify button into a countdown in seconds; the main looper
		// is idled once so that the first tick has updated the button's text.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((Button) step.findViewById(R.id.btn_registered_verify_phone_verify)).getText()
				.toString().endsWith("秒"));
		// CourierServer records each code it sends, so the test reads the real code. Clicking next
		// before typing it must give the empty-code toast.
		waitUntil(() -> server.lastCode(phone) != null);
		click(step, R.id.btn_registered_verify_phone_next);
		assertEquals("请输入验证码", toast());
		type(step, R.id.et_registered_verify_phone_verify_code, server.lastCode(phone));
		type(step, R.id.et_registered_verify_phone_password, "abc123");
		click(step, R.id.btn_registered_verify_phone_next);
		Intent next = waitForStart();
		assertEquals(RegistrationPersonalActivity.class.getName(), className(next));
		assertEquals("abc123", next.getStringExtra("password"));
		assertNotNull(next.getStringExtra("regid"));
	}

	/**
	 * Checks the personal step on two screens. The first is submitted before the company list
	 * arrives and must be refused for the missing company. The second has the list loaded and
	 * walks the local checks in order before it registers.
	 */
	@Test
	public void registerStepTwoChecksAndRegisters() {
		String phone = "13700000000";
		Intent intent = new Intent(app, RegistrationPersonalActivity.class)
				.putExtra("password", "abc123").putExtra("regid", verifyPhone(phone));
		synchronized (server) { // the company list is still on its way
			RegistrationPersonalActivity early = launch(RegistrationPersonalActivity.class, intent);
			early.findViewById(R.id.chb_registered_verify_personal_service_terms).performClick();
			type(early, R.id.et_registered_verify_personal_name, "张三");
			click(early, R.id.btn_registered_verify_personal_examine);
		}
		assertEquals("请输入快递公司名！", toast());
		RegistrationPersonalActivity step = launch(RegistrationPersonalActivity.class, intent);
		Spinner spinner = step.findViewById(R.id.sp_registered_verify_personal_express);
		waitUntil(() -> spinner.getAdapter() != null);
		assertEquals(3, spinner.getAdapter().getCount());
		spinner.setSelection(1);
		type(step, R.id.et_registered_verify_personal_name, "张三");
		type(step, R.id.et_registered_verify_personal_identity_card, "440300199001011234");
		// Terms are checked before the identity card: with terms unchecked the valid 18-character
		// card is not reached. Once terms are ticked, a 5-character card is refused.
		click(step, R.id.btn_registered_verify_personal_examine);
		assertEquals("请同意用户协议！", toast());
		step.findViewById(R.id.chb_registered_verify_personal_service_terms).performClick();
		type(step, R.id.et_registered_verify_personal_identity_card, "12345");
		click(step, R.id.btn_registered_verify_personal_examine);
		assertEquals("请输入正确的身份证号码！", toast());
		type(step, R.id.et_registered_verify_personal_identity_card, "440300199001011234");
		click(step, R.id.btn_registered_verify_personal_examine);
		// A successful registration returns to login with a success toast. The terms link on the
		// same screen then opens the service terms, and logging in with the new phone and step
		// one's password confirms the account.
		assertEquals(LoginActivity.class.getName(), className(waitForStart()));
		assertEquals("注册成功！", toast());
		click(step, R.id.tv_registered_verify_personal_service_terms);
		assertEquals(ServiceTermsActivity.class.getName(), className(waitForStart()));

		logInOnTheScreen(phone, "abc123");
	}

	/** Passes registration step one and returns the regid it hands on. */
	private String verifyPhone(String phone) {
		RegistrationPhoneActivity step = launch(RegistrationPhoneActivity.class);
		type(step, R.id.et_registered_verify_phone_number, phone);
		click(step, R.id.btn_registered_verify_phone_verify);
		waitUntil(() -> server.lastCode(phone) != null);
		type(step, R.id.et_registered_verify_phone_verify_code, server.lastCode(phone));
		type(step, R.id.et_registered_verify_phone_password, "abc123");
		click(step, R.id.btn_registered_verify_phone_next);
		return waitForStart().getStringExtra("regid");
	}

	/**
	 * A missing new password is caught locally before anything is sent. With one typed, the server
	 * refuses the code abc, and the code recorded by CourierServer then succeeds and returns to
	 * login. Logging in with the new password proves the change.
	 */
	@Test
	public void forgotPasswordSetsANewOne() {
		ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class);
		type(forgot, R.id.phone_input, PHONE);
		click(forgot, R.id.vcode_btn);
		waitUntil(() -> server.lastCode(PHONE) != null);
		type(forgot, R.id.vcode_input, "abc");
		click(forgot, R.id.forgot_password_submit_btn);
		assertEquals("请设置新密码", toast());
		type(forgot, R.id.new_password_input, "newpass1");
		click(forgot, R.id.forgot_password_submit_btn);
		waitForToast("验证码错误");
		type(forgot, R.id.vcode_input, server.lastCode(PHONE));
		click(forgot, R.id.forgot_password_submit_btn);
		assertEquals(LoginActivity.class.getName(), className(waitForStart()));

		logInOnTheScreen(PHONE, "newpass1");
	}

	@Test
	public void settingsOpensChangePasswordWhichChecksAndSendsTheChange() throws Exception {
		signIn();
		click(launch(SettingActivity.class), R.id.rl_setting_reset_password);
		assertEquals(ResetPasswordActivity.class.getName(), className(waitForStart()));
		// Robolectric only records a started intent and does not run it, so the change-password
		// checks are made on a separately launched ResetPasswordActivity.
		ResetPasswordActivity reset = launch(ResetPasswordActivity.class);
		type(reset, R.id.et_reset_password_old, "000000");
		type(reset, R.id.et_reset_password_new, "abcdef");
		type(reset, R.id.et_reset_password_new_again, "abcdef");
		click(reset, R.id.btn_reset_password_submit);
		// The old password is checked by the server, hence waitForToast; the mismatch of the two
		// new entries below is caught locally, hence toast().
		waitForToast("原密码错误");
		type(reset, R.id.et_reset_password_old, PASSWORD);
		type(reset, R.id.et_reset_password_new_again, "abcdeg");
		click(reset, R.id.btn_reset_password_submit);
		assertEquals("两次新密码输入不一致，请重新输入！", toast());
		type(reset, R.id.et_reset_password_new_again, "abcdef");
		click(reset, R.id.btn_reset_password_submit);
		waitForToast("密码修改成功！");
		assertTrue(reset.isFinishing());
	}

	/**
	 * A token the server rejects sends the user to login and clears the stored token, even though
	 * the old password is right.
	 */
	@Test
	public void changePasswordWithAnExpiredTokenSendsToLogin() {
		prefs().setPhoneNumber(PHONE);
		prefs().setAccountToken("expired");
		ResetPasswordActivity reset = launch(ResetPasswordActivity.class);
		type(reset, R.id.et_reset_password_old, PASSWORD);
		type(reset, R.id.et_reset_password_new, "abcdef");
		type(reset, R.id.et_reset_password_new_again, "abcdef");
		click(reset, R.id.btn_reset_password_submit);
		assertEquals(LoginActivity.class.getName(), className(waitForStart()));
		assertNull(prefs().getAccountToken());
	}

	/**
	 * Logout from More must clear the token and finish every screen registered with
	 * ActivityCollector, including the Home screen launched earlier.
	 */
	@Test
	public void logoutClearsTheTokenAndClosesEveryScreen() throws Exception {
		signIn();
		HomeActivity home = launch(HomeActivity.class);
		MoreFunctionActivity more = launch(MoreFunctionActivity.class);
		click(more, R.id.btn_more_function_finish_app);
		assertNull(prefs().getAccountToken());
		assertTrue(home.isFinishing());
		assertTrue(more.isFinishing());
	}
}
