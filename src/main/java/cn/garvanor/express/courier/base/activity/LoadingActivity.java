/*
 * Splash screen. onCreate asks the server for the latest version, resets daily counters when the
 * day has changed and sets up push, and initData then starts a LoadingThread. The version and
 * token results go to callback classes that hold this activity. showUpdateDialog and
 * downloadUpdate are package-visible helpers that take the listener fields as arguments.
 * downloadUpdate reads packUrl, which must be set before it runs.
 */
package cn.garvanor.express.courier.base.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.base.ActionListener;
import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.base.ResultListener;
import cn.garvanor.express.courier.base.activity.receiver.PushSetup;
import cn.garvanor.express.courier.common.http.api.ApiIds;
import cn.garvanor.express.courier.task.JsonFetchTask;
import cn.garvanor.express.courier.task.ObjectCallback;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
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
	
	/**
	 * Each listener receives this activity during field initialisation, before onCreate runs.
	 */
	ActionListener updateListener = new LoadingDelayCallback(this);
	
	ResultListener laterListener = new LoadingStartThreadCallback(this);
	
	ResultListener afterDownloadListener = new LoadingRestartCallback(this);
	
	ObjectCallback tokenCallback = new LoadingValidateCallback(this);

	/** 新版本安装包地址 */
	String packUrl;

	/**
	 * 显示更新对话框: 立即更新执行updateListener,以后再说执行laterListener.
	 */
	void showUpdateDialog(String description, final ActionListener updateListener,
			final ResultListener laterListener) {
		// Inflated with a null parent because the view becomes a Dialog's content.
		View view = getLayoutInflater().inflate(R.layout.dialog_update_version, null);
		((TextView) view.findViewById(R.id.tv_dialog_update_version_message)).setText(description);
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(view);
		// The dialog cannot be cancelled, so the user must press one of the two buttons. Each
		// button dismisses the dialog first and then runs its listener.
		dialog.setCancelable(false);
		view.findViewById(R.id.btn_dialog_update_version_left).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						updateListener.onAction();
					}
				});
		view.findViewById(R.id.btn_dialog_update_version_right).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						laterListener.onComplete();
					}
				});
		dialog.show();
	}

	/**
	 * 下载安装包并交给系统安装,结束后(失败也一样)执行listener.
	 */
	void downloadUpdate(final ResultListener listener) {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_download_version);
		dialog.setCancelable(false);
		dialog.show();
		// Saved as courier.apk in app-private storage, overwriting any earlier download.
		final File apk = new File(getFilesDir(), "courier.apk");
		new Thread() {
			@Override
			public void run() {
				boolean downloaded = false;
				try {
					// Runs on a background thread because opening the URL performs network I/O.
					InputStream in = new URL(packUrl).openStream();
					OutputStream out = new FileOutputStream(apk);
					IOUtils.copy(in, out);
					out.close();
					in.close();
					// Set only after the copy and both closes succeed. Any IOException leaves it
					// false and skips the install.
					downloaded = true;
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Copied into a final local so the anonymous Runnable can read it.
				final boolean install = downloaded;
				// The dialog and startActivity are handled on the UI thread. listener.onComplete
				// runs whether or not the install was started.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						if (install) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setDataAndType(Uri.fromFile(apk),
									"application/vnd.android.package-archive");
							// NEW_TASK is added so the installer opens in its own task.
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
						}
						listener.onComplete();
					}
				});
			}
		}.start();
	}

	/**
	 * 向服务器发送版本信息进行验证.
	 */
	private void checkVersion() {
		Map pairs = new HashMap();
		pairs.put("apptype", "1");
		pairs.put("type", "1");
		new JsonFetchTask("http://api.courier-app.example/mobile/api/version", pairs, versionCallback,
				ApiIds.apiId015).execute();
	}

	/** 检查当天日期,日期变更时重置每日统计 */
	private void resetDailyCountersIfNeeded() {
		// 获取系统日期
		String currentDate = new SimpleDateFormat("yyyy年MM月dd日")
				.format(new Date(System.currentTimeMillis()));
		// The comparison uses the formatted day string, so any change of calendar day, forward or
		// back, triggers the reset.
		String storedDate = prefs.getNowTime();
		
		// 如果没有存储日期或者存储日期和当前日期不一致
		if (storedDate == null
				|| !currentDate.equals(storedDate)) {
			
			// 存入日期
			prefs.setNowTime(currentDate);
			
			// 清空存储的每日统计
			prefs.setOrderCount(0);
			// Order count and online time are zeroed together with the stored date, so
			// HomeActivity reads them as a new day.
			prefs.setOnlineTime(0);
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
		// Each initData call creates and starts a new thread and keeps only the latest one in
		// splashTask.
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
