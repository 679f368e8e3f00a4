/*
 * Menu of secondary features reached from one screen: system messages, customer service, feedback,
 * about, settings, use guide and logout. Each is chosen in onClick by view id. Every onResume
 * reloads all messages from MessageDao and keeps those whose status is "0" as unread. The dot view
 * shows only when that unread list is non-empty. Both lists stay in fields so openMessages can
 * send them to SystemMessageActivity. Logout clears the stored account token and finishes all
 * activities.
 */
package cn.garvanor.express.courier.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.base.support.CustomerService;
import cn.garvanor.express.courier.database.MessageDao;
import cn.garvanor.express.courier.model2.Message2;
import cn.garvanor.express.courier.util.TitleBarHelper;

import java.util.ArrayList;

public class MoreFunctionActivity extends BaseActivity implements
		OnClickListener {

	private RelativeLayout messageLayout;
	private RelativeLayout serviceLayout;
	private RelativeLayout feedbackLayout;
	private RelativeLayout aboutLayout;
	private RelativeLayout settingLayout;
	private RelativeLayout useGuideLayout;
	private ImageView messageDot;
	private Button backButton;
	private Button logoutButton;
	private MessageDao messageManager;

	/**
	 * Raw ArrayLists, rebuilt from MessageDao on each onResume and sent whole as intent extras.
	 */
	private ArrayList messageList;
	private ArrayList unreadMessageList;

	/**
	 * 退出登录
	 */
	private void logout() {
		// The token is cleared before the activities close, so prefs no longer holds it by the
		// time every screen is gone.
		prefs.setAccountToken(null);
		ActivityCollector.finishAll();
	}

	/**
	 * 打开使用指南界面
	 */
	private void openUseGuide() {
		openActivity(this, UseGuideActivity.class);
	}

	/**
	 * 打开设置界面
	 */
	private void openSettings() {
		openActivity(this, SettingActivity.class);
	}

	/**
	 * 打开关于我们界面
	 */
	private void openAbout() {
		openActivity(this, AboutCompanyActivity.class);
	}

	/**
	 * 打开意见反馈界面
	 */
	private void openFeedback() {
		openActivity(this, OpinionFeedbackActivity.class);

	}

	/**
	 * 客服
	 */
	private void openService() {
		CustomerService.contact(this);
	}

	/**
	 * 打开系统消息界面
	 */
	private void openMessages() {
		Intent intent = new Intent(this, SystemMessageActivity.class);
		// Both lists go as Serializable extras under "message_list" and "message_not_read_list";
		// they hold the state computed by the last onResume.
		intent.putExtra("message_list", messageList);
		intent.putExtra("message_not_read_list", unreadMessageList);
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
		TitleBarHelper.setup(findViewById(2131361847));
		backButton = (Button) findViewById(2131361848);
		messageLayout = (RelativeLayout) findViewById(2131361849);
		serviceLayout = (RelativeLayout) findViewById(2131361852);
		feedbackLayout = (RelativeLayout) findViewById(2131361854);
		aboutLayout = (RelativeLayout) findViewById(2131361855);
		settingLayout = (RelativeLayout) findViewById(2131361856);
		useGuideLayout = (RelativeLayout) findViewById(2131361857);
		logoutButton = (Button) findViewById(2131361858);
		messageDot = (ImageView) findViewById(2131361851);
		// onResume calls messageManager, so initViews must have run before the first onResume.
		messageManager = new MessageDao(this);

		backButton.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		serviceLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		useGuideLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case 2131361848:
			goBack();
			break;
		case 2131361855:
			openAbout();
			break;
		case 2131361854:
			openFeedback();
			break;
		case 2131361858:
			logout();
			break;
		case 2131361849:
			openMessages();
			break;
		case 2131361852:
			openService();
			break;
		case 2131361856:
			openSettings();
			break;
		case 2131361857:
			openUseGuide();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903050);
		// Starts empty; onResume replaces it with whatever queryMessages returns.
		messageList = new ArrayList();
	}

	@Override
	protected void onResume() {
		// Reloaded on every resume, so the dot follows the database each time this screen comes
		// back to the front.
		messageList = messageManager.queryMessages();
		unreadMessageList = new ArrayList();
		if (messageList != null && messageList.size() > 0) {
			for (int i = 0; i < messageList.size(); i++) {
				// A message counts as unread only when its status string equals "0". For example,
				// statuses "0", "1", "0" give two unread entries, so the dot shows.
				if ("0".equals(((Message2) messageList.get(i)).getStatus())) {
					unreadMessageList.add(messageList.get(i));
				}
			}
		}

		// A null or empty message list leaves the unread list empty, which hides the dot.
		if (unreadMessageList.size() <= 0) {
			messageDot.setVisibility(View.GONE);
		} else {
			messageDot.setVisibility(View.VISIBLE);
		}
		super.onResume();
	}
}
