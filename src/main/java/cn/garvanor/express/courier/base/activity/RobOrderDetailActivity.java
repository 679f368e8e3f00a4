/*
 * Order detail and grab screen. bindOrderData fills two parallel sets of text views, a status
 * panel and a rob panel, from the first extra present in this order: "order_detail",
 * "order_submit", "push_message". An orderStatus of 1 shows the rob panel and button; any other
 * value shows the status panel. robOrder starts the button's frame animation and hands the order
 * number and handler to VoicePlayer, so the outcome comes back through RobOrderDetailHandler. The
 * other buttons open GiveUpReasonActivity with the order number, dial the sender's phone or return
 * to HomeActivity.
 */
package cn.garvanor.express.courier.base.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.base.activity.media.VoicePlayer;
import cn.garvanor.express.courier.model.MessageInfo;
import cn.garvanor.express.courier.model.OrderDetailInfo;
import cn.garvanor.express.courier.model2.ExpressOrder;
import cn.garvanor.express.courier.util.AppUtils;
import cn.garvanor.express.courier.util.TitleBarHelper;

/**
 * 抢单界面，显示订单详情，可在这里抢单、放弃接单或拨打寄件人电话
 */
public class RobOrderDetailActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout statusLayout;
	private LinearLayout robLayout;
	private Button homeButton;
	private TextView orderNumberText; // 订单编号
	private TextView addressText; // 取件地址
	private TextView timeText; // 取件时间
	private TextView destinationText;
	private TextView robOrderNumberText;
	private TextView robAddressText;
	private TextView robTimeText;
	private TextView phoneText; // 寄件人电话
	private ImageButton robButton; // 抢单按钮
	private ImageView callButton; // 拨打电话按钮
	private Button giveUpButton; // 不接单按钮
	private String phoneNumber; // 寄件人电话号码
	private String orderNumber; // 订单编号
	private VoicePlayer robTask; // 抢单任务
	private ExpressOrder orderDetail;
	private OrderDetailInfo orderSubmit;
	private MessageInfo pushMessage;
	/**
	 * Stays 0 when no extra is present, which selects the status panel.
	 */
	private int orderStatus; // 订单状态（1-待抢单）
	AnimationDrawable playAnimation;
	
	/**
	 * Created at field initialisation, so it exists before robOrder passes it to robTask.
	 */
	Handler handler = new RobOrderDetailHandler(this);
	
	/**
	 * 处理单击事件
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case 2131361946:
				goHome();
				break;
			case 2131361931:
				giveUp();
				break;
			case 2131361942:
				robOrder();
				break;
			case 2131361945:
				callPhone();
				break;
			default:
				break;
		}
	}

	/**
	 * 初始化该Activity
	 */
	@Override
	protected void initViews() {
		TitleBarHelper.setup(findViewById(2131361930));
		homeButton = (Button) findViewById(2131361946);
		giveUpButton = (Button) findViewById(2131361931);
		statusLayout = (LinearLayout) findViewById(2131361933);
		orderNumberText = (TextView) findViewById(2131361935);
		addressText = (TextView) findViewById(2131361936);
		timeText = (TextView) findViewById(2131361934);
		destinationText = (TextView) findViewById(2131361937);
		robLayout = (LinearLayout) findViewById(2131361938);
		robOrderNumberText = (TextView) findViewById(2131361940);
		robAddressText = (TextView) findViewById(2131361941);
		robTimeText = (TextView) findViewById(2131361939);
		robButton = (ImageButton) findViewById(2131361942);
		phoneText = (TextView) findViewById(2131361944);
		callButton = (ImageView) findViewById(2131361945);

		homeButton.setOnClickListener(this);
		giveUpButton.setOnClickListener(this);
		robButton.setOnClickListener(this);
		callButton.setOnClickListener(this);

		// Requires robButton's background to be an AnimationDrawable; any other drawable makes
		// this cast throw.
		playAnimation = (AnimationDrawable)robButton.getBackground();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903059);
		// Created after setContentView and before bindOrderData, so robTask exists before any
		// click reaches robOrder.
		robTask = new VoicePlayer();
		bindOrderData();
	}

	/**
	 * 读取建立时传入的订单数据并显示在界面上
	 * 订单来源为1时目的地文字显示为红色；订单状态为1（待抢单）时显示抢单区域和抢单按钮
	 */
	private void bindOrderData() {
		Intent intent = getIntent();
		// Defaults to 0; the "order_submit" branch never sets it, so those orders always show a
		// black destination.
		int orderSrc = 0;
		orderDetail = (ExpressOrder) intent.getSerializableExtra("order_detail");
		orderSubmit = (OrderDetailInfo) intent.getSerializableExtra("order_submit");
		pushMessage = (MessageInfo) intent.getSerializableExtra("push_message");
		// If several extras are present only the first non-null one is used; the others are
		// ignored.
		if (orderDetail != null) {
			orderStatus = orderDetail.getStatus();
			phoneNumber = orderDetail.getUserPhone();
			phoneText.setText(phoneNumber);
			orderNumber = orderDetail.getOrderno();
			orderNumberText.setText(orderNumber);
			robOrderNumberText.setText(orderNumber);
			String value = orderDetail.getCreateDate();
			timeText.setText(value);
			robTimeText.setText(value);
			value = orderDetail.getAddr();
			addressText.setText(value);
			robAddressText.setText(value);
			value = orderDetail.getDestination();
			destinationText.setText(value);
			orderSrc = orderDetail.getOrderSrc();
		}else if(orderSubmit != null) {
			// For this source the status comes from getType, not a status field.
			orderStatus = orderSubmit.getType();
			phoneNumber = orderSubmit.getUserPhone();
			phoneText.setText(phoneNumber);
			orderNumber = orderSubmit.getOrderno();
			orderNumberText.setText(orderNumber);
			robOrderNumberText.setText(orderNumber);
			String value = orderSubmit.getCreateDate();
			timeText.setText(value);
			robTimeText.setText(value);
			value = orderSubmit.getAddr();
			addressText.setText(value);
			robAddressText.setText(value);
			value = orderSubmit.getDestination();
			destinationText.setText(value);
		}else if(pushMessage != null) { // 通过订单推送来的信息
			// Push orders are always treated as open, so the rob panel is shown whatever the
			// message contains.
			orderStatus = 1; // 推送的是待抢的新订单
			phoneNumber = pushMessage.getUsertel();
			phoneText.setText(phoneNumber);
			orderNumber = pushMessage.getOrderno();
			orderNumberText.setText(orderNumber);
			robOrderNumberText.setText(orderNumber);
			String value = pushMessage.getDatetime();
			timeText.setText(value);
			robTimeText.setText(value);
			value = pushMessage.getAddr();
			addressText.setText(value);
			robAddressText.setText(value);
			value = pushMessage.getDestination();
			destinationText.setText(value);
			orderSrc = pushMessage.getOrderSrc();
		}
		// Example: orderSrc 1 turns the destination red, while 0 or 2 leave it black.
		if (orderSrc == 1) {
			destinationText.setTextColor(Color.RED);
		} else {
			destinationText.setTextColor(Color.BLACK);
		}
		// Both panels were filled above; only visibility decides which one the user sees.
		if (orderStatus == 1) { // 待抢单显示抢单区域和抢单按钮
			statusLayout.setVisibility(View.GONE);
			robLayout.setVisibility(View.VISIBLE);
			robButton.setVisibility(View.VISIBLE); // 显示抢单按钮
		} else { // 其他状态不可抢单
			statusLayout.setVisibility(View.VISIBLE);
			robButton.setVisibility(View.GONE); // 隐藏抢单按钮
			robLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 拨打电话
	 */
	private void callPhone() {
		AppUtils.dialPhone(this, phoneNumber);
	}
	
	/**
	 * 抢单：启动动画并执行抢单任务，结果交由handler处理
	 */
	private void robOrder() {
		// The animation starts on every tap and nothing in this class stops it; the grab result
		// goes through handler.
		playAnimation.start();
		robTask.play(orderNumber, handler);
	}
	
	/**
	 * 不接单操作
	 */
	private void giveUp() {
		Intent intent = new Intent(RobOrderDetailActivity.this, GiveUpReasonActivity.class);
		intent.putExtra("order_number", orderNumber);
		openIntent(intent);
	}
	
	/**
	 * 回到主页
	 */
	private void goHome() {
		// Finishing after opening HomeActivity removes this screen from the back stack.
		openActivity(this, HomeActivity.class);
		finish();
	}
}
