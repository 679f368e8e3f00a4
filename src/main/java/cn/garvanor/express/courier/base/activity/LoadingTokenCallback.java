/*
 * Decides after the version check whether LoadingActivity continues startup or offers an update.
 * The update dialog is shown only for a successful VersionInfo whose version is newer than the
 * installed one and that carries a non-blank package URL. Every other outcome starts a new
 * LoadingThread.
 */
package cn.garvanor.express.courier.base.activity;

import cn.garvanor.express.courier.model.VersionInfo;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.AppUtils;

class LoadingTokenCallback  implements ObjectCallback {
	final LoadingActivity activity;

	

	LoadingTokenCallback(LoadingActivity activity) {
		this.activity = activity;
	}



	/**
	 * 按点分隔逐段比较版本号,如1.10高于1.9,缺少的段按0计.
	 */
	private static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		// The loop runs to the longer array, so 1.2 against 1.2.0 compares 0 with 0 in the third
		// round and returns 0.
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int diff = (i < x.length ? AppUtils.parseInteger(x[i]) : 0)
					- (i < y.length ? AppUtils.parseInteger(y[i]) : 0);
			if (diff != 0) {
				return diff;
			}
		}
		return 0;
	}

	@Override
	public void onResult(Object result) {
		if (result != null && result instanceof VersionInfo) {
			VersionInfo info = (VersionInfo) result;
			int errorCode = info.getErrorCode();
			if (errorCode == 0) {// 版本信息获取成功，比较版本号
				String newVersion = info.getVersion();
				activity.packUrl = info.getPackUrl();
				String oldVersion = AppUtils.getAppVersionName(activity
						.getApplicationContext());

				// Equal or older server versions continue startup. For example, server 1.9 against
				// installed 1.10 gives 9 - 10 = -1.
				if (compareVersions(newVersion, oldVersion) <= 0) {
					activity.splashTask = new LoadingThread(activity);
					activity.splashTask.start();
				} else {
					String updateDesc = info.getDescription();
					if (activity.packUrl == null
							|| activity.packUrl.trim().length() <= 0) {
						activity.splashTask = new LoadingThread(activity);
						activity.splashTask.start();
					} else {
						activity.showUpdateDialog(updateDesc,
								activity.updateListener,
								activity.laterListener);
					}
				}
			} else {
				activity.splashTask = new LoadingThread(activity);
				activity.splashTask.start();
			}
		} else { // 版本号校验失败，继续启动
			activity.splashTask = new LoadingThread(activity);
			activity.splashTask.start();
		}

	}

}
