/*
 * Handles speech messages on its Looper's thread. Message 100 re-enables speaking, and message 200
 * starts a SpeechThread unless one is already draining the queue. speechThreadIdle is cleared here
 * and set back by SpeechThread when it finishes.
 */
package cn.garvanor.express.courier.base.activity.socket;

import android.os.Handler;
import android.os.Message;

/**
 * 定义处理语音新订单到达处理函数
 *
 */
class SpeechHandler extends Handler {
	final SocketService service;

	SpeechHandler(SocketService service) {
		super();
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 100:
				this.service.readyToSpeak = true;
				break;
			case 200:
				//没有播报线程在运行时才启动新的播报线程
				if(this.service.speechThreadIdle){
					this.service.speechThreadIdle = false;
					SpeechThread speechThread = new SpeechThread(this.service);
					speechThread.start();
				}
				break;
		}
	}
}
