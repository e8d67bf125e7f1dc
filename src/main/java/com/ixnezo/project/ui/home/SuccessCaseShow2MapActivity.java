/*
 * Map screen that places a marker for each vehicle of a case page and fits the camera around them.
 * prepareData reads the page id from the "p_id" extra, turns off marker clicks, makes sure the
 * vehicle list exists and requests the case cars. fetchData then builds bounds from an optional
 * location returned by getLatLng and from every vehicle with both coordinates, drops a marker on
 * each such vehicle and moves the camera to those bounds.
 */
package com.ixnezo.project.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ixnezo.project.base.BaseMapActivity;
import com.ixnezo.project.bean.IndexVehicle;
import com.zenrovio.advertsplayer.R;

import java.util.ArrayList;
import java.util.List;

public class SuccessCaseShow2MapActivity extends BaseMapActivity {

    public static void start(Activity activity, String pageId) {
        Intent intent = new Intent(activity, SuccessCaseShow2MapActivity.class);
        intent.putExtra("p_id", pageId);
        activity.startActivity(intent);
    }

    List<IndexVehicle> vehicles;

    @Override
    protected void onInfoWindowClicked(Marker marker) {
    }

    @Override
    protected void fetchData() {
        LatLngBounds.Builder includeBuilder = new LatLngBounds.Builder();
        // With a null list nothing is drawn and the camera is not moved.
        if (vehicles != null) {
            // A non-null result from getLatLng is included so the camera bounds also cover it.
            LatLng southwest = getLatLng();
            if (southwest != null)
                includeBuilder.include(southwest);
            for (int i = 0; i < vehicles.size(); i++) {
                IndexVehicle vehicle = vehicles.get(i);
                // A vehicle missing either coordinate string gets no marker and does not widen the
                // bounds.
                if (TextUtils.isEmpty(vehicle.longs) || TextUtils.isEmpty(vehicle.lats))
                    continue;
                // LatLng takes latitude first, so lats comes before longs; a non-numeric string
                // makes parseDouble throw NumberFormatException.
                LatLng latLng = new LatLng(Double.parseDouble(vehicle.lats), Double.parseDouble(vehicle.longs));
                includeBuilder.include(latLng);
                // The marker title is the raw coordinate text, for example "31.2,121.5" for lats
                // "31.2" and longs "121.5".
                aMap.addMarker(new MarkerOptions().position(latLng).title(vehicle.lats + "," + vehicle.longs)
                        .draggable(false).visible(true).anchor(0.5f, 0.5f).perspective(false)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_dingwei)));
            }
            LatLngBounds latLngBounds = includeBuilder.build();
            // The second argument is the padding in pixels kept between the bounds and the edge of
            // the map view.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 30));
        }

    }

    @Override
    protected void prepareData() {
        String pageId = getIntent().getStringExtra("p_id");
        // Marker clicks are switched off for this map before any markers are added.
        markerClickEnabled = false;
        // The list is created only once, so calling prepareData again keeps the existing list.
        if (vehicles == null)
            vehicles = new ArrayList<>();
        userApi.fetchCaseCars(pageId, new SuccessCaseMapCallback(this));
    }
}
