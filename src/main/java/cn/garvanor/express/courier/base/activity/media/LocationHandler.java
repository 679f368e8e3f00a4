/*
 * Turns message 1 from LocationHelper into a callback by copying the helper's latest latitude,
 * longitude and address into a new CargoMeasure and passing it on. The Handler binds to the looper
 * of the thread that creates the helper, so the callback runs on that thread.
 */
package cn.garvanor.express.courier.base.activity.media;

import android.os.Handler;
import android.os.Message;

import cn.garvanor.express.courier.model2.CargoMeasure;
import cn.garvanor.express.courier.util.Logger;

/**
 * 定位信息接收器
 * 
 */
class LocationHandler extends Handler {

    final LocationHelper helper;

    LocationHandler(LocationHelper locationHelper) {
        helper = locationHelper;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            Logger.logInfo("每隔N秒获取一次位置信息");
            CargoMeasure location = new CargoMeasure();
            location.setLatitude(helper.latitude);
            location.setLongitude(helper.longitude);
            location.setAddress(helper.address);
            helper.callback.onLocationResult(location);
            break;
        default:
            break;
        }
        super.handleMessage(msg);
    }

}
