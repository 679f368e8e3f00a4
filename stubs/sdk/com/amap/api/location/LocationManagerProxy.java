/*
 * Stand-in for the AMap (Gaode) location SDK (com.amap.api.location): LocationManagerProxy.
 * Hands location requests on to Android's LocationManager. The provider "lbs" (AMap's network
 * location) becomes LocationManager.NETWORK_PROVIDER, "gps" GPS_PROVIDER; other names are passed
 * as they are. Each fix is wrapped into an AMapLocation and given to the listener's
 * onLocationChanged(AMapLocation) on the main Looper; provider enabled, disabled and status
 * changes are passed on as they come. When Android refuses the request (no permission or no such
 * provider) the listener is told onProviderDisabled(provider) instead.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {

	private static LocationManagerProxy								instance;

	private final LocationManager									locationManager;
	private final Map<AMapLocationListener, LocationListener>		forwarders	= new HashMap<AMapLocationListener, LocationListener>();

	private LocationManagerProxy(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/** The shared proxy, made anew after destory(). */
	public static synchronized LocationManagerProxy getInstance(Context context) {
		if (instance == null) {
			Context app = context.getApplicationContext();
			instance = new LocationManagerProxy(app != null ? app : context);
		}
		return instance;
	}

	/**
	 * Starts updates from the provider at most every minTime ms and minDistance m; a listener
	 * already registered is moved to the new request.
	 */
	public void requestLocationUpdates(String provider, long minTime, float minDistance,
			final AMapLocationListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException("listener is null");
		}
		removeUpdates(listener);
		final String androidProvider = toAndroidProvider(provider);
		LocationListener forwarder = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				listener.onLocationChanged(new AMapLocation(location));
			}

			@Override
			public void onStatusChanged(String name, int status, Bundle extras) {
				listener.onStatusChanged(name, status, extras);
			}

			@Override
			public void onProviderEnabled(String name) {
				listener.onProviderEnabled(name);
			}

			@Override
			public void onProviderDisabled(String name) {
				listener.onProviderDisabled(name);
			}
		};
		if (locationManager == null) {
			listener.onProviderDisabled(androidProvider);
			return;
		}
		try {
			// Fixes here come from Android's providers in WGS-84, whereas AMap's SDK gives GCJ-02
			// coordinates inside mainland China, so a point from this stub can differ from AMap's
			// by hundreds of metres.
			locationManager.requestLocationUpdates(androidProvider, minTime, minDistance, forwarder,
					Looper.getMainLooper());
		} catch (SecurityException e) {
			listener.onProviderDisabled(androidProvider);
			return;
		} catch (IllegalArgumentException e) {
			listener.onProviderDisabled(androidProvider);
			return;
		}
		synchronized (forwarders) {
			forwarders.put(listener, forwarder);
		}
	}

	/** Stops the updates going to this listener. */
	public void removeUpdates(AMapLocationListener listener) {
		LocationListener forwarder;
		synchronized (forwarders) {
			forwarder = forwarders.remove(listener);
		}
		if (forwarder != null && locationManager != null) {
			locationManager.removeUpdates(forwarder);
		}
	}

	/** Stops every update of this proxy; the next getInstance makes a new one. (Sic: AMap's name.) */
	public void destory() {
		LocationListener[] all;
		synchronized (forwarders) {
			all = forwarders.values().toArray(new LocationListener[0]);
			forwarders.clear();
		}
		if (locationManager != null) {
			for (LocationListener forwarder : all) {
				locationManager.removeUpdates(forwarder);
			}
		}
		synchronized (LocationManagerProxy.class) {
			if (instance == this) {
				instance = null;
			}
		}
	}

	private static String toAndroidProvider(String provider) {
		if ("lbs".equals(provider)) {
			return LocationManager.NETWORK_PROVIDER;
		}
		if ("gps".equals(provider)) {
			return LocationManager.GPS_PROVIDER;
		}
		return provider;
	}
}
