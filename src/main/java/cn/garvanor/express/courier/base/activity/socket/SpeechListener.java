package cn.garvanor.express.courier.base.activity.socket;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

import cn.garvanor.express.courier.model2.CourierInfo;

class SpeechListener implements SynthesizerListener {
	private CourierInfo speechItem;
	final SocketService service;
	public SpeechListener(SocketService paramSocketService, CourierInfo paramCourierInfo) {
		service = paramSocketService;
        speechItem = paramCourierInfo;
    }

	@Override
	public void onBufferProgress(int paramInt1, int paramInt2, int paramInt3, String paramString) {
	}

	@Override
	public void onCompleted(SpeechError paramSpeechError) {
		// On error, for items not of type 1, or for type 1 without a voice, the flag is set so the
		// next order can play; type 1 with a voice instead hands the company name to orderProcessor
		// and leaves the flag cleared until playback ends.
		if (paramSpeechError == null) {
			String companyTel = speechItem.getCourierPhone();
			String companyName = speechItem.getCourierCompany();
			if(speechItem.getCourierType() == 1){
				if(companyTel != null && companyTel.length() > 0){
					service.orderProcessor.play(companyName,service.orderHandler);
				}else{
					service.reconnectEnabled = true;
				}
			}else{
				service.reconnectEnabled = true;
			}
		}else{
			service.reconnectEnabled = true;
		}


	}

	@Override
	public void onEvent(int paramInt1, int paramInt2, int paramInt3, Bundle paramBundle) {

	}

	@Override
	public void onSpeakBegin() {
		//当语音播放开始的时候要将订单加入到：处理中的订单里去
		String companyName = speechItem.getCourierCompany();
		//如果相同订单已经存在的话，就先删除再加入
		for(int i=0; i<service.pendingOrders.size();i++){
			// Company name is the identity key; only the first match is removed, and a null name
			// throws here.
			if(companyName.equals(((CourierInfo) service.pendingOrders.get(i)).getCourierCompany())){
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
	public void onSpeakProgress(int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	public void onSpeakResumed() {
	}
}
