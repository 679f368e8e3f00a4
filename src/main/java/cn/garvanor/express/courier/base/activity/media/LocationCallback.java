package cn.garvanor.express.courier.base.activity.media;

import cn.garvanor.express.courier.model2.CargoMeasure;

/**
 * 异步获取到位置信息后回调接口
 * 
 * 
 */
public interface LocationCallback {

    /**
     * The fields are reused: weight holds the latitude, volume the longitude and unit the address,
     * as LocationHandler fills them.
     */
    void onLocationResult(CargoMeasure orderMeasure);

}
