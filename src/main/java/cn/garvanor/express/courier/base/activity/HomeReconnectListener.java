package cn.garvanor.express.courier.base.activity;

import android.content.DialogInterface;

class HomeReconnectListener implements DialogInterface.OnClickListener {
	final HomeSocketReceiver activity;

	

	HomeReconnectListener(HomeSocketReceiver activity) {
		this.activity = activity;
	}



	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.activity.stopWorking();
	}

}
