/*
 * Listener for the reconnect dialog shown by HomeSocketReceiver. Clicking it stops HomeActivity's
 * work, reached through the receiver's activity field.
 */
package cn.garvanor.express.courier.base.activity;

import android.content.DialogInterface;

class HomeReconnectListener implements DialogInterface.OnClickListener {
	final HomeSocketReceiver receiver;

	

	HomeReconnectListener(HomeSocketReceiver receiver) {
		this.receiver = receiver;
	}



	@Override
	public void onClick(DialogInterface dialog, int which) {
		receiver.activity.stopWorking();
	}

}
