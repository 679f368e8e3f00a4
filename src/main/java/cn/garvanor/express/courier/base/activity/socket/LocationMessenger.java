/*
 * Ties location updates to the service connection: it starts the LocationHelper once connected and
 * logged in, and stops it when the connection drops.
 */
package cn.garvanor.express.courier.base.activity.socket;

import cn.garvanor.express.courier.base.activity.media.LocationHelper;

/** 连接后开始定位,断开后停止定位 */
class LocationMessenger implements StatusMessenger {
	private final LocationHelper locationHelper;

	LocationMessenger(LocationHelper locationHelper) {
		this.locationHelper = locationHelper;
	}

	@Override
	public void onConnected() {
		locationHelper.startLocation();
	}

	@Override
	public void onDisconnected() {
		locationHelper.stopLocation();
	}
}
