/*
 * Stand-in for the AMap (Gaode) location SDK (com.amap.api.location): AMapLocationListener.
 * An Android LocationListener that also gets each fix as an AMapLocation.
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

	void onLocationChanged(AMapLocation location);
}
