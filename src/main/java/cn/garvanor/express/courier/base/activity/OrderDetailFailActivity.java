/*
 * Detail screen for an order, used for statuses 1, 2, 4 and 5. The order number comes from the
 * "order_detail" ExpressOrder extra, or failing that from the "push_message" MessageInfo extra. It
 * is sent in an order details request whose result goes to OrderDetailFailCallback. initViews
 * looks up views for a text order and a voice order, including status and cancel-reason fields,
 * and leaves them package-visible. The play button starts its background animation and asks
 * VoicePlayer to play for the order number with handler; onDestroy stops the player.
 */
package cn.garvanor.express.courier.base.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.base.activity.media.VoicePlayer;
import cn.garvanor.express.courier.common.http.api.ApiIds;
import cn.garvanor.express.courier.model2.ExpressOrder;
import cn.garvanor.express.courier.model.MessageInfo;
import cn.garvanor.express.courier.task.JsonFetchTask;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.AppUtils;
import cn.garvanor.express.courier.util.TitleBarHelper;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailFailActivity extends BaseActivity implements
		android.view.View.OnClickListener {

	Handler handler = new OrderDetailFailHandler(this);
	private VoicePlayer voicePlayer;
	private Button backButton;
	private Button complaintButton;
	private Button homeButton;
	AnimationDrawable playAnimation;
	private String orderNo;
	private ExpressOrder orderDetail;
	/**
	 * Read only to get the order number when no "order_detail" extra was passed.
	 */
	private MessageInfo pushMessage;

	LinearLayout textOrderLayout;
	TextView addrText;
	TextView ordernoText;
	TextView createDateText;
	TextView destinationText;
	TextView cancelReasonText;
	TextView voiceCancelReasonText;
	TextView statusText;
	TextView voiceStatusText;

	LinearLayout voiceOrderLayout;
	TextView voiceOrdernoText;
	TextView voiceAddrText;
	TextView voiceCreateDateText;
	ImageButton playButton;

	private ObjectCallback detailCallback = new OrderDetailFailCallback(this);

	/**
	 * 加载订单详情
	 */
	private void loadOrderDetail() {
		Map params = new HashMap();
		String accountToken = prefs.getAccountToken();
		String phone = prefs.getPhoneNumber();
		params.put("account_token", accountToken);
		params.put("phone", phone);
		params.put("orderno", orderNo);
		AppUtils.showDefaultLoading(this);
		JsonFetchTask loadTask = new JsonFetchTask(
				"https://api.service.example/mobile/api/order/details",
				params, detailCallback, ApiIds.apiId017);
		loadTask.execute();
	}

	private void readIntentData() {
		Intent intent = getIntent();
		// "order_detail" wins when both extras are present. With neither, orderNo stays null and
		// is still sent as "orderno".
		orderDetail = (ExpressOrder) intent.getSerializableExtra("order_detail");
		pushMessage = (MessageInfo) intent.getSerializableExtra("push_message");
		if (orderDetail != null) {
			orderNo = orderDetail.getOrderno();
		} else if (pushMessage != null) {
			orderNo = pushMessage.getOrderno();
		}
		// Created here, so readIntentData must run before playVoice or onDestroy, both of which
		// call voicePlayer.
		voicePlayer = new VoicePlayer();
	}

	/**
	 * 返回首页
	 * **/
	private void goHome() {
		// Unlike the success detail screen, no finish() follows opening HomeActivity here.
		openActivity(this, HomeActivity.class);
	}

	/**
	 * 启动动画并开始播放
	 * **/
	private void playVoice() {
		// The animation starts before playback is requested; handler, built on this activity, is
		// handed to the player.
		playAnimation.start();
		voicePlayer.play(orderNo, handler);
	}

	/**
	 * 打开投诉界面
	 */
	private void openComplaint() {
		Intent intent = new Intent(this, ComplaintActivity.class);
		intent.putExtra("order_number", orderNo);
		openIntent(intent);
	}

	/**
	 * 返回当前上级界面
	 */
	private void goBack() {
		finish();
	}

	@Override
	protected void initViews() {
		TitleBarHelper.setup(findViewById(2131361866));
		backButton = (Button) findViewById(2131361867);
		complaintButton = (Button) findViewById(2131361868);

		textOrderLayout = (LinearLayout) findViewById(2131361869);
		addrText = (TextView) findViewById(2131361873);
		ordernoText = (TextView) findViewById(2131361874);
		createDateText = (TextView) findViewById(2131361872);
		destinationText = (TextView) findViewById(2131361875);
		cancelReasonText = (TextView) findViewById(2131361871);

		voiceOrderLayout = (LinearLayout) findViewById(2131361876);
		voiceOrdernoText = (TextView) findViewById(2131361880);
		voiceAddrText = (TextView) findViewById(2131361881);
		voiceCreateDateText = (TextView) findViewById(2131361879);
		playButton = (ImageButton) findViewById(2131361882);

		voiceCancelReasonText = (TextView) findViewById(2131361878);
		homeButton = (Button) findViewById(2131361883);

		statusText = (TextView) findViewById(2131361870);
		voiceStatusText = (TextView) findViewById(2131361877);

		complaintButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		playButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
		// The play button's background must be an AnimationDrawable, or this cast throws
		// ClassCastException.
		playAnimation = (AnimationDrawable) playButton.getBackground();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case 2131361867:
			goBack();
			break;
		case 2131361868:
			openComplaint();
			break;
		case 2131361882:
			playVoice();
			break;
		case 2131361883:
			goHome();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903053);
		// readIntentData must run before loadOrderDetail, which sends orderNo.
		readIntentData();
		loadOrderDetail();
	}

	@Override
	protected void onDestroy() {
		voicePlayer.stop();
		super.onDestroy();
	}

}
