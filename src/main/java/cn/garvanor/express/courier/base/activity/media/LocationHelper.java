/*
 * Tracks the device position and resolves it to a street address. startLocation creates the
 * reverse geocoder and asks the location service for updates. Each fix stores latitude and
 * longitude and starts an asynchronous address lookup. A successful lookup stores the address and
 * posts message 1 to the LocationHandler, which hands all three values to the callback.
 * stopLocation ends the updates, and failed lookups only show a toast without calling the
 * callback.
 */
package cn.garvanor.express.courier.base.activity.media;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import cn.garvanor.express.courier.R;

/**
 * 获得位置信息辅助类
 * 
 */
public class LocationHelper implements AMapLocationListener, OnGeocodeSearchListener {

    private LocationManagerProxy locationManager = null;

    // 地址查询
    private GeocodeSearch geocodeSearch;
    // 获取到维度信息
    Double latitude;
    // 获取到经度信息
    Double longitude;
    // 获取到的地址
    String address;
    // 异步操作处理器
    Handler handler = new LocationHandler(this);
    // 回调接口
    LocationCallback callback;

    private Context context;

    /**
     * 构造自身
     * 
     * @param context
     * @param callback
     */
    public LocationHelper(Context context, LocationCallback callback) {
        this.callback = callback;
        this.context = context;
    }

    /**
     * 纬度查询地址
     * 
     * @param pt 经纬度
     */
    private void requestAddress(LatLonPoint pt) {
        // 第一个参数表示点坐标，第2个参数表示范围多少米，GeocodeSearch.AMAP表示是高德坐标类型，GPS表示为GPS坐标类型
        RegeocodeQuery query = new RegeocodeQuery(pt, 200, GeocodeSearch.AMAP);
        // geocodeSearch is created in startLocation, which also starts the updates that lead here,
        // so it is set before any lookup.
        geocodeSearch.getFromLocationAsyn(query);
    }

    public void startLocation() {
        // 地址查询
        geocodeSearch = new GeocodeSearch(context);
        // 设置监听事件
        geocodeSearch.setOnGeocodeSearchListener(this);

        // 开启定位
        locationManager = LocationManagerProxy.getInstance(context);
        // The arguments are the provider name, a minimum interval of 30 000 ms, a minimum distance
        // of 30 m and this listener.
        locationManager.requestLocationUpdates("lbs", 30 * 1000, 30, this);
    }

    /**
     * Called before startLocation or called twice, this method only sets locationManager to null
     * again, because of the null check.
     */
    public void stopLocation() {
        // 定位开启的是否销毁资源,避免内存泄露
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destory();
        }
        locationManager = null;
    }

    /**
     * onRegeocodeSearched接口实现方法，逆地理编码返回结果
     * 
     * @param result 返回结果
     * @param rCode 检索返回码
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

        // Only code 0 with a non-null formatted address updates the address and notifies. Codes 27
        // and 32 show the network and key error strings, and any other code is appended to the
        // generic error text; for example, code 5 shows that text followed by 5.
        if (rCode == 0) {
            if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                address = result.getRegeocodeAddress().getFormatAddress();
                // Message 1 is the only what value that LocationHandler acts on.
                handler.sendEmptyMessage(1);
            } else {
                Toast.makeText(context, R.string.error_no_result, Toast.LENGTH_SHORT).show();
            }
        } else if (rCode == 27) {
            Toast.makeText(context, R.string.error_network, Toast.LENGTH_SHORT).show();
        } else if (rCode == 32) {
            Toast.makeText(context, R.string.error_key, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, context.getString(R.string.error_other) + rCode, Toast.LENGTH_SHORT).show();
        }
    }

    // 以下为实现接口AMapLocationListener的抽象方法
    @Override
    public void onLocationChanged(Location location) {
    }

    /**
     * These platform listener methods are left empty; only the AMapLocation overload below feeds
     * the lookup.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // 接口获取到定位信息后会返回一个经纬度
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // 执行查询地址
        requestAddress(new LatLonPoint(latitude, longitude));
    }

    // 以下为实现接口OnGeocodeSearchListener的抽象方法
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

}
