/*
 * Dialog button listener for HomeActivity that calls stopWorking, whichever button was pressed.
 */
package cn.garvanor.express.courier.base.activity;

import android.content.DialogInterface;

class HomeExitDialogListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	

	HomeExitDialogListener(HomeActivity activity) {
		this.activity = activity;
	}



	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.stopWorking();
	}

}
