/*
 * Plots the tasks of one application on a map. start passes the application id, title and type as
 * intent extras. prepareData reads them back, sets the title and requests up to 500 tasks of page
 * 1 through a callback holding this activity. fetchData then adds a marker for each task whose
 * coordinates are both non-zero and fits the camera to those markers plus the user's position.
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
import com.ixnezo.project.bean.TaskInfo;
import com.zenrovio.advertsplayer.R;

import java.util.List;

public class PutUpApplyInfoMapActivity extends BaseMapActivity {
    private String applyId;
    private int type;

    public static void start(Activity activity, String title, String applyId, int type) {
        Intent intent = new Intent(activity, PutUpApplyInfoMapActivity.class);
        intent.putExtra("p_id", applyId);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void fetchData() {
        if (tasks != null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            LatLng selfLatLng = getLatLng();
            if (selfLatLng != null) {
                builder.include(selfLatLng);
                for (int i = 0; i < tasks.size(); i++) {
                    TaskInfo taskInfo = tasks.get(i);
                    // A zero longitude or latitude marks a task without a location, so it is
                    // skipped and kept out of the bounds.
                    if (taskInfo.longs != 0 && taskInfo.lats != 0) {
                        LatLng latLng = new LatLng(taskInfo.lats, taskInfo.longs);
                        builder.include(latLng);
                        // The z-index carries the task's order_id as a number, or 0 when it is
                        // empty, so "3" becomes 3.0. A non-numeric order_id throws out of
                        // fetchData, which has no catch.
                        aMap.addMarker(new MarkerOptions()
                                .position(latLng)
                                .title(taskInfo.brand_title)
                                .draggable(false)
                                .visible(true)
                                .anchor(0.5f, 0.5f)
                                .perspective(false)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_dingwei))
                                .zIndex(TextUtils.isEmpty(taskInfo.order_id) ? 0 : Float.parseFloat(taskInfo.order_id)));
                    }
                }
                LatLngBounds bounds = builder.build();
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 30));
            }
        }
    }

    @Override
    protected void onInfoWindowClicked(Marker marker) {
        // Shows the z-index that was set from order_id, so a marker for order "3" toasts "3.0".
        showToast(marker.getZIndex() + "");

    }

    /**
     * Stays null until it is filled, and fetchData does nothing while it is null.
     */
    List<TaskInfo> tasks;

    @Override
    protected void prepareData() {
        applyId = getIntent().getStringExtra("p_id");
        type = getIntent().getIntExtra("type", 0);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            actionBarTitle.setText(title);
        }
        userApi.fetchCarTaskList(applyId, 1, 500, type, new TaskInfoMapCallback(this));

    }
}
