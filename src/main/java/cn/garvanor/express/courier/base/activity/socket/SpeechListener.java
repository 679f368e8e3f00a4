package cn.garvanor.express.courier.base.activity.socket;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

import cn.garvanor.express.courier.model2.CourierInfo;

class SpeechListener implements SynthesizerListener {
	private CourierInfo speechItem;
	final SocketService service;
	public SpeechListener(SocketService service, CourierInfo order) {
		this.service = service;
        speechItem = order;
    }

	@Override
	public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
	}

	@Override
	public void onCompleted(SpeechError error) {
		// On error, for items not of type 1, or for type 1 without a voice, the flag is set so the
		// next order can play; type 1 with a voice instead hands the order number to voicePlayer
		// and leaves the flag cleared until playback ends.
		if (error == null) {
			String voiceUrl = speechItem.getVoiceUrl();
			String orderNo = speechItem.getOrderNo();
			if(speechItem.getType() == 1){
				if(voiceUrl != null && voiceUrl.length() > 0){
					service.voicePlayer.play(orderNo,service.orderHandler);
				}else{
					service.readyToSpeak = true;
				}
			}else{
				service.readyToSpeak = true;
			}
		}else{
			service.readyToSpeak = true;
		}


	}

	@Override
	public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

	}

	@Override
	public void onSpeakBegin() {
		//当语音播放开始的时候要将订单加入到：处理中的订单里去
		String orderNo = speechItem.getOrderNo();
		//如果相同订单已经存在的话，就先删除再加入
		for(int i=0; i<service.pendingOrders.size();i++){
			// The order number is the identity key; only the first match is removed, and a null one
			// throws here.
			if(orderNo.equals(((CourierInfo) service.pendingOrders.get(i)).getOrderNo())){
				service.pendingOrders.remove(i);
				break;
			}
		}

		// Newest goes to index 0, then status 5 announces the change.
		service.pendingOrders.add(0,speechItem);
		service.broadcastStatus("5");
	}

	@Override
	public void onSpeakPaused() {

	}

	@Override
	public void onSpeakProgress(int percent, int beginPos, int endPos) {
	}

	@Override
	public void onSpeakResumed() {
	}
}
