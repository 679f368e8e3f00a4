/*
 * Stand-in for the AMap (Gaode) location SDK (com.amap.api.location): AMapLocation.
 * A location fix as the AMap listener gets it: a copy of the Android Location it came from.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

	/**
	 * Only Location's own fields are carried; AMap's AMapLocation also gives address parts such as
	 * province, city and district.
	 */
	public AMapLocation(Location location) {
		super(location);
	}
}
