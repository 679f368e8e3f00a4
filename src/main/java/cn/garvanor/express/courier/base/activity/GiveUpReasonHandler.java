/*
 * Toggles the free-text reason input of GiveUpReasonActivity from messages. What 1 shows the input
 * and turns on the custom reason. What 2 hides it and takes the reason from the adapter's current
 * selection. Other values change nothing.
 */
package cn.garvanor.express.courier.base.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class GiveUpReasonHandler extends Handler {
	final GiveUpReasonActivity activity;

	

	GiveUpReasonHandler(GiveUpReasonActivity activity) {
		this.activity = activity;
	}



	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.reasonInput.setVisibility(View.VISIBLE);
			activity.customReasonEnabled = true;
			break;
		case 2:
			activity.reasonInput.setVisibility(View.GONE);
			activity.customReasonEnabled = false;
			activity.reason = activity.reasonAdapter.getSelected();
			break;
		}
	}

}
