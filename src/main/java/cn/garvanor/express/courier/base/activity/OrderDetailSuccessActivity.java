/*
 * Detail screen for an order that OrderActivity opens for statuses other than 1 to 5. The order
 * number comes from the "order_detail" ExpressOrder extra, or else the "push_message" MessageInfo
 * extra. It is sent in an order details request whose result goes to OrderDetailSuccessCallback.
 * initViews looks up text-order and voice-order views, with no status or cancel-reason fields.
 * Playing starts the button's animation and hands orderNo and handler to VoicePlayer. Going home
 * also finishes this screen.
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

public class OrderDetailSuccessActivity extends BaseActivity implements
		android.view.View.OnClickListener {

	Handler handler = new OrderDetailSuccessHandler(this);
	private VoicePlayer voicePlayer;
	private String orderNo;
	private ExpressOrder orderDetail;
	private MessageInfo pushMessage;
	private Button backButton;
	private Button homeButton;
	private Button complaintButton;
	AnimationDrawable playAnimation;

	LinearLayout textOrderLayout;
	TextView addrText;
	TextView ordernoText;
	TextView createDateText;
	TextView destinationText;

	LinearLayout voiceOrderLayout;
	TextView voiceOrdernoText;
	TextView voiceAddrText;
	TextView voiceCreateDateText;
	ImageButton playButton;

	private ObjectCallback detailCallback = new OrderDetailSuccessCallback(this);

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
		// Created before the extras are read; onDestroy relies on it being set here.
		voicePlayer = new VoicePlayer();
		Intent intent = getIntent();
		orderDetail = (ExpressOrder) intent.getSerializableExtra("order_detail");
		pushMessage = (MessageInfo) intent.getSerializableExtra("push_message");
		// "order_detail" takes precedence. If neither extra is present, orderNo stays null and the
		// request still sends it.
		if (orderDetail != null) {
			orderNo = orderDetail.getOrderno();
		} else if (pushMessage != null) {
			orderNo = pushMessage.getOrderno();
		}
	}

	/**
	 * 返回首页
	 * **/
	private void goHome() {
		openActivity(this, HomeActivity.class);
		// finish() after opening HomeActivity removes this screen, so back from home does not
		// return here.
		finish();
	}

	/**
	 * 启动动画并开始播放
	 * **/
	private void playVoice() {
		// The animation starts first; the handler built on this activity goes to the player along
		// with orderNo.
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
		TitleBarHelper.setup(findViewById(2131361884));
		backButton = (Button) findViewById(2131361885);
		complaintButton = (Button) findViewById(2131361886);

		textOrderLayout = (LinearLayout) findViewById(2131361887);
		addrText = (TextView) findViewById(2131361889);
		ordernoText = (TextView) findViewById(2131361890);
		createDateText = (TextView) findViewById(2131361888);
		destinationText = (TextView) findViewById(2131361891);

		voiceOrderLayout = (LinearLayout) findViewById(2131361892);
		voiceOrdernoText = (TextView) findViewById(2131361894);
		voiceAddrText = (TextView) findViewById(2131361895);
		voiceCreateDateText = (TextView) findViewById(2131361893);
		playButton = (ImageButton) findViewById(2131361896);

		homeButton = (Button) findViewById(2131361897);

		complaintButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		playButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
		// The cast throws ClassCastException unless the play button's background is an
		// AnimationDrawable.
		playAnimation = (AnimationDrawable) playButton.getBackground();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case 2131361885:
			goBack();
			break;
		case 2131361886:
			openComplaint();
			break;
		case 2131361896:
			playVoice();
			break;
		case 2131361897:
			goHome();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903054);
		// orderNo must be read from the extras before loadOrderDetail puts it in the request.
		readIntentData();
		loadOrderDetail();
	}

	@Override
	protected void onDestroy() {
		// The player is stopped before the superclass tears the activity down; onCreate always
		// creates it, so it is set here.
		voicePlayer.stop();
		super.onDestroy();
	}

}
