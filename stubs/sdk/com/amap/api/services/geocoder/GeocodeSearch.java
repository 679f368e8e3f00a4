/*
 * Stand-in for the AMap (Gaode) search SDK (com.amap.api.services.geocoder): GeocodeSearch.
 * Reverse geocoding handed on to Android's Geocoder: getFromLocationAsyn runs
 * Geocoder.getFromLocation(lat, lon, 1) on a background thread and gives the listener, on the
 * main Looper, onRegeocodeSearched with:
 * - code 0 and a result whose address is the found address's lines joined with ", " (a null
 *   address when nothing is found);
 * - code 27 and a null result when the Geocoder fails with an IOException (no network), or when
 *   Geocoder.isPresent() is false (no geocoding service on the device);
 * - code 1 and a null result for a query without a point or with coordinates the Geocoder refuses.
 * Coordinates go to the Geocoder as they are, whatever the query's coordinate type. One Geocoder
 * (the private field "geocoder") serves all of a GeocodeSearch's queries.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.util.List;

/**
 * Only getFromLocationAsyn is offered, so onGeocodeSearched is never called here; AMap's
 * GeocodeSearch also has getFromLocation, which answers on the calling thread, and
 * getFromLocationNameAsyn for forward lookup.
 */
public class GeocodeSearch {

	/** Coordinate type of AMap's own coordinates. */
	public static final String	AMAP					= "amap";

	private static final int	CODE_SUCCESS			= 0;
	private static final int	CODE_INVALID_PARAMETER	= 1;
	private static final int	CODE_NETWORK_ERROR		= 27;

	/** One Geocoder for all of this search's queries. */
	private final Geocoder		geocoder;
	private final Handler		mainHandler				= new Handler(Looper.getMainLooper());
	private volatile OnGeocodeSearchListener	listener;

	public interface OnGeocodeSearchListener {

		void onRegeocodeSearched(RegeocodeResult result, int rCode);

		void onGeocodeSearched(GeocodeResult result, int rCode);
	}

	public GeocodeSearch(Context context) {
		Context app = context.getApplicationContext();
		geocoder = new Geocoder(app != null ? app : context);
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	/** Looks up the query's point; the answer goes to the listener set when it arrives. */
	public void getFromLocationAsyn(final RegeocodeQuery query) {
		Thread worker = new Thread(new Runnable() {
			@Override
			public void run() {
				search(query);
			}
		}, "GeocodeSearch");
		worker.setDaemon(true);
		worker.start();
	}

	private void search(RegeocodeQuery query) {
		LatLonPoint point = query == null ? null : query.getPoint();
		if (point == null) {
			deliver(null, CODE_INVALID_PARAMETER);
			return;
		}
		List<Address> found;
		try {
			// AMap's SDK answers from its own online service, so whether the device has a Geocoder
			// does not matter there; here a device without one always gets code 27.
			if (!Geocoder.isPresent()) {
				// What Geocoder.getFromLocation itself throws on a device without the service.
				throw new IOException("no geocoding service");
			}
			found = geocoder.getFromLocation(point.getLatitude(), point.getLongitude(), 1);
		} catch (IOException e) {
			deliver(null, CODE_NETWORK_ERROR);
			return;
		} catch (IllegalArgumentException e) {
			deliver(null, CODE_INVALID_PARAMETER);
			return;
		}
		RegeocodeAddress address = null;
		if (found != null && !found.isEmpty() && found.get(0) != null) {
			address = new RegeocodeAddress(joinLines(found.get(0)));
		}
		deliver(new RegeocodeResult(query, address), CODE_SUCCESS);
	}

	/** The address lines joined with ", ", or null when the address has none. */
	private static String joinLines(Address address) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
			String line = address.getAddressLine(i);
			if (line == null || line.length() == 0) {
				continue;
			}
			if (out.length() > 0) {
				out.append(", ");
			}
			out.append(line);
		}
		return out.length() > 0 ? out.toString() : null;
	}

	private void deliver(final RegeocodeResult result, final int rCode) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				OnGeocodeSearchListener current = listener;
				if (current != null) {
					current.onRegeocodeSearched(result, rCode);
				}
			}
		});
	}
}
