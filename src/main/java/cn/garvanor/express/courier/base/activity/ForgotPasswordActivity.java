/*
 * Resets a forgotten password in two steps: request a verification code for a phone number, then
 * submit that code with a new password. requestVcode checks the phone, locks the buttons, starts a
 * CountdownTicker and posts the phone. The ticker calls back through onTick to show the seconds
 * left and through onFinish to unlock the code button. submitPasswordReset validates all three
 * inputs before posting them. Reset results go to submitCallback and code results go to
 * vcodeCallback.
 */
package cn.garvanor.express.courier.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.base.activity.media.CountdownListener;
import cn.garvanor.express.courier.base.activity.media.CountdownTicker;
import cn.garvanor.express.courier.common.http.api.ApiIds;
import cn.garvanor.express.courier.task.JsonFetchTask;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.AppUtils;
import cn.garvanor.express.courier.util.TitleBarHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码界面
 */
public class ForgotPasswordActivity extends BaseActivity implements
		View.OnClickListener, CountdownListener {
	/** 返回按钮 */
	private Button backButton;
	
	/** 手机号码输入框 */
	private EditText phoneInput;
	
	/** 验证码按钮 */
	Button vcodeButton;
	
	/** 验证码输入框 */
	private EditText vcodeInput;
	
	/** 新密码输入框 */
	private EditText passwordInput;
	
	/** 提交按钮 */
	Button submitButton;

	/**
	 * Built in initViews. requestVcode starts it and onDestroy cancels it, so both depend on
	 * initViews having run.
	 */
	CountdownTicker vcodeTimer;
	
	/** 重置密码结果处理 */
	private ObjectCallback submitCallback = new ForgotPasswordLoginCallback(this);
	
	/** 验证码结果处理 */
	private ObjectCallback vcodeCallback = new ForgotPasswordCodeCallback(this);

	/**
	 * 提交重置密码.
	 */
	private void submitPasswordReset() {
		// 解析数据
		String phone = phoneInput.getText().toString().trim();
		// Trimming means input made only of spaces counts as empty.
		String vcode = vcodeInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();

		// 输入合法性验证
		if (phone == null || phone.length() != 11) {
			Toast.makeText(ForgotPasswordActivity.this, "请输入正确的手机号",
					Toast.LENGTH_SHORT).show();
		} else if (vcode == null || vcode.length() == 0) {
			Toast.makeText(ForgotPasswordActivity.this, "请输入验证码",
					Toast.LENGTH_SHORT).show();
		} else if (password == null || password.length() == 0) {
			Toast.makeText(ForgotPasswordActivity.this, "请设置新密码",
					Toast.LENGTH_SHORT).show();
		} else if (password.length() < 6 || password.length() > 18) {
			Toast.makeText(ForgotPasswordActivity.this, "密码必须在6-18位之间!",
					Toast.LENGTH_SHORT).show();
		}

		// 提交重置密码
		else {
			// 拼装参数
			AppUtils.showDefaultLoading(ForgotPasswordActivity.this);
			// This is reached only when every check passed. The loading indicator is shown before
			// the request starts.
			Map pairs = new HashMap();
			pairs.put("phone", phone);
			pairs.put("vcode", vcode);
			pairs.put("newpassword", password);

			// 发送重置密码请求
			new JsonFetchTask("https://api.courier-app.example/mobile/api/user/password/submit", pairs,
					submitCallback, ApiIds.apiId007).execute();
		}
		
	}

	/**
	 * 获取验证码.
	 */
	private void requestVcode() {
		String phone = phoneInput.getText().toString().trim();
		// Same 11-character rule as in submitPasswordReset.
		if (phone == null || phone.length() != 11) {
			Toast.makeText(ForgotPasswordActivity.this, "请输入正确的手机号",
					Toast.LENGTH_SHORT).show();
		} else {
			// 设置组件状态
			submitButton.setClickable(false);
			vcodeButton.setClickable(false);
			vcodeButton.setBackgroundResource(R.drawable.button_bg_disabled);
			// The countdown starts before the request is sent, so it runs even if the request
			// fails.
			vcodeTimer.start();

			// 拼装参数
			Map pairs = new HashMap();
			pairs.put("phone", phone);

			// 提交验证码
			new JsonFetchTask("http://api.courier-app.example/mobile/api/user/password/vcode", pairs, vcodeCallback,
					ApiIds.apiId006).execute();
			
		}
	}

	/**
	 * 返回.
	 */
	private void goBack() {
		finish();
	}

	@Override
	protected void initViews() {
		// 标题栏
		TitleBarHelper.setup(findViewById(R.id.forgot_password_title_bar));

		// 后退按钮
		backButton = (Button) findViewById(R.id.forgot_password_back_btn);
		backButton.setOnClickListener(this);

		// 手机号码输入框
		phoneInput = (EditText) findViewById(R.id.phone_input);

		// 验证码与新密码输入框
		vcodeButton = (Button) findViewById(R.id.vcode_btn);
		vcodeInput = (EditText) findViewById(R.id.vcode_input);
		passwordInput = (EditText) findViewById(R.id.new_password_input);

		// 确认重置
		submitButton = (Button) findViewById(R.id.forgot_password_submit_btn);
		backButton.setOnClickListener(this);
		vcodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		// 验证码定时器
		vcodeTimer = new CountdownTicker(60000L, 1000L, this);
	}

	@Override
	public void onTick(long secondsLeft) {

		// 更新按钮文本
		vcodeButton.setText(new StringBuilder(String.valueOf(
				secondsLeft)).append("秒").toString());
	}

	@Override
	public void onFinish() {
		// 恢复按钮可用
		vcodeButton.setClickable(true);
		vcodeButton.setBackgroundResource(R.drawable.button_bg);

		// 恢复按钮文本
		String againText = getString(R.string.get_again);
		// The get_again string replaces the last countdown text.
		vcodeButton.setText(againText);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forgot_password_back_btn:
			goBack();
			break;
		case R.id.vcode_btn:
			requestVcode();
			break;
		case R.id.forgot_password_submit_btn:
			submitPasswordReset();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgot_password_activity);
	}

	@Override
	protected void onDestroy() {
		// Cancelled before super.onDestroy so the ticker is stopped while the views still exist.
		// Calls on a null timer would fail if initViews never ran.
		vcodeTimer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
