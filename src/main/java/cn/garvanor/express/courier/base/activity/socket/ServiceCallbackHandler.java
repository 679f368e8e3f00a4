/*
 * Runs on the Looper of the thread that created it and turns status messages into calls on
 * service.messenger. Message 1 becomes onConnected and message 2 becomes onDisconnected. Other
 * codes are ignored, and so is every message while messenger is null.
 */
package cn.garvanor.express.courier.base.activity.socket;

import android.os.Handler;
import android.os.Message;

/**
 * 将服务状态消息转发给service的messenger对象
 */
class ServiceCallbackHandler extends Handler {
	final SocketService service;
	ServiceCallbackHandler(SocketService service) {
		super();
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		//消息2在连接断开准备重连时发送
		switch (msg.what ){
			case 1:
				if (this.service.messenger == null)
					return;
				this.service.messenger.onConnected();
				break;
			case 2:
				if (this.service.messenger == null)
					return;
				this.service.messenger.onDisconnected();
		}

	}
}
