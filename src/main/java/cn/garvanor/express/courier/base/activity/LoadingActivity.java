package cn.garvanor.express.courier.base.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.base.ActionListener;
import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.base.ResultListener;
import cn.garvanor.express.courier.base.activity.receiver.PushSetup;
import cn.garvanor.express.courier.common.http.api.ApiIds;
import cn.garvanor.express.courier.task.JsonFetchTask;
import cn.garvanor.express.courier.task.ObjectCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 加载界面.
 */
@SuppressLint("SimpleDateFormat")
public class LoadingActivity extends BaseActivity {

	/** 加载线程 */
	LoadingThread splashTask = null;
	
	/** 版本检查结果处理 */
	private ObjectCallback versionCallback = new LoadingTokenCallback(this);
	
	ActionListener actionListener = new LoadingDelayCallback(this);
	
	ResultListener loadListener = new LoadingStartThreadCallback(this);
	
	ResultListener cacheListener = new LoadingRestartCallback(this);
	
	ObjectCallback dailyCallback = new LoadingValidateCallback(this);

	/**
	 * 向服务器发送版本信息进行验证.
	 */
	private void checkVersion() {
		Map pairs = new HashMap();
		pairs.put("apptype", "1");
		pairs.put("type", "1");
		new JsonFetchTask("http://api.courier-app.example/mobile/api/version", pairs, versionCallback,
				ApiIds.version).execute();
	}

	/** 检查当天日期,日期变更时重置每日统计 */
	private void resetDailyCountersIfNeeded() {
		// 获取系统日期
		String currentDate = new SimpleDateFormat("yyyy年MM月dd日")
				.format(new Date(System.currentTimeMillis()));
		String storedDate = UserPrefs.getStoredDate();
		
		// 如果没有存储日期或者存储日期和当前日期不一致
		if (storedDate == null
				|| !currentDate.equals(storedDate)) {
			
			// 存入日期
			UserPrefs.setStoredDate(currentDate);
			
			// 清空存储的每日统计
			UserPrefs.setGrabCount(0);
			UserPrefs.setOnlineMinutes(0);
		}
	}

	@Override
	protected void initViews() {}

	/**
	 * 启动加载线程.
	 */
	@Override
	protected void initData() {
		super.initData();
		splashTask = new LoadingThread(this);
		splashTask.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_activity);
		
		// 服务器验证版本信息
		checkVersion();
		
		// 比较日期,每日重置统计
		resetDailyCountersIfNeeded();
		
		// 推送初始化
		PushSetup.initPush(LoadingActivity.this, null);
	}
}
