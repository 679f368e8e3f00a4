package cn.garvanor.express.courier.base.activity.socket;

import android.os.Handler;
import android.os.Message;

/**
 * 定义处理语音新订单到达处理函数
 *
 */
class SpeechHandler extends Handler {
	final SocketService service;

	SpeechHandler(SocketService paramSocketService) {
		super();
		service = paramSocketService;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		switch (paramMessage.what) {
			case 100:
				// Message 100 lets SpeechThread take the next queued order.
				this.service.reconnectEnabled = true;
				break;
			case 200:
				//没有播报线程在运行时才启动新的播报线程
				if(this.service.keepAlive){
					// Cleared before starting; SpeechThread sets it back once the queue drains.
					this.service.keepAlive = false;
					SpeechThread speechThread = new SpeechThread(this.service);
					speechThread.start();
				}
				break;
		}
	}
}
