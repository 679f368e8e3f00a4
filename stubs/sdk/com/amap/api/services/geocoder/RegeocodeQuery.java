/*
 * Stand-in for the AMap (Gaode) search SDK (com.amap.api.services.geocoder): RegeocodeQuery.
 * A reverse geocoding request: the point, the search radius in metres and the coordinate type
 * (GeocodeSearch.AMAP). The stand-in's Geocoder takes only the point.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * radius and latLonType are kept but have no getters here, unlike AMap's RegeocodeQuery, which
 * exposes and sets them.
 */
public class RegeocodeQuery {

	private final LatLonPoint	point;
	private final float			radius;
	private final String		latLonType;

	public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
		this.point = point;
		this.radius = radius;
		this.latLonType = latLonType;
	}

	public LatLonPoint getPoint() {
		return point;
	}
}
