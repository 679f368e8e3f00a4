/*
 * Stand-in for the AMap (Gaode) search SDK (com.amap.api.services.geocoder): RegeocodeResult.
 * The answer to a RegeocodeQuery; its address is null when nothing was found.
 */
package com.amap.api.services.geocoder;

/**
 * The query is kept but has no getter here; AMap's RegeocodeResult returns it through
 * getRegeocodeQuery.
 */
public class RegeocodeResult {

	private final RegeocodeQuery	query;
	private final RegeocodeAddress	address;

	public RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
		this.query = query;
		this.address = address;
	}

	public RegeocodeAddress getRegeocodeAddress() {
		return address;
	}
}
