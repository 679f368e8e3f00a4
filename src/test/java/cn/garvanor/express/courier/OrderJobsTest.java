/*
 * Tests the courier's order screens: personal centre, order history paging, the detail screen
 * picked by order status, the rob screen, giving up and complaints. Each test signs in through
 * AppTestBase, launches one screen, drives it with clicks or direct listener calls, and checks the
 * next started activity, the toast, the preferences and the order records on the test server. The
 * order history's private orderList is read and edited in place through orders(), so changes a
 * test makes there are the same list the activity works from. listed builds the small ExpressOrder
 * that the detail screens accept as an extra.
 */
package cn.garvanor.express.courier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import cn.garvanor.express.courier.base.activity.ComplaintActivity;
import cn.garvanor.express.courier.base.activity.GiveUpReasonActivity;
import cn.garvanor.express.courier.base.activity.HomeActivity;
import cn.garvanor.express.courier.base.activity.LoginActivity;
import cn.garvanor.express.courier.base.activity.OrderActivity;
import cn.garvanor.express.courier.base.activity.OrderDetailFailActivity;
import cn.garvanor.express.courier.base.activity.OrderDetailSuccessActivity;
import cn.garvanor.express.courier.base.activity.PersonalCenterActivity;
import cn.garvanor.express.courier.base.activity.RobOrderDetailActivity;
import cn.garvanor.express.courier.base.activity.ScoreRuleActivity;
import cn.garvanor.express.courier.base.activity.media.VoicePlayer;
import cn.garvanor.express.courier.model.MessageInfo;
import cn.garvanor.express.courier.model.OrderDetailInfo;
import cn.garvanor.express.courier.model2.ExpressOrder;

/** Jobs 12 to 17: personal centre, order history, details, rob screen, give up and complaint. */
public class OrderJobsTest extends AppTestBase {

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the activity's own list object, not a copy, so set calls on it change what the
	 * activity's onItemClick sees.
	 */
	private static List<ExpressOrder> orders(OrderActivity history) {
		return ReflectionHelpers.getField(history, "orderList");
	}

	/**
	 * Only the order number and status are filled in; screens are expected to load the remaining
	 * fields from the server by number.
	 */
	private static ExpressOrder listed(String orderno, int status) {
		ExpressOrder order = new ExpressOrder();
		order.setOrderno(orderno);
		order.setStatus(status);
		return order;
	}

	@Test
	public void personalCentreShowsTheCourierAndOpensOrdersAndScoreRule() throws Exception {
		signIn();
		prefs().setUnfinishOrderCount(2);
		PersonalCenterActivity centre = launch(PersonalCenterActivity.class);
		// The courier's details come from the server, so the test waits for the name before
		// checking the rest.
		waitUntil(() -> text(centre, R.id.tv_personal_center_courier_name).contains("王师傅"));
		assertEquals("快递公司 ：顺丰速运", text(centre, R.id.tv_personal_center_courier_express));
		assertEquals("当前积分 ： 4.5", text(centre, R.id.tv_personal_center_courier_score));
		assertEquals("2", text(centre, R.id.tv_personal_center_unfinish_order));
		click(centre, R.id.rl_personal_center_courier_order);
		assertEquals(OrderActivity.class.getName(), className(waitForStart()));
		click(centre, R.id.rl_personal_center_score_rule);
		assertEquals(ScoreRuleActivity.class.getName(), className(waitForStart()));
	}

	@Test
	public void orderHistoryPagesOnScrollingAndStopsAtTheTotal() throws Exception {
		signIn();
		OrderActivity history = launch(OrderActivity.class);
		ListView list = history.findViewById(R.id.lv_order_list);
		waitUntil(() -> orders(history).size() == 5);
		int unfinished = 0;
		for (ExpressOrder order : orders(history)) {
			// Statuses 0 and 3 count as unfinished; the history screen is expected to store that
			// count in the preferences.
			unfinished += order.getStatus() == 0 || order.getStatus() == 3 ? 1 : 0;
		}
		assertEquals(unfinished, prefs().getUnfinishOrderCount());
		scrollToEnd(history, list);
		// The first page holds 5 orders and the server has 8 in total, so one scroll to the end
		// loads the remaining 3.
		waitUntil(() -> orders(history).size() == 8);
		scrollToEnd(history, list);
		// With all 8 loaded, a further scroll must not load again and must hide the load-more
		// footer.
		assertEquals(View.GONE, history.findViewById(R.id.ll_item_load_more_background).getVisibility());
		assertEquals(8, orders(history).size());
	}

	/** Scrolls the reason list to its last row and taps it. */
	private static void pickLastRow(ListView list) {
		int last = list.getAdapter().getCount() - 1;
		// setSelection only requests a scroll; the row view exists once layout has run, hence the
		// wait. getChildAt counts from the first visible row, so with 6 rows and row 2 shown
		// first, the last row is child 5 - 2 = 3.
		list.setSelection(last);
		waitUntil(() -> list.getLastVisiblePosition() == last);
		list.getChildAt(last - list.getFirstVisiblePosition()).performClick();
	}

	private static void scrollToEnd(OrderActivity history, ListView list) {
		int count = list.getAdapter().getCount();
		// Reports the last item as visible (first 0, visible count equal to total count) and then
		// the idle state; the screen is expected to load the next page on this pair of calls.
		history.onScroll(list, 0, count, count);
		history.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void anOrderOpensTheDetailScreenForItsStatus() throws Exception {
		// Paired by index with screens: statuses 1, 2, 4 and 5 open the failed-order screen, 3
		// opens the rob screen, and 0 and 6 open the succeeded-order screen.
		int[] statuses = { 1, 2, 4, 5, 3, 0, 6 };
		Class<?>[] screens = { OrderDetailFailActivity.class, OrderDetailFailActivity.class,
				OrderDetailFailActivity.class, OrderDetailFailActivity.class,
				RobOrderDetailActivity.class, OrderDetailSuccessActivity.class,
				OrderDetailSuccessActivity.class };
		signIn();
		OrderActivity history = launch(OrderActivity.class);
		waitUntil(() -> orders(history).size() == 5);
		ListView list = history.findViewById(R.id.lv_order_list);
		for (int i = 0; i < statuses.length; i++) {
			// Replaces the first row's order in the activity's list, so a click on position 0
			// hands this status to the screen choice.
			orders(history).set(0, listed("E" + i, statuses[i]));
			history.onItemClick(list, null, 0, 0);
			Intent intent = waitForStart();
			assertEquals(screens[i].getName(), className(intent));
			assertEquals(statuses[i], intent.getIntExtra("order_status", -1));
			// Each click must start exactly one activity, so nothing may be left in the start
			// queue.
			assertTrue(shadowOf(app).getNextStartedActivity() == null);
		}
	}

	@Test
	public void failedOrderDetailsShowPlayComplainAndGoHome() throws Exception {
		signIn();
		Intent intent = new Intent(app, OrderDetailFailActivity.class)
				.putExtra("order_detail", listed("E2024060100006", 2));
		OrderDetailFailActivity detail = launch(OrderDetailFailActivity.class, intent);
		// The cancel reason and destination come from the server record, so the test waits for the
		// reason and then compares both with that record.
		waitUntil(() -> !text(detail, R.id.tv_order_detail_fail_input_reason).isEmpty());
		JSONObject order = server.order("E2024060100006");
		assertEquals(order.getString("cancel_reason"), text(detail, R.id.tv_order_detail_fail_input_reason));
		assertEquals(order.getString("destination"),
				text(detail, R.id.tv_order_detail_fail_input_recipient_address));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_order_detail_fail_input_background).getVisibility());
		// This order, status 2, is expected to have no voice, so the play button stays hidden.
		assertEquals(View.GONE, detail.findViewById(R.id.ibtn_order_detail_fail_radio).getVisibility());
		click(detail, R.id.btn_order_detail_fail_complaint);
		Intent complaint = waitForStart();
		assertEquals(ComplaintActivity.class.getName(), className(complaint));
		assertEquals("E2024060100006", complaint.getStringExtra("order_number"));
		click(detail, R.id.btn_order_detail_fail_home);
		assertEquals(HomeActivity.class.getName(), className(waitForStart()));
	}

	@Test
	public void aWaitingVoiceOrderDownloadsItsVoiceAndPlaysIt() throws Exception {
		signIn();
		File voice = new File("data/data/cn.garvanor.express.courier.base/express/E2024060100009.amr");
		// Removing any earlier copy means the later wait sees only the download this screen
		// starts.
		voice.delete();
		// Port 0 lets the system pick a free port. The helper thread reads request lines up to the
		// blank line that ends the headers, writes a chunked response whose single 5-byte chunk
		// lacks the closing zero-size chunk, then closes the socket, so the body ends early.
		try (ServerSocket dropping = new ServerSocket(0)) { // sends five bytes of the voice, then drops
			new Thread(() -> {
				try (Socket peer = dropping.accept()) {
					BufferedReader request = new BufferedReader(new InputStreamReader(peer.getInputStream()));
					while (!request.readLine().isEmpty()) {
					}
					peer.getOutputStream().write(
							"HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n5\r\n#!AMR\r\n".getBytes());
				} catch (IOException e) {
				}
			}).start();
			VoicePlayer.downloadAudio("http://localhost:" + dropping.getLocalPort() + "/v.amr", "E2024060100009");
		}
		// A download cut off partway must leave no file behind, so a half-written voice is never
		// played.
		assertFalse(voice.exists());
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()),
				new ShadowMediaPlayer.MediaInfo(100, 0));
		Intent intent = new Intent(app, OrderDetailFailActivity.class)
				.putExtra("order_detail", listed("E2024060100009", 1));
		OrderDetailFailActivity detail = launch(OrderDetailFailActivity.class, intent);
		// Opening a status 1 order is expected to download its voice from the test server; the
		// test waits until the file has content.
		waitUntil(() -> voice.length() > 0);
		ImageButton play = detail.findViewById(R.id.ibtn_order_detail_fail_radio);
		assertEquals(View.VISIBLE, play.getVisibility());
		play.performClick();
		// The play button's background animation runs while the voice plays and stops once the 100
		// ms media registered above ends.
		assertTrue(((AnimationDrawable) play.getBackground()).isRunning());
		waitUntil(() -> !((AnimationDrawable) play.getBackground()).isRunning());
	}

	@Test
	public void succeededOrderDetailsMarkAnUnfinishedSenderInRed() throws Exception {
		signIn();
		Intent intent = new Intent(app, OrderDetailSuccessActivity.class)
				.putExtra("order_detail", listed("E2024060100001", 0));
		OrderDetailSuccessActivity detail = launch(OrderDetailSuccessActivity.class, intent);
		TextView destination = detail.findViewById(R.id.tv_order_detail_success_input_recipient_address);
		waitUntil(() -> destination.getText().length() > 0);
		// An unfinished order, status 0, shows the destination in red; the finished order, status
		// 6, shows it in black.
		assertEquals(Color.RED, destination.getCurrentTextColor());
		click(detail, R.id.btn_order_detail_success_home);
		assertEquals(HomeActivity.class.getName(), className(waitForStart()));
		// Going home also finishes this detail screen.
		assertTrue(detail.isFinishing());

		// The same intent is reused with its order_detail extra replaced, so the second screen
		// gets only the finished order.
		intent.putExtra("order_detail", listed("E2024060100004", 6));
		OrderDetailSuccessActivity finished = launch(OrderDetailSuccessActivity.class, intent);
		TextView other = finished.findViewById(R.id.tv_order_detail_success_input_recipient_address);
		waitUntil(() -> other.getText().length() > 0);
		assertEquals(Color.BLACK, other.getCurrentTextColor());
	}

	@Test
	public void robScreenShowsAGrabbedOrderPlaysGivesUpAndCalls() throws Exception {
		// Builds the detail the rob screen receives after a grab, from the fields it reads out of
		// the server's reply.
		JSONObject grabbed = new JSONObject().put("errcode", "0").put("addr", "科技园")
				.put("destination", "机场").put("user_phone", "13711110009")
				.put("orderno", "E2024060100009").put("createdate", "1717200000000").put("type", "1");
		Intent intent = new Intent(app, RobOrderDetailActivity.class)
				.putExtra("order_submit", new OrderDetailInfo(grabbed));
		RobOrderDetailActivity rob = launch(RobOrderDetailActivity.class, intent);
		assertEquals("E2024060100009", text(rob, R.id.tv_rob_order_detail_input_order_number));
		assertEquals("13711110009", text(rob, R.id.tv_rob_order_detail_phone_number));
		ImageButton play = rob.findViewById(R.id.ibtn_rob_order_detail_radio);
		assertEquals(View.VISIBLE, play.getVisibility());
		String voice = new File("data/data/cn.garvanor.express.courier.base/express/E2024060100009.amr")
				.getAbsolutePath();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(100, 0));
		play.performClick();
		// The player lives in the screen's robTask object and is read from there to check it
		// opened this order's voice file.
		MediaPlayer player = ReflectionHelpers.getField(ReflectionHelpers.getField(rob, "robTask"), "mediaPlayer");
		assertEquals(DataSource.toDataSource(voice), shadowOf(player).getDataSource());
		waitUntil(() -> !((AnimationDrawable) play.getBackground()).isRunning());
		click(rob, R.id.btn_rob_order_detail_give_up);
		// Giving up opens the reason screen for this order; calling only opens the dialler with
		// the sender's number and places no call.
		Intent giveUp = waitForStart();
		assertEquals(GiveUpReasonActivity.class.getName(), className(giveUp));
		assertEquals("E2024060100009", giveUp.getStringExtra("order_number"));
		click(rob, R.id.iv_rob_order_detail_call_phone);
		Intent dial = waitForStart();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13711110009", dial.getDataString());
	}

	@Test
	public void robScreenHidesTheRobButtonOnListedOrdersAndShowsItOnPushedOnes() throws Exception {
		ExpressOrder listed = listed("E2024060100003", 3);
		// With order source 1 the order counts as taken from the history list: no play button, and
		// status 3 shows the destination in red.
		listed.setOrderSrc(1);
		RobOrderDetailActivity fromList = launch(RobOrderDetailActivity.class,
				new Intent(app, RobOrderDetailActivity.class).putExtra("order_detail", listed));
		assertEquals("E2024060100003", text(fromList, R.id.tv_rob_order_detail_input_order_number));
		assertEquals(View.GONE, fromList.findViewById(R.id.ibtn_rob_order_detail_radio).getVisibility());
		assertEquals(Color.RED, ((TextView) fromList.findViewById(R.id.tv_rob_order_detail_input_recipient_address))
				.getCurrentTextColor());

		// A push message carries the order inside custom_content; the screen takes the number and
		// destination from there, shows the play button and keeps the destination black.
		JSONObject push = new JSONObject().put("title", "新订单").put("description", "有新订单")
				.put("custom_content", new JSONObject().put("key", "10009").put("orderno", "E77")
						.put("usertel", "13711110077").put("addr", "南山").put("destination", "福田"));
		RobOrderDetailActivity fromPush = launch(RobOrderDetailActivity.class,
				new Intent(app, RobOrderDetailActivity.class).putExtra("push_message", new MessageInfo(push)));
		assertEquals("E77", text(fromPush, R.id.tv_rob_order_detail_input_order_number));
		assertEquals("福田", text(fromPush, R.id.tv_rob_order_detail_input_recipient_address));
		assertEquals(Color.BLACK, ((TextView) fromPush.findViewById(R.id.tv_rob_order_detail_input_recipient_address))
				.getCurrentTextColor());
		assertEquals(View.VISIBLE, fromPush.findViewById(R.id.ibtn_rob_order_detail_radio).getVisibility());
	}

	@Test
	public void givingUpSendsTheListedReason() throws Exception {
		signIn();
		prefs().setUnfinishOrderCount(3);
		GiveUpReasonActivity giveUp = launch(GiveUpReasonActivity.class,
				new Intent(app, GiveUpReasonActivity.class).putExtra("order_number", "E2024060100001"));
		String[] reasons = app.getResources().getStringArray(R.array.giveups);
		// Submitting without picking a reason sends the first reason in the list.
		click(giveUp, R.id.give_up_submit_btn);
		assertEquals(HomeActivity.class.getName(), className(waitForStart()));
		JSONObject order = server.order("E2024060100001");
		assertEquals("1", order.getString("status"));
		assertEquals(reasons[0], order.getString("cancel_reason"));
		// A successful give-up lowers the unfinished count by one, here from 3 to 2, and marks the
		// order status "1" on the server.
		assertEquals(2, prefs().getUnfinishOrderCount());
	}

	@Test
	public void givingUpAFinishedOrderShowsTheRefusal() throws Exception {
		signIn();
		GiveUpReasonActivity giveUp = launch(GiveUpReasonActivity.class,
				new Intent(app, GiveUpReasonActivity.class).putExtra("order_number", "E2024060100004"));
		click(giveUp, R.id.give_up_submit_btn);
		waitForToast("订单已结束，不能放弃");
		// The server refuses to cancel a finished order, so its status stays "6".
		assertEquals("6", server.order("E2024060100004").getString("status"));
	}

	@Test
	public void anExpiredTokenSendsEveryOrderScreenToLogin() throws Exception {
		Intent[] screens = { new Intent(app, PersonalCenterActivity.class),
				new Intent(app, OrderActivity.class),
				new Intent(app, OrderDetailFailActivity.class).putExtra("order_detail", listed("E2024060100006", 2)),
				new Intent(app, OrderDetailSuccessActivity.class).putExtra("order_detail", listed("E2024060100004", 6)),
				new Intent(app, GiveUpReasonActivity.class).putExtra("order_number", "E2024060100001"),
				new Intent(app, ComplaintActivity.class).putExtra("order_number", "E2024060100004") };
		// Paired by index with screens: 0 means the screen reaches the server as it opens, any
		// other value is the submit button that must be clicked first.
		int[] submits = { 0, 0, 0, 0, R.id.give_up_submit_btn, R.id.complaint_submit_btn };
		prefs().setPhoneNumber(PHONE);
		for (int i = 0; i < screens.length; i++) {
			// Set again on every pass because each expired reply is expected to clear the stored
			// token, as the last assertion of the loop checks.
			prefs().setAccountToken("expired");
			android.app.Activity screen = launch((Class<android.app.Activity>) Class
					.forName(screens[i].getComponent().getClassName()), screens[i]);
			if (submits[i] != 0) {
				click(screen, submits[i]);
			}
			// The screen's class name is the message of this assertion, so a failure names the
			// screen that did not send the user to login.
			assertEquals(screens[i].getComponent().getClassName(), LoginActivity.class.getName(),
					className(waitForStart()));
			assertEquals(null, prefs().getAccountToken());
		}
	}

	@Test
	public void theLastReasonOpensATextBoxWhoseTextIsSent() throws Exception {
		signIn();
		GiveUpReasonActivity giveUp = launch(GiveUpReasonActivity.class,
				new Intent(app, GiveUpReasonActivity.class).putExtra("order_number", "E2024060100002"));
		ListView reasons = giveUp.findViewById(R.id.give_up_reason_list);
		View input = giveUp.findViewById(R.id.give_up_reason_input);
		assertEquals(View.GONE, input.getVisibility());
		// Only the last reason opens the free-text box, which is hidden until then.
		pickLastRow(reasons);
		waitUntil(() -> input.getVisibility() == View.VISIBLE);
		type(giveUp, R.id.give_up_reason_input, "车坏了");
		click(giveUp, R.id.give_up_submit_btn);
		assertEquals(HomeActivity.class.getName(), className(waitForStart()));
		// The typed text is sent as the cancel reason in place of a listed one.
		assertEquals("车坏了", server.order("E2024060100002").getString("cancel_reason"));
	}

	@Test
	public void complaintSendsAListedOrTypedReason() throws Exception {
		signIn();
		ComplaintActivity complaint = launch(ComplaintActivity.class,
				new Intent(app, ComplaintActivity.class).putExtra("order_number", "E2024060100004"));
		String[] reasons = app.getResources().getStringArray(R.array.complaints);
		// As with giving up, submitting with no choice sends the first listed complaint and starts
		// Home.
		click(complaint, R.id.complaint_submit_btn);
		assertEquals(HomeActivity.class.getName(), className(waitForStart()));
		assertEquals(reasons[0], server.order("E2024060100004").getString("complaint"));

		ListView list = complaint.findViewById(R.id.complaint_reason_list);
		View input = complaint.findViewById(R.id.complaint_reason_input);
		// The same screen instance is used again after its first submit, so the typed complaint
		// replaces the listed one on the server.
		pickLastRow(list);
		waitUntil(() -> input.getVisibility() == View.VISIBLE);
		type(complaint, R.id.complaint_reason_input, "态度不好");
		click(complaint, R.id.complaint_submit_btn);
		// Submitting again is expected not to finish the screen, so its views stay usable after
		// the wait.
		waitUntil(() -> "态度不好".equals(server.order("E2024060100004").optString("complaint")));
		assertFalse(complaint.isFinishing());
	}
}
