package cn.garvanor.express.courier.base.activity.socket;

import cn.garvanor.express.courier.base.activity.media.LocationCallback;
import cn.garvanor.express.courier.model2.CargoMeasure;
import cn.garvanor.express.courier.util.Logger;

class LocationListener implements LocationCallback {
	final SocketService service;
	LocationListener(SocketService paramSocketService) {
		service = paramSocketService;
	}
	/***
	 * 仅在经纬度与上次发送的不一致时才发送到服务器
	 *
	 */
	@Override
	public void onLocationResult(final CargoMeasure paramCargoMeasure) {

		if (this.service.isConnected() && this.service.running) {
			Logger.logWarning("SOCKET_Service","经度:"+paramCargoMeasure.getVolume()+";纬度:"+paramCargoMeasure.getWeight());
			// Volume holds longitude and weight holds latitude. Exact double comparison, so any
			// change resends, and the first fix always does.
			if((this.service.currentOrder == null) ||( this.service.currentOrder.getWeight().doubleValue() != paramCargoMeasure.getWeight().doubleValue() ) || (this.service.currentOrder.getVolume().doubleValue() != paramCargoMeasure.getVolume().doubleValue())){
				// Recorded before sending, so a failed send is not retried until the position
				// changes.
				this.service.currentOrder = paramCargoMeasure;
				//经纬度发生变化，发送到服务器
				LocationSendThread locationSendThread = new LocationSendThread(this.service, paramCargoMeasure);
				locationSendThread.start();
			}
		} else {
			return;
		}
	}
}
