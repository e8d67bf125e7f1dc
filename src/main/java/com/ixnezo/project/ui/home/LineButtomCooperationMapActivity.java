/*
 * Shows cooperation locations as map markers around the user's own position. prepareData either
 * draws a single Cooperation passed in the launch intent at once, or makes sure the cooperations
 * list exists and asks userApi for entries through a callback holding this activity. fetchData
 * builds camera bounds from the user's location plus each marker it adds, then fits the camera to
 * them. Nothing is drawn while getLatLng returns null.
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
import com.ixnezo.project.bean.Cooperation;
import com.ixnezo.util.LogOut;
import com.zenrovio.advertsplayer.R;

import java.util.ArrayList;
import java.util.List;

public class LineButtomCooperationMapActivity extends BaseMapActivity {
    /**
     * fetchData reads this list when no single cooperation was passed, and prepareData creates it
     * empty in that case.
     */
    List<Cooperation> cooperations;
    private Cooperation selectedCooperation;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LineButtomCooperationMapActivity.class);
        activity.startActivity(intent);
    }

    public static void startWithCooperation(Activity activity, Cooperation cooperation) {
        Intent intent = new Intent(activity, LineButtomCooperationMapActivity.class);
        intent.putExtra("Cooperation", cooperation);
        activity.startActivity(intent);
    }

    @Override
    protected void fetchData() {
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            LatLng selfLatLng = getLatLng();
            if (selfLatLng != null) {
                builder.include(selfLatLng);
                if (selectedCooperation != null) {
                    boolean look = addMarker(builder, selectedCooperation);
                    // The camera moves only when the single marker was actually added, so for a
                    // cooperation with empty coordinates it stays where it is.
                    if (look) {
                        LatLngBounds bounds = builder.build();
                        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 30));
                    }
                } else if (cooperations != null) {
                    for (int i = 0; i < cooperations.size(); i++) {
                        addMarker(builder, cooperations.get(i));
                    }
                    // The bounds are built even if every cooperation was skipped, and they then
                    // hold only the user's point. The 30 is the padding kept to the map edges.
                    LatLngBounds bounds = builder.build();
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 30));
                }
            }
        } catch (Exception e) {
            // A failure while adding markers or moving the camera is only logged, and the map is
            // left as far as it got.
            LogOut.d(tag, "initMarker====" + e.toString());
        }
    }

    @Override
    protected void prepareData() {
        // This extra is absent when the activity is launched through start, so selectedCooperation
        // stays null and the list path runs.
        selectedCooperation = (Cooperation) getIntent().getSerializableExtra("Cooperation");
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            actionBarTitle.setText(title);
        }
        if (selectedCooperation != null) {
            fetchData();
        } else {
            if (cooperations == null) {
                cooperations = new ArrayList<>();
            }
            String longitude = userApi.getLongitude();
            String latitude = userApi.getLatitude();
            userApi.fetchCooperations(longitude, latitude, new CooperationMapCallback(this));
        }
    }

    /**
     * Info window clicks are ignored on this screen.
     */
    @Override
    protected void onInfoWindowClicked(Marker marker) {

    }

    private boolean addMarker(LatLngBounds.Builder builder, Cooperation cooperation) {
        boolean canAdd = true;
        try {
            MarkerOptions markerOption = new MarkerOptions();
            // A marker needs both coordinate strings. If either is empty, the method returns false
            // with no marker and no change to the bounds.
            if (TextUtils.isEmpty(cooperation.longs) || TextUtils.isEmpty(cooperation.lats)) {
                canAdd = false;
            } else {
                double marporlongs = Double.parseDouble(cooperation.longs);
                double marporlats = Double.parseDouble(cooperation.lats);
                // LatLng takes latitude first, so longs "116.4" and lats "39.9" give LatLng(39.9,
                // 116.4).
                LatLng markLatLng = new LatLng(marporlats, marporlongs);
                builder.include(markLatLng);
                markerOption.position(markLatLng);
                markerOption.title(cooperation.title);
                markerOption.draggable(false);
                markerOption.visible(true);
                markerOption.anchor(0.5f, 0.5f);
                markerOption.perspective(false);
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_dingwei));
                aMap.addMarker(markerOption);
            }
        } catch (Exception e) {
            // A coordinate that does not parse, such as "abc", throws NumberFormatException and is
            // reported as false.
            e.printStackTrace();
            canAdd = false;
        }
        return canAdd;
    }
}
