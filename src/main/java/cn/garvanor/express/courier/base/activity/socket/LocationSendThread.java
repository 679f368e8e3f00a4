/*
 * One-shot thread that sends a single location fix to the server as a type-50 packet with flag
 * c50. It writes to whatever output stream the service holds when it runs. A new thread is created
 * for every fix that is sent.
 */
package cn.garvanor.express.courier.base.activity.socket;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.apache.commons.io.IOUtils;

import cn.garvanor.express.courier.model2.CargoMeasure;
import cn.garvanor.express.courier.util.Logger;

class LocationSendThread extends Thread {
	private CargoMeasure location;
	final SocketService service;

	public LocationSendThread(SocketService service, CargoMeasure location) {
		this.service = service;
		this.location = location;
	}

	@Override
	public void run() {
		try {
			if ((service.isConnected()) && (service.running)){
				//将经纬度转换为约定格式，交由服务器解析处理
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				Logger.logWarning("SOCKET_Service","经度:"+location.getLongitude()+";纬度:"+location.getLatitude());
				// Payload is 16 bytes: longitude, then latitude, each as 8 big-endian bytes from
				// doubleToBytes.
				baos.write(ByteUtils.doubleToBytes(location.getLongitude().doubleValue()));//经度
				baos.write(ByteUtils.doubleToBytes(location.getLatitude().doubleValue()));//纬度

				DataOutputStream ds = new DataOutputStream(service.outputStream);
				ByteArrayOutputStream packet = PacketEncoder.buildPacket(baos.toByteArray(),50,"c50");
				// The whole frame is built in memory first and written with a single write call.
				ds.write(packet.toByteArray());
				IOUtils.closeQuietly(baos);
				IOUtils.closeQuietly(packet);
				ds.flush();
			} else {
				Logger.logWarning("SOCKET_Service", "socket连接已经关闭或服务已经停止");
			}
		} catch (IOException e) {
			// A failed send is only logged; reconnection is left to the heartbeat loop in
			// ConnectionRunnable.
			Logger.logInfo("SOCKET_Service", "发送经纬度出现异常",e);
		}
	}
}
