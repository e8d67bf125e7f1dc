/*
 * Base map screen that shows an AMap view as content, with a center marker at the user's stored
 * position. initView ties the MapView to the saved state, takes the AMap, reads the position
 * strings from userApi and adds the center marker. While listenersEnabled is true, it also
 * registers this class for marker and info-window clicks. A marker click resets every marker on
 * screen, shows the clicked marker's info window when it has a snippet and animates the camera to
 * it; info-window clicks are handed to the subclass. The activity lifecycle calls are forwarded to
 * the MapView.
 */
package com.ixnezo.project.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ixnezo.util.LogOut;
import com.zenrovio.advertsplayer.R;

import java.util.List;

/**
 * 
 * Activity的基类
 */
@Deprecated
@SuppressLint("InflateParams")
public abstract class BaseMap2Activity extends BaseActivity
 implements AMap.OnInfoWindowClickListener, AMap.OnMarkerClickListener {

    protected AMap aMap;
    protected MapView mapView;
    protected String latitudeText;
    protected String longitudeText;
    /**
     * Read in initView, so a subclass that wants no click listeners must clear it before then, for
     * example in initParams, which BaseActivity calls first.
     */
    protected boolean listenersEnabled = true;

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.pub_activity_amap_show, null);
    }

    @Override
    protected void initView() {
        //创建地图
        mapView = (MapView) findViewById(R.id.mapView);
        // Must run before getMap, with the bundle kept by BaseActivity's onCreate, so the map view
        // can restore its state.
        mapView.onCreate(savedState);
        //初始化地图控制器对象
        aMap = mapView.getMap();
        // These strings come from userApi and may be empty.
        latitudeText = userApi.getLatitude();
        longitudeText = userApi.getLongitude();
        // Added during initView, before any data is loaded; no marker is added when either
        // coordinate string is empty.
        addCenterMarker();
        if (listenersEnabled) {
            aMap.setOnMarkerClickListener(this);
            // 设置点击InfoWindow事件监听器
            aMap.setOnInfoWindowClickListener(this);
        }
    }
    
    protected abstract void fetchData();
    protected abstract void prepareData();
    protected abstract void onInfoWindowClicked(Marker marker);

    @Override
    protected void loadData() {
        // At load time only prepareData runs.
        prepareData();
    }

    /**
     * Both strings must parse as doubles, or Double.parseDouble throws NumberFormatException. The
     * current zoom is kept, so only the center moves: "31.2" and "121.5" animate the camera to
     * that point at whatever zoom is showing.
     */
    protected void moveCameraTo(String latitudeText, String longitudeText) {
        LogOut.d(tag, "  lats : " + latitudeText + " / lon : " + longitudeText);
        double latitude = Double.parseDouble(latitudeText);
        double longitude = Double.parseDouble(longitudeText);

        CameraPosition mCameraPosition = new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude))
                .zoom(aMap.getCameraPosition().zoom).build();
        CameraUpdate mCameraUpdate = CameraUpdateFactory
                .newCameraPosition(mCameraPosition);
        aMap.animateCamera(mCameraUpdate);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        boolean result = false;
        if (aMap != null) {
            // Every marker on screen first has its info window hidden, and markers with a snippet
            // get the map_dingwei icon again, so afterwards at most the clicked marker shows a
            // window.
            List<Marker> list = aMap.getMapScreenMarkers();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    Marker m = list.get(i);
                    m.hideInfoWindow();
                    if (!TextUtils.isEmpty(m.getSnippet())) {
                        m.setIcon(BitmapDescriptorFactory
                                .fromResource(R.drawable.map_dingwei));
                    }
                }
            }
            // The clicked marker gets its window only when its snippet is non-empty.
            if (!TextUtils.isEmpty(marker.getSnippet())) {
                marker.setIcon(BitmapDescriptorFactory
                        .fromResource(R.drawable.map_dingwei));
                //显示信息为空的情况下不做显示
                marker.showInfoWindow();
            }
            // The coordinates are turned into text by appending to "" and parsed back in
            // moveCameraTo; for example 31.2 becomes "31.2".
            moveCameraTo(marker.getPosition().latitude + "",
                    marker.getPosition().longitude + "");
            // Returning true tells the map the click is handled; with no map the method returns
            // false.
            result = true;
        }
        return result;
    }

    
    @Override
    protected void initParams() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first and decrements BaseActivity's location-service counter; only
        // then is the map released.
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理 
        mapView.onDestroy();
    }

    /** 监听点击infowindow窗口事件回调 */
    @Override
    public void onInfoWindowClick(Marker marker) {
        // The window is hidden before the subclass callback runs.
        if (aMap != null) {
            marker.hideInfoWindow();
            onInfoWindowClicked(marker);
        }
    }
    
    protected LatLng getLatLng() {
        LatLng latlng = null;
        String latitude = userApi.getLatitude();
        String longitude = userApi.getLongitude();
        // Both strings must be non-empty; otherwise null is returned and no marker is placed.
        // Non-numeric text throws NumberFormatException.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            double lat = Double.parseDouble(latitude);
            double lng = Double.parseDouble(longitude);
            latlng = new LatLng(lat, lng);
        }
        return latlng;
    }
    
    protected void addCenterMarker() {
        MarkerOptions options = new MarkerOptions();
        LatLng latlng = getLatLng();
        if (latlng != null) {
            options.position(latlng);
            options.draggable(false);// 不可拖动
            options.visible(true);// 可见
            options.anchor(0.5f, 0.5f);
            options.perspective(false);
            // A z-index of -1 keeps this marker below markers with a higher z-index, and the 0.5,
            // 0.5 anchor centers the icon on the point.
            options.zIndex(-1f);
            options.icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.point4));
            aMap.addMarker(options);
        }
    }
}
