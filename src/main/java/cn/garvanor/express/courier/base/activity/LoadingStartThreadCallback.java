/*
 * Completion listener that resumes LoadingActivity's startup by making and starting a new
 * LoadingThread as splashTask, in the same way as LoadingRestartCallback.
 */
package cn.garvanor.express.courier.base.activity;

import cn.garvanor.express.courier.base.ResultListener;

class LoadingStartThreadCallback  implements ResultListener {
	final LoadingActivity activity;

	

	LoadingStartThreadCallback(LoadingActivity activity) {
		this.activity = activity;
	}



	@Override
	public void onComplete() {
		activity.splashTask = new LoadingThread(activity);
		activity.splashTask.start();
	}

}
