/*
 * Binder returned to local clients so they can reach the SocketService instance directly.
 */
package cn.garvanor.express.courier.base.activity.socket;

import android.os.Binder;

public class LocalBinder extends Binder{
	final SocketService service;
	public LocalBinder(SocketService service) {
        this.service = service;
    }

    public SocketService getService() {
        return this.service;
    }
}
