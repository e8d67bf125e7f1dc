/*
 * Receives a location fix, dismisses the progress dialog, logs the info text and sends the
 * coordinates as strings; state changes are ignored.
 */
package com.torvero.android.yst.ui.chat;

import com.torvero.yst.callback.Callbacks;

class LocationCallback implements Callbacks.LocationListener {
    final ActivityChat activity;

    LocationCallback(ActivityChat activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Callbacks.LocationListener loc) {
    }

    @Override
    public void onLocation(double lat, double lon, String info) {
        this.activity.progressHelper.dismiss();
        this.activity.logDebug(info);
        // Concatenating with "" gives the Double.toString form, so 31.5 is sent as "31.5".
        this.activity.sendLocation(lat + "", lon + "");
    }
}
