/*
 * Reads server data from the service's input stream until end of stream, an IOException, or
 * running turning false. Frames that span several reads are reassembled and each one is passed to
 * service.handleFrame. A two-byte read holding one fixed value is logged and skipped.
 * ConnectionRunnable starts one instance per connection after login.
 */
package cn.garvanor.express.courier.base.activity.socket;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.commons.io.IOUtils;

import cn.garvanor.express.courier.util.Logger;

class ReceiveThread extends Thread {
	final SocketService service;
	ReceiveThread(SocketService service) {
		this.service = service;
	}

	@Override
	public void run() {
		int rv = 0;
		byte[] receiveBuffer = new byte[2048];
		try {
			// running is checked only after a read returns, so a stop takes effect on the next
			// data or when the stream closes.
			while (((rv = this.service.inputStream.read(receiveBuffer)) != -1)&&(this.service.running)) {


				Logger.logInfo("SOCKET_Service",rv+";length");
				if(rv == 2) {
					// bytesToInt scans the whole buffer, but bytes past the first two are still
					// zero here because the buffer is replaced after every handled frame.
					if (ByteUtils.bytesToInt(receiveBuffer) == 2011) {
						Logger.logWarning("SOCKET_Service", "2011");
						continue;
					}
				}
				// The header is always parsed from the buffer start, as if every read began a
				// frame.
				ByteArrayInputStream bais = new ByteArrayInputStream(receiveBuffer);
				byte[] packetHead = new byte[2];
				byte[] packetType = new byte[1];
				byte[] dataLength = new byte[4];
				bais.read(packetHead,0,2);
				bais.read(packetType,0,1);
				bais.read(dataLength,0,4);

				int packetHeadValue = ByteUtils.bytesToInt(packetHead);
				int dataLengthValue = ByteUtils.bytesToInt(dataLength);

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				baos.write(receiveBuffer, 0, rv);

				//整帧(头7字节、数据、校验3字节、尾2字节)未读完时，继续读取剩余的分段
				int frameLength = dataLengthValue + 12;
				// Frames with another head, or already complete in this read, are passed on as the
				// raw 2048-byte buffer, trailing zeros included.
				if(packetHeadValue == 4170 && frameLength > rv){
					// Example: a 5000-byte frame read as 2048, 2048 and 904 bytes takes two more
					// reads; only the bytes each read returns are kept.
					while(baos.size() < frameLength && (rv = this.service.inputStream.read(receiveBuffer)) != -1){
						baos.write(receiveBuffer, 0, rv);
					}

					// If the last read ran past the frame, the following bytes stay in this array
					// and are passed along.
					receiveBuffer = baos.toByteArray();
				}

				IOUtils.closeQuietly(bais);
				IOUtils.closeQuietly(baos);
				this.service.handleFrame(receiveBuffer);
				// A new buffer per frame, so the array given to handleFrame isn't overwritten by
				// the next read.
				receiveBuffer = new byte[2048];
			}
		} catch (IOException ioe) {

			Logger.logInfo("SOCKET_Service", "接收线程异常了!线程退出", ioe);

		}	
	}
}
