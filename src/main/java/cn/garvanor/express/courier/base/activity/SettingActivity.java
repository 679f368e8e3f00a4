/*
 * Settings screen with a vibration toggle, a sound toggle and a row that opens
 * ResetPasswordActivity. onCreate sets the layout, then initSwitches copies both stored prefs
 * flags onto the checkboxes. Changes are handled by ShakeSwitchListener and SoundSwitchListener,
 * which receive this activity. Back simply finishes.
 */
package cn.garvanor.express.courier.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.util.TitleBarHelper;

/**
 * 设置界面，包含两个开关和更改密码的入口
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

	private Button backButton;
	private CheckBox shakeSwitch;
	private CheckBox soundSwitch;
	private RelativeLayout changePasswordItem;
	
	/**
	 * 处理单击事件
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case 2131361954:
				goBack();
				break;
			case 2131361955:
				openChangePassword();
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
		TitleBarHelper.setup(findViewById(2131361953));
		
		backButton = (Button) findViewById(2131361954);
		changePasswordItem = (RelativeLayout) findViewById(2131361955);
		shakeSwitch = (CheckBox) findViewById(2131361957);
		soundSwitch = (CheckBox) findViewById(2131361956);
		backButton.setOnClickListener(this);
		changePasswordItem.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903062);
		initSwitches();
	}
	
	/**
	 * 将已保存的开关状态显示出来，并设置开关监听
	 */
	private void initSwitches() {
		// The stored booleans become the checked state as-is; a stored true shows a checked box.
		boolean shakeOff = prefs.isShakeOnOff();
		boolean soundOff = prefs.isSoundOnOff();
		shakeSwitch.setChecked(shakeOff);
		soundSwitch.setChecked(soundOff);
		// Listeners are attached after setChecked, so restoring the saved state does not fire them
		// or write the prefs again.
		shakeSwitch.setOnCheckedChangeListener(new ShakeSwitchListener(this));
		soundSwitch.setOnCheckedChangeListener(new SoundSwitchListener(this));
	}
	
	/**
	 * 打开更改密码界面
	 */
	private void openChangePassword() {
		openActivity(SettingActivity.this, ResetPasswordActivity.class);
	}
	
	/**
	 * 返回上一界面
	 */
	private void goBack() {
		finish();
	}
	
	
}
