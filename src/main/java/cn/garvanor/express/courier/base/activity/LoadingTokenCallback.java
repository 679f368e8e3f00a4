package cn.garvanor.express.courier.base.activity;

import cn.garvanor.express.courier.model.VersionInfo;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.AppUtils;

class LoadingTokenCallback  implements ObjectCallback {
	final LoadingActivity activity;

	

	LoadingTokenCallback(LoadingActivity activity) {
		this.activity = activity;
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

				if (Float.valueOf(newVersion) <= Float.valueOf(oldVersion)) {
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
								activity.actionListener,
								activity.loadListener);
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
