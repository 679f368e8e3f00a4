/*
 * Completion hook for LoadingActivity that replaces splashTask with a new LoadingThread and starts
 * it, resuming startup.
 */
package cn.garvanor.express.courier.base.activity;

import cn.garvanor.express.courier.base.ResultListener;

class LoadingRestartCallback implements ResultListener {
	final LoadingActivity activity;

	

	LoadingRestartCallback(LoadingActivity activity) {
		this.activity = activity;
	}



	@Override
	public void onComplete() {
		activity.splashTask = new LoadingThread(activity);
		activity.splashTask.start();
	}

}
