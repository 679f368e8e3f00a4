/*
 * Base class for every screen. onCreate loads the shared preferences and the default network error
 * text, and registers the screen with ActivityCollector; onDestroy removes it again.
 * setContentView calls the subclass's initViews right after the layout is inflated, so views are
 * only looked up once they exist. A subclass must therefore call setContentView after
 * super.onCreate, so that prefs and defaultErrorMessage are already set when initViews runs.
 */
package cn.garvanor.express.courier.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.base.activity.ActivityCollector;
import cn.garvanor.express.courier.preference.api.AppPreferences;
import cn.garvanor.express.courier.preference.impl.AppPreferencesImpl;

/**
 * 所有界面的基类: 绑定布局后初始化控件,提供数据存储与界面跳转.
 */
public abstract class BaseActivity extends Activity {

	/** 应用数据存储 */
	public AppPreferences prefs;

	/** 默认网络错误提示 */
	public String defaultErrorMessage;

	/** 初始化界面控件,setContentView之后调用 */
	protected abstract void initViews();

	/** 初始化数据,由子类在需要时调用 */
	protected void initData() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = AppPreferencesImpl.getInstance(getApplicationContext());
		defaultErrorMessage = getString(R.string.error_network);
		// The screen is registered here and removed in onDestroy, so ActivityCollector.finishAll
		// reaches every screen that is still alive.
		ActivityCollector.addActivity(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		initViews();
	}

	@Override
	protected void onDestroy() {
		ActivityCollector.removeActivity(this);
		super.onDestroy();
	}

	/**
	 * 打开界面,非Activity的上下文需要新的任务栈.
	 */
	public void openActivity(Context context, Class cls) {
		Intent intent = new Intent(context, cls);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public void openIntent(Intent intent) {
		startActivity(intent);
	}
}
