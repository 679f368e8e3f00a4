/*
 * First registration step: checks an 11-digit phone number, requests a verification code and then
 * verifies phone and code with the server. requestVerifyCode locks both buttons and starts a
 * 60-second CountdownTicker. Each onTick relabels the get-code button, and onFinish makes it
 * clickable again. verifyAndNext stores the phone in prefs and keeps the password in
 * verifiedPassword before sending only phone and code. RegistrationPersonalActivity reads the
 * phone back through prefs.getPhoneNumber and the password from its "password" extra.
 */
package cn.garvanor.express.courier.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.base.activity.media.CountdownListener;
import cn.garvanor.express.courier.base.activity.media.CountdownTicker;
import cn.garvanor.express.courier.common.http.api.ApiIds;
import cn.garvanor.express.courier.task.JsonFetchTask;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.TitleBarHelper;

import java.util.HashMap;
import java.util.Map;

public class RegistrationPhoneActivity extends BaseActivity implements View.OnClickListener, CountdownListener {

	private EditText phoneEdit; // 手机号
	EditText passwordEdit; // 密码
	/**
	 * Assigned only after every check passes, just before the verify request; the password is not
	 * part of that request.
	 */
	String verifiedPassword; // 提交验证时校验过的密码
	private EditText codeEdit; // 验证码
	Button getCodeButton;
	private Button backButton;
	Button nextButton;
	CountdownTicker countdownTimer; // 60s倒数计时器
	
	private ObjectCallback verifyCallback = new RegistrationPhoneCallback(this); // 验证注册手机号
	private ObjectCallback codeCallback = new VerifyCodeCallback(this); // 获取验证码
	
	/**
	 * 处理按钮单击事件
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case 2131361917:
				goBack();
				break;
			case 2131361920:
				requestVerifyCode();
				break;
			case 2131361922:
				verifyAndNext();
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
		TitleBarHelper.setup(findViewById(2131361916));
		backButton = (Button) findViewById(2131361917);
		phoneEdit = (EditText) findViewById(2131361918);
		getCodeButton = (Button) findViewById(2131361920);
		codeEdit = (EditText) findViewById(2131361919);
		passwordEdit = (EditText) findViewById(2131361921);
		nextButton = (Button) findViewById(2131361922);
		backButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		// Built here with a 60 * 1000 ms span and a 1000 ms step, so onDestroy's cancel depends on
		// initViews having run.
		countdownTimer = new CountdownTicker(60 * 1000, 1000, this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903057);
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling stops a countdown started in requestVerifyCode if the screen closes while it
		// is still counting.
		countdownTimer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 校验输入，保存手机号并提交手机号和验证码进行验证
	 */
	private void verifyAndNext() {
		String phone = phoneEdit.getText().toString().trim();
		String code = codeEdit.getText().toString().trim();
		String pass = passwordEdit.getText().toString().trim();
		
		// Only the length is checked: any 11 characters pass, and 10 or 12 fail.
		if (phone == null || phone.length() != 11) { // 手机号为空或不合法
			Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
		} else if (code == null || code.length() == 0) { // 验证码为空
			Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
		} else if(pass == null || pass.length() == 0) {
			Toast.makeText(this, "请设置新密码", Toast.LENGTH_SHORT).show();
		} else if(pass.length() < 6 || pass.length() > 18) {
			Toast.makeText(this, "密码设置必须在6-18位之间", Toast.LENGTH_SHORT).show();
		} else {
			/**
			 * 提交信息给服务器后台，验证手机号和验证码
			 */
			prefs.setPhoneNumber(phone);
			verifiedPassword = pass;
			Map params = new HashMap();
			params.put("phone", phone); // 手机号码
			params.put("vcode", code); // 验证码
			
			new JsonFetchTask("https://api.courier.example/mobile/api/user/register/valid", params,
					verifyCallback, ApiIds.apiId004).execute(new String[0]);
		}
	}
	
	/**
	 * 请求获取验证码，并开始60秒倒计时
	 */
	private void requestVerifyCode() {
		String phone = phoneEdit.getText().toString().trim();
		if (phone == null || phone.length() != 11) { // 手机号为空或不合法
			Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
		} else { // 手机号合法，请求验证码
			// nextButton is disabled here and nothing in this class re-enables it; onFinish
			// restores only getCodeButton.
			nextButton.setClickable(false);
			getCodeButton.setClickable(false);
			getCodeButton.setBackgroundResource(2130837519);
			// The countdown starts before the request is sent, so the button stays locked for the
			// full minute whatever the request's outcome.
			countdownTimer.start();
			
			/**
			 * 向服务器请求获取验证码，同时开启一分钟计时器
			 */
			Map params = new HashMap();
			params.put("phone", phone); // 手机号码
			
			new JsonFetchTask("http://api.courier.example/mobile/api/user/register/vcode", params,
					codeCallback, ApiIds.apiId003).execute(new String[0]);
		}
	}
	
	/**
	 * 返回上一界面
	 */
	private void goBack() {
		finish();
	}

	@Override
	public void onTick(long secondsLeft) {
		// The value is shown as-is followed by the seconds suffix, replacing the button's label on
		// every tick.
		getCodeButton.setText(secondsLeft + "秒");
	}

	@Override
	public void onFinish() {
		getCodeButton.setClickable(true);
		getCodeButton.setBackgroundResource(2130837524);
		String resend = getString(2131165282);
		getCodeButton.setText(resend);
	}
	
}
