/*
 * A started, unbound service that feeds location fixes into UserApi.saveLocation. On its first
 * start, onStartCommand takes each enabled provider in turn, replays that provider's last known
 * fix and then asks it for updates at most once a minute on the main looper. onLocationChanged
 * reverse-geocodes each fix on a new thread and saves longitude, latitude, province and city as
 * strings. onDestroy removes the updates registered on this listener.
 */
package com.ixnezo.project.service;

import java.util.List;

import android.app.Service;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.ixnezo.project.parser.UserApi;
import com.ixnezo.util.LogOut;

/**
 * Keeps the user's position while screens are open: each fix (and the last known one at start)
 * is saved through UserApi.saveLocation with the province and city the geocoder names for it.
 */
public class LocationService extends Service implements LocationListener {

	/**
	 * One minute between updates; the distance argument of 0 sets no distance filter.
	 */
	private static final long MIN_TIME_MS = 60 * 1000;

	private LocationManager locationManager;

	@Override
	public IBinder onBind(Intent intent) {
		// Null means clients cannot bind; the service only runs through startService.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The null check makes later start commands reuse the existing registration instead of
		// adding the listener again.
		if (locationManager == null) {
			locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
			// A SecurityException ends the loop, so providers after it are not registered.
			// locationManager stays set, so later starts don't try again.
			try {
				for (String provider : locationManager.getProviders(true)) {
					Location last = locationManager.getLastKnownLocation(provider);
					if (last != null) {
						onLocationChanged(last);
					}
					locationManager.requestLocationUpdates(provider, MIN_TIME_MS, 0, this, Looper.getMainLooper());
				}
			} catch (SecurityException e) {
				LogOut.w(LogOut.MY_TAG, "no location permission");
			}
		}
		// If the process is killed, the system does not recreate the service until something
		// starts it again.
		return START_NOT_STICKY;
	}

	/** The geocoder may ask the network, so each fix is named and saved on a thread of its own. */
	@Override
	public void onLocationChanged(final Location location) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String province = "";
				String city = "";
				try {
					List<Address> addresses = new Geocoder(LocationService.this)
							.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
					if (addresses != null && !addresses.isEmpty()) {
						Address address = addresses.get(0);
						province = address.getAdminArea() == null ? "" : address.getAdminArea();
						// With no locality the province stands in as the city. A failed or empty
						// lookup saves empty strings for both.
						city = address.getLocality() == null ? province : address.getLocality();
					}
				} catch (Exception e) {
					LogOut.w(LogOut.MY_TAG, "geocoder failed: " + e);
				}
				new UserApi(LocationService.this).saveLocation(String.valueOf(location.getLongitude()),
						String.valueOf(location.getLatitude()), province, city);
			}
		}).start();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onDestroy() {
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
		super.onDestroy();
	}
}
