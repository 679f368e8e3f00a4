/*
 * While HomeActivity.autoRefresh is true, sleeps a minute and then posts 1001 to uiHandler. An
 * interrupt only skips that tick.
 */
package cn.garvanor.express.courier.base.activity;

class OnlineTimeThread extends Thread {
	final HomeActivity activity;

	

	OnlineTimeThread(HomeActivity activity) {
		this.activity = activity;
	}



	@Override
	public void run() {
		while (activity.autoRefresh) {
			try {
				Thread.sleep(60 * 1000);// 计时一分钟
				activity.uiHandler
						.sendEmptyMessage(1001);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		super.run();
	}

}
