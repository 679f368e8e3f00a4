/*
 * Dialog button listener for LoginActivity that dismisses the clicked dialog, whichever button was
 * pressed.
 */
package cn.garvanor.express.courier.base.activity;

import android.content.DialogInterface;

class LoginDismissListener implements DialogInterface.OnClickListener {
	final LoginActivity activity;

	

	LoginDismissListener(LoginActivity activity) {
		this.activity = activity;
	}



	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
