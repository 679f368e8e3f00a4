/*
 * Drains service.orders one at a time, speaking each order's title through the synthesizer. Once
 * the list is empty it clears it and marks itself idle so SpeechHandler can start another.
 */
package cn.garvanor.express.courier.base.activity.socket;

import cn.garvanor.express.courier.model2.CourierInfo;

class SpeechThread extends Thread {
    final SocketService service;

    SpeechThread(SocketService service) {
        this.service = service;
    }

    @Override
    public void run() {
        //依次播报队列中的数据，上一条播报结束后才开始下一条
        while (( this.service.orders.size() > 0 )) {
            // Busy-waits until readyToSpeak is set again by SpeechListener after speech ends or by
            // SpeechHandler message 100.
            if(this.service.readyToSpeak){
                this.service.readyToSpeak = false;
                CourierInfo order = (CourierInfo)this.service.orders.get(0);
                String title = order.getTitle();
                service.speechSynthesizer.startSpeaking(title, new SpeechListener(this.service, order));
                // The head of the list is removed only after its speech has started.
                this.service.orders.remove(0);
            }
        }
        this.service.orders.clear();
        this.service.speechThreadIdle = true;
        super.run();
    }
}
