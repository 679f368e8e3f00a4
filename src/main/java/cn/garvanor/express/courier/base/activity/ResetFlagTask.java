/*
 * Timer task that sets the static HomeActivity.exitArmed flag back to false when it runs.
 */
package cn.garvanor.express.courier.base.activity;

import java.util.TimerTask;

class ResetFlagTask extends TimerTask {
	final HomeActivity activity;

	

	ResetFlagTask(HomeActivity activity) {
		this.activity = activity;
	}



	@Override
	public void run() {
		HomeActivity.exitArmed = false;
	}

}
