/*
 * Personal center screen. onCreate requests the user center data once, with the stored account
 * token and phone, and the result goes to PersonalCenterCallback. The name, express and score text
 * views are package-visible for that path. Each onResume reads the unfinished order count from
 * prefs and shows it as a badge, or hides the badge when it is zero. Clicks open the score rule
 * screen or the order list, or go back.
 */
package cn.garvanor.express.courier.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.common.http.api.ApiIds;
import cn.garvanor.express.courier.task.JsonFetchTask;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.AppUtils;
import cn.garvanor.express.courier.util.TitleBarHelper;

import java.util.HashMap;
import java.util.Map;

public class PersonalCenterActivity extends BaseActivity implements
		OnClickListener {

	private Button backButton;
	private RelativeLayout scoreRuleLayout;
	private RelativeLayout orderLayout;

	/**
	 * Package-visible; no code in this class writes these views.
	 */
	TextView nameText;
	TextView expressText;
	TextView scoreText;
	private TextView unfinishedOrderText;

	private ObjectCallback userCenterCallback = new PersonalCenterCallback(this);

	/**
	 * 加载个人中心信息
	 */
	private void loadUserCenter() {
		// Runs only from onCreate, so these fields are not refreshed on resume; only the
		// unfinished count is.
		Map params = new HashMap();
		String accountToken = prefs.getAccountToken();
		String phone = prefs.getPhoneNumber();
		params.put("account_token", accountToken);
		params.put("phone", phone);
		AppUtils.showDefaultLoading(this);
		JsonFetchTask loadTask = new JsonFetchTask(
				"https://api.service.example/mobile/api/user/center",
				params, userCenterCallback, ApiIds.apiId011);
		loadTask.execute();
	}

	/**
	 * 打开订单列表
	 */
	private void openOrders() {
		openActivity(this, OrderActivity.class);
	}

	/**
	 * 打开积分规则界面
	 */
	private void openScoreRule() {
		openActivity(this, ScoreRuleActivity.class);
	}

	/**
	 * 返回上级页面
	 */
	private void goBack() {
		finish();
	}

	@Override
	protected void initViews() {
		TitleBarHelper.setup(findViewById(2131361898));
		backButton = (Button) findViewById(2131361899);
		nameText = (TextView) findViewById(2131361900);
		expressText = (TextView) findViewById(2131361901);
		scoreText = (TextView) findViewById(2131361902);
		scoreRuleLayout = (RelativeLayout) findViewById(2131361903);
		orderLayout = (RelativeLayout) findViewById(2131361904);
		unfinishedOrderText = (TextView) findViewById(2131361906);
		backButton.setOnClickListener(this);
		scoreRuleLayout.setOnClickListener(this);
		orderLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 2131361899:
			goBack();
			break;
		case 2131361903:
			openScoreRule();
			break;
		case 2131361904:
			openOrders();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903055);
		loadUserCenter();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read from prefs on every resume. Any non-zero value, such as 3, is shown as the text
		// "3", while 0 hides the view.
		int unfinishedCount = prefs.getUnfinishOrderCount();
		if (unfinishedCount != 0) {
			unfinishedOrderText.setVisibility(View.VISIBLE);
			unfinishedOrderText.setText(unfinishedCount + "");
		} else {
			unfinishedOrderText.setVisibility(View.GONE);
		}
	}
}
