/*
 * Action hook for LoadingActivity that starts the update download and passes afterDownloadListener
 * for when it finishes.
 */
package cn.garvanor.express.courier.base.activity;

import cn.garvanor.express.courier.base.ActionListener;

class LoadingDelayCallback implements ActionListener {
	final LoadingActivity activity;

	

	LoadingDelayCallback(LoadingActivity activity) {
		this.activity = activity;
	}



	@Override
	public void onAction() {
		activity.downloadUpdate(activity.afterDownloadListener);
	}

}
