/*
 * Main courier screen. It shows the date, grab count, online hours and unread badges, and has an
 * online switch tied to a background SocketService. The service is started and bound through
 * startSocketService, and a service already running at creation is bound straight away. Helper
 * classes for the switch, the service connection, broadcasts and uiHandler each receive this
 * activity and call its package-visible members. refreshConnectionState maps the service's last
 * message onto the switch. stopWorking tears down the service, the order list and the online-time
 * thread.
 */
package cn.garvanor.express.courier.base.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.base.activity.adapter.OrderAdapter;
import cn.garvanor.express.courier.base.activity.media.PcmPlayer;
import cn.garvanor.express.courier.base.activity.media.VoicePlayer;
import cn.garvanor.express.courier.base.activity.socket.SocketService;
import cn.garvanor.express.courier.base.view.SwitchView;
import cn.garvanor.express.courier.util.AppUtils;
import cn.garvanor.express.courier.util.Logger;
import cn.garvanor.express.courier.util.NavigationHelper;
import cn.garvanor.express.courier.util.TitleBarHelper;

import java.util.ArrayList;
import java.util.Timer;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity implements
		View.OnClickListener {
	
	/**
	 * Static, so it is shared by all instances. handleBackPress sets it on the first back press
	 * and schedules ResetFlagTask 2000 ms later.
	 */
	static Boolean exitArmed = false;

	/** 在线开关 */
	SwitchView onlineSwitch;

	/** 个人中心按钮 */
	private Button personalCenterButton;

	/** 更多功能按钮 */
	private Button moreButton;

	/** 订单列表 */
	ListView orderList;
	
	/** 订单 */
	ArrayList orders;
	
	/** 列表适配器 */
	OrderAdapter orderAdapter;

	/** 日期 */
	private TextView dateText;

	/** 抢单数 */
	private TextView grabCountText;

	/** 在线时长 */
	TextView onlineTimeText;
	
	/** 通知徽章 */
	private TextView noticeBadge;
	
	/** 消息徽章 */
	private TextView messageBadge;
	
	/** 语音播报器 */
	VoicePlayer voicePlayer;
	
	/** 订单handler */
	Handler orderHandler;
	
	/** 消息广播接收器 */
	private BroadcastReceiver socketReceiver;
	
	/** 消息服务绑定标记 */
	boolean serviceBound;
	
	/** 消息服务 */
	SocketService socketService;
	
	/** 正在工作标记 */
	boolean working;
	
	/** 后台服务运行标记 */
	boolean serviceRunning;
	
	/** 在线时长(分钟) */
	int onlineMinutes;
	
	/** 在线小时数 */
	int onlineHours;
	
	/** 服务连接 */
	private ServiceConnection serviceConnection = new HomeServiceConnection(this);
	
	/** 自动刷新标记 */
	boolean autoRefresh = true;

	/** 在线时间累计线程 */
	OnlineTimeThread onlineTimeThread;

	/** UIthread
	 * handler */
	Handler uiHandler = new HomeHandler(this);

	/**
	 * 播放本地语音文件.
	 */
	void playLocalVoice(String filename, String msg) {
		// The whole asset is read into memory and played by a PcmPlayer on a new thread, so
		// playback does not block the caller.
		byte[] buffer = AppUtils.readAssetBytes(this, filename);
		PcmPlayer voice = new PcmPlayer(buffer);
		Thread thread = new Thread(voice);
		thread.start();
		Logger.logInfo("读取本地语音！");
	}

	/**
	 * 判断后台服务是否正在运行
	 */
	private boolean isServiceRunning(Class serviceClass) {
		// Checks every running service, since Integer.MAX_VALUE sets no practical limit, by
		// comparing fully qualified class names. Returns false if none match.
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	private void bindSocketService() {
		bindService(new Intent(HomeActivity.this, SocketService.class),
				serviceConnection, Context.BIND_AUTO_CREATE);
		// The flag is set as soon as bindService is called, before the connection arrives.
		// serviceBound can therefore be true while socketService is still null.
		serviceBound = true;
	}

	private void unbindSocketService() {
		// The guard makes a second call a no-op, for example onDestroy after stopWorking has
		// already unbound.
		if (serviceBound) {
			unbindService(serviceConnection);
			serviceBound = false;
		}
	}
	
	/** 同步联网状态 */
	final void refreshConnectionState() {
		AppUtils.dismissProgressDialog();
		// Requires socketService to be non-null and its last message to be non-null. Any message
		// other than "3" or "6" leaves the UI unchanged.
		String lastStatus = socketService.getLastMessage();
		if (lastStatus.equals("3")) { // 身份信息失效
			// Checked is the same switch position stopWorking uses when going offline.
			onlineSwitch.animateToChecked(true);
			Toast.makeText(getApplicationContext(), "用户认证信息失效,请重新登录",
					Toast.LENGTH_LONG).show();
		} else if (lastStatus.equals("6")) { // 断开连接
			onlineSwitch.animateToChecked(false);
			AppUtils
					.showCancelableProgressDialog(
							HomeActivity.this,
							"与服务器断开连接,正在重新连接..",
							new HomeExitDialogListener(this));
		}
	}

	/**
	 * 启动消息服务.
	 */
	final void startSocketService() {
		// Starting before binding keeps the service alive after unbinding until stopService is
		// called. The loading indicator stays up until something dismisses it, such as
		// refreshConnectionState or stopWorking.
		startService(new Intent(HomeActivity.this, SocketService.class));
		bindSocketService();
		AppUtils.showDefaultLoading(HomeActivity.this);
	}
	
	/** 停止服务 */
	final void stopWorking() {
		
		// 停止后台服务与voicePlayer:
		if (serviceBound && isServiceRunning(SocketService.class)) {
			
			// 清除后台服务数据
			socketService.setRunning(false);

			// 清除本页面的数据
			voicePlayer = null;
			orders = null;
			orderHandler = null;
			
			// 清除适配器
			orderAdapter = new OrderAdapter(HomeActivity.this);
			// A fresh adapter is created, but the list is given null, so nothing is shown.
			orderList.setAdapter(null);
			orderAdapter.setOrders(null);
			orderAdapter.notifyDataSetChanged();
			
			// 停止服务
			Intent i = new Intent(HomeActivity.this, SocketService.class);
			stopService(i);
			// Called after stopService. It clears serviceBound, so onDestroy will not unbind
			// again.
			unbindSocketService();
			
			// 同步UI
			playLocalVoice("stopWorking.pcm", "停止工作了！");
			// Animates only when the switch is not already checked, so a repeated stop does not
			// replay the animation.
			if (!onlineSwitch.isChecked())
				onlineSwitch.animateToChecked(true);
			AppUtils.dismissProgressDialog();
		}
		// This and the lines below run whether or not the teardown above ran, so working and
		// autoRefresh always end false.
		working = false;
		// 停止在线时间累计
		autoRefresh = false;
		// onlineTimeThread stays null until something starts it. autoRefresh is cleared before the
		// interrupt.
		if (onlineTimeThread != null)
			onlineTimeThread.interrupt();
	}

	/**
	 * 打开功能设置.
	 */
	private void openMoreFunctions() {
		openActivity(HomeActivity.this, MoreFunctionActivity.class);
	}

	/**
	 * 打开个人中心.
	 */
	private void openPersonalCenter() {
		openActivity(HomeActivity.this, PersonalCenterActivity.class);
	}

	/**
	 * 刷新徽章.
	 */
	private void refreshBadges() {
		int messageNum = prefs.getUnreadMsgCount();
		int noticeNum = prefs.getUnfinishOrderCount();

		/* 刷新总徽章 */
		String allNum = String.valueOf(noticeNum + messageNum);
		// The launcher badge shows the sum; for example, 2 messages and 3 unfinished orders give
		// "5".
		NavigationHelper.showBadge(this, HomeActivity.class, true, allNum, false);
		
		/* 刷新消息徽章 */
		allNum = String.valueOf(messageNum);
		// 存在消息时,显示徽章
		if (messageNum != 0) {
			// A count of zero hides the badge instead of showing 0.
			messageBadge.setText(allNum);
			messageBadge.setVisibility(View.VISIBLE);
		} else { // 不存在消息时,不显示徽章
			messageBadge.setVisibility(View.GONE);
		}

		/* 刷新通知徽章 */
		allNum = String.valueOf(noticeNum);
		// 存在通知时,显示徽章
		if (noticeNum != 0) {
			noticeBadge.setText(allNum);
			noticeBadge.setVisibility(View.VISIBLE);
		} else { // 不存在通知时,不显示徽章
			noticeBadge.setVisibility(View.GONE);
		}
	}

	/** 对于主页面必须按两次退出程序 */
	private void handleBackPress() {

		// A press while exitArmed is still true finishes this screen and calls System.exit(0),
		// which ends the whole process.
		if (!exitArmed) { // 如果退出标志没有设置,则设置标志并显示通知+Timer-开启延时器

			exitArmed = true;
			Toast.makeText(HomeActivity.this, "再按一次退出程序",
					Toast.LENGTH_SHORT).show();

			// 开启延时器
			Timer timer = new Timer();

			// The task runs on the Timer's own thread 2000 ms after this call, not on the UI
			// thread.
			timer.schedule(new ResetFlagTask(this), 2000);

		} else { // 否则结束程序
			HomeActivity.this.finish();
			System.exit(0);
		}
	}
	
	/** 初始化界面 */
	@Override
	protected void initViews() {
		// 标题栏
		TitleBarHelper.setup(findViewById(R.id.home_title_bar));

		// 个人中心按钮
		personalCenterButton = (Button) findViewById(R.id.personal_center_btn);

		// 更多功能按钮
		moreButton = (Button) findViewById(R.id.more_functions_btn);

		// 订单列表
		orderList = (ListView) findViewById(R.id.order_list);

		// 日期
		dateText = (TextView) findViewById(R.id.date_text);
		
		// 在线时长
		onlineTimeText = (TextView) findViewById(R.id.online_time);

		// 抢单数
		grabCountText = (TextView) findViewById(R.id.grab_count);

		// 通知徽章
		noticeBadge = (TextView) findViewById(R.id.notice_badge);

		// 消息徽章
		messageBadge = (TextView) findViewById(R.id.message_badge);

		// 设置日期
		dateText.setText(AppUtils.getCurrentDateWithWeekday());

		// 在线开关
		onlineSwitch = (SwitchView) findViewById(R.id.online_switch);
		// Switch changes go to HomeNetworkCallback, which receives this activity to act on.
		onlineSwitch
				.setOnCheckedChangeListener(new HomeNetworkCallback(this));

		// 设置个人中心监听器
		personalCenterButton.setOnClickListener(this);

		// 设置更多功能监听器
		moreButton.setOnClickListener(this);
	}
	
	/** 按钮点击 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.personal_center_btn:
			openPersonalCenter();
			break;
		case R.id.more_functions_btn:
			openMoreFunctions();
			break;
		default:
			break;
		}
	}

	/** 入口 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);

		// 创建广播接收器,在onStart中注册
		socketReceiver = new HomeSocketReceiver(this);
		
		// 检查后台服务是否启动,启动就绑定
		try {
			// A service that survived from earlier is bound instead of started again. Any
			// exception here stops the service instead, and a failure of that stop is ignored.
			if (isServiceRunning(SocketService.class)) {
				serviceRunning = true;
				bindSocketService();// 绑定服务
			}
		} catch (Exception e) {
			serviceRunning = false;
			Intent i = new Intent(HomeActivity.this, SocketService.class);
			try {
				stopService(i);
			} catch (Exception ignored) {
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the binding so the connection does not outlive the activity. This is a no-op if
		// stopWorking already unbound.
		unbindSocketService();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBackPress();
		}
		// Returns false for every key, including back, so the event is always reported as
		// unhandled.
		return false;
	}

	/**
	 * 恢复时刷新抢单数、在线时长与徽章,已绑定服务时同步连接状态.
	 */
	@Override
	protected void onResume() {
		
		// 刷新抢单数
		int grabCount = prefs.getOrderCount();
		// A stored value of -1 is treated as no value and shown as 0.
		if (grabCount == -1) grabCount = 0;

		// 刷新在线时长
		onlineMinutes = prefs.getOnlineTime();
		if (onlineMinutes == -1) onlineMinutes = 0;

		// 刷新UI
		grabCountText.setText("抢单" + grabCount + "单");
		// Integer division truncates; for example, 119 minutes shows as 1 hour.
		onlineHours = onlineMinutes / 60;
		onlineTimeText.setText("在线" + onlineHours + "小时");

		refreshBadges();

		// 服务已连上时同步状态;绑定尚未送达时由onServiceConnected同步
		if (serviceBound && socketService != null) {
			refreshConnectionState();
		}

		super.onResume();
	}

	/**
	 * 注册广播接收器.
	 */
	@Override
	protected void onStart() {
		// Registered in onStart and removed in onStop, so broadcasts arrive only while the screen
		// is visible. The action string must match the one the broadcaster uses.
		LocalBroadcastManager.getInstance(this).registerReceiver(
				socketReceiver,
				new IntentFilter("cn.garvanor.express.courier.base.activity.socket.SocketService.REQUEST_PROCESSED"));
		super.onStart();
	}

	@Override
	protected void onStop() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(
				socketReceiver);
		super.onStop();
	}

}
