/*
 * Receives a CargoMeasure holding the latest latitude, longitude and reverse-geocoded address.
 */
package cn.garvanor.express.courier.base.activity.media;

import cn.garvanor.express.courier.model2.CargoMeasure;

/**
 * 异步获取到位置信息后回调接口
 * 
 * 
 */
public interface LocationCallback {

    void onLocationResult(CargoMeasure location);

}
