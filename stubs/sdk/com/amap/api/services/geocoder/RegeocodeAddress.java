/*
 * Stand-in for the AMap (Gaode) search SDK (com.amap.api.services.geocoder): RegeocodeAddress.
 * The address found for a point, as one formatted string.
 */
package com.amap.api.services.geocoder;

/**
 * Only the formatted string is kept; AMap's RegeocodeAddress also gives province, city, district
 * and street, and lists nearby POIs and roads.
 */
public class RegeocodeAddress {

	private final String	formatAddress;

	public RegeocodeAddress(String formatAddress) {
		this.formatAddress = formatAddress;
	}

	public String getFormatAddress() {
		return formatAddress;
	}
}
