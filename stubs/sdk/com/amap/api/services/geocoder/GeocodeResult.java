/*
 * Stand-in for the AMap (Gaode) search SDK (com.amap.api.services.geocoder): GeocodeResult.
 * The answer to a forward geocoding search, which the app never asks for; it is only the type
 * of OnGeocodeSearchListener.onGeocodeSearched.
 */
package com.amap.api.services.geocoder;

/**
 * Empty here; AMap's GeocodeResult holds its query and a list of found addresses.
 */
public class GeocodeResult {
}
