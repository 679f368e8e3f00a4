/*
 * Password change form opened from settings. submitReset trims the old, new and confirm fields and
 * checks them in a fixed order. The first failure is shown as a toast and nothing is sent. When
 * every check passes it shows a loading indicator and posts phone, account token, old and new
 * password to the reset endpoint, with resetCallback receiving the result. Phone and token come
 * from prefs at click time, not from the form.
 */
package cn.garvanor.express.courier.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.common.http.api.ApiIds;
import cn.garvanor.express.courier.task.JsonFetchTask;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.AppUtils;
import cn.garvanor.express.courier.util.TitleBarHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码的Activity，用户在设置界面点击更改密码的选项，进入该Activity
 * 由用户输入旧密码和两次新密码，校验通过后提交服务器
 */
public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {

	private EditText oldPasswordEdit; // 旧密码
	private EditText newPasswordEdit; // 新密码
	private EditText confirmPasswordEdit; // 确认新密码
	private Button backButton; // 返回按钮
	private Button submitButton; // 提交按钮
	private ObjectCallback resetCallback = new ResetPasswordCallback(this); // 处理密码重置
	
	/**
	 * 处理单击事件
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case 2131361925:
				goBack();
				break;
			case 2131361929:
				submitReset();
				break;
			default:
				break;
		}
	}

	/**
	 * 初始化Activity
	 */
	@Override
	protected void initViews() {
		TitleBarHelper.setup(findViewById(2131361923));
		backButton = (Button) findViewById(2131361925);
		backButton.setOnClickListener(this);
		
		oldPasswordEdit = (EditText) findViewById(2131361926);
		newPasswordEdit = (EditText) findViewById(2131361927);
		confirmPasswordEdit = (EditText) findViewById(2131361928);
		submitButton = (Button) findViewById(2131361929);
		submitButton.setOnClickListener(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903058);
	}

	/**
	 * 提交密码更改请求，注意新密码设置必须要是6-18位
	 */
	private void submitReset() {
		// Trimming drops surrounding spaces before the length checks, so "  abc123  " counts as 6
		// characters.
		String oldpass = oldPasswordEdit.getText().toString().trim();
		String newpass = newPasswordEdit.getText().toString().trim();
		String confirmPass = confirmPasswordEdit.getText().toString().trim();
		String phone = prefs.getPhoneNumber();
		String token = prefs.getAccountToken();
		
		if (oldpass == null || oldpass.length() == 0) { // 未输入旧密码
			Toast.makeText(this, "旧密码不能为空，请输入密码！", Toast.LENGTH_SHORT).show();
		} else if (oldpass.length() < 6 || oldpass.length() > 18) { // 旧密码不合法
			Toast.makeText(this, "旧密码必须在6-18位之间!", Toast.LENGTH_SHORT).show();
		} else if (newpass == null || newpass.length() == 0) { // 未输入新密码
			Toast.makeText(this, "新密码不能为空，请输入密码！", Toast.LENGTH_SHORT).show();
		} else if (newpass.length() < 6 || newpass.length() > 18) { // 新密码不合法
			Toast.makeText(this, "新密码必须在6-18位之间!", Toast.LENGTH_SHORT).show();
		} else if (confirmPass == null || confirmPass.length() == 0) { // 未输入确认密码
			Toast.makeText(this, "新密码不能为空，请输入密码！", Toast.LENGTH_SHORT).show();
		} else if (confirmPass.length() < 6 || confirmPass.length() > 18) { // 确认密码不合法
			Toast.makeText(this, "新密码必须在6-18位之间!", Toast.LENGTH_SHORT).show();
		} else if (!confirmPass.equals(newpass)) { // 两次密码输入不一致
			Toast.makeText(this, "两次新密码输入不一致，请重新输入！", Toast.LENGTH_SHORT).show();
		} else { // 输入校验通过，提交服务器
			// The loading indicator appears only once validation passes; nothing in this class
			// hides it.
			AppUtils.showDefaultLoading(this);
			
			/**
			 * 提交服务器，请求密码更改
			 */
			Map params = new HashMap();
			params.put("phone", phone);
			params.put("account_token", token);
			params.put("oldpass", oldpass);
			params.put("newpass", newpass);
			
			new JsonFetchTask("https://api.courier.example/mobile/api/user/reset", params, resetCallback,
					ApiIds.apiId014).execute(new String[0]);
		}
		
	}
	
	/**
	 * 返回上一界面
	 */
	private void goBack() {
		finish();
	}
	
	
}
