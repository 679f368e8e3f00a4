/*
 * Receives location fixes while the service is connected and running. For each fix whose latitude
 * or longitude differs from the last one sent, it starts a LocationSendThread. The last sent fix
 * is kept in service.lastSentLocation.
 */
package cn.garvanor.express.courier.base.activity.socket;

import cn.garvanor.express.courier.base.activity.media.LocationCallback;
import cn.garvanor.express.courier.model2.CargoMeasure;
import cn.garvanor.express.courier.util.Logger;

class LocationListener implements LocationCallback {
	final SocketService service;
	LocationListener(SocketService service) {
		this.service = service;
	}
	/***
	 * 仅在经纬度与上次发送的不一致时才发送到服务器
	 *
	 */
	@Override
	public void onLocationResult(final CargoMeasure location) {

		// Fixes that arrive while disconnected are dropped without touching lastSentLocation, so
		// the first fix after reconnecting is compared with the last one sent before.
		if (this.service.isConnected() && this.service.running) {
			Logger.logWarning("SOCKET_Service","经度:"+location.getLongitude()+";纬度:"+location.getLatitude());
			// Exact double comparison, so any change resends, and the first fix always does.
			if((this.service.lastSentLocation == null) ||( this.service.lastSentLocation.getLatitude().doubleValue() != location.getLatitude().doubleValue() ) || (this.service.lastSentLocation.getLongitude().doubleValue() != location.getLongitude().doubleValue())){
				// Stored before the send thread runs, so even a failed send stops the same
				// coordinates from being sent again.
				this.service.lastSentLocation = location;
				//经纬度发生变化，发送到服务器
				LocationSendThread locationSendThread = new LocationSendThread(this.service, location);
				locationSendThread.start();
			}
		} else {
			return;
		}
	}
}
