/*
 * Runnable that downloads an order's voice audio, keyed by its order number, on a thread other
 * than the one that parsed the order.
 */
package cn.garvanor.express.courier.common.http.api;

import cn.garvanor.express.courier.base.activity.media.VoicePlayer;
import cn.garvanor.express.courier.model.OrderInfo;

class ReportTask implements Runnable {
    private final OrderInfo result;

    ReportTask(OrderInfo result) {
        this.result = result;
    }

    @Override
    public void run() {
    	VoicePlayer.downloadAudio(result.getOrder().getVoice(), result.getOrder().getOrderno());
    }
}
