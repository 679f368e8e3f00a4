/*
 * Result callback for LoginActivity whose onResult ignores its argument, so a task given it has no
 * visible effect.
 */
package cn.garvanor.express.courier.base.activity;

import cn.garvanor.express.courier.task.ObjectCallback;

class LoginEmptyCallback implements ObjectCallback {
	final LoginActivity activity;

	

	LoginEmptyCallback(LoginActivity activity) {
		this.activity = activity;
	}



	@Override
	public void onResult(Object result) {
	}

}
