/*
 * Base map screen that shows an AMap view with a marker at the user's stored position. initView
 * binds the MapView to the saved state and, when markerClickEnabled is set, registers the marker
 * and info-window click listeners. loadData then adds the center marker before calling the
 * subclass's prepareData. Marker clicks show the info window except on the center marker, which is
 * recognised by its z-index of -1, and the lifecycle calls are forwarded to the MapView.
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
import com.zenrovio.advertsplayer.R;

@SuppressLint("InflateParams")
public abstract class BaseMapActivity extends BaseActivity implements
        AMap.OnInfoWindowClickListener, AMap.OnMarkerClickListener{
	private static final float DEFAULT_ZOOM = 13.5f;
	
    protected MapView mapView;
    protected AMap aMap;
    /**
     * Checked in both initView and onMarkerClick; to turn the listeners off, a subclass must clear
     * this flag before initView, for example in initParams.
     */
    protected boolean markerClickEnabled = true;
    
    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.pub_activity_amap_show, null);
    }
    
    @Override
    protected void initView() {
        mapView = (MapView) findViewById(R.id.mapView);
        // Must run before getMap, with the bundle kept by BaseActivity's onCreate.
        mapView.onCreate(savedState);
        aMap = mapView.getMap();
    	if (markerClickEnabled) {
            aMap.setOnMarkerClickListener(this);// 设置点击Marker事件监听器  
            aMap.setOnInfoWindowClickListener(this);
             // 设置点击InfoWindow事件监听器 
    	}
    }
    
    protected abstract void fetchData();
    protected abstract void prepareData();
    protected abstract void onInfoWindowClicked(Marker marker);

    @Override
    protected void loadData() {
    	// The center marker is added before the subclass prepares its data, so it exists before
    	// any data markers do.
    	addCenterMarker();
    	prepareData();
    }
    
    protected void addCenterMarker() {
    	LatLng latlng = getLatLng();
    	if (latlng != null) {
	        MarkerOptions options = new MarkerOptions().position(latlng)
	                .draggable(false).visible(true).anchor(0.5f, 0.5f)
	                .perspective(false).zIndex(-1f)
	                .icon(BitmapDescriptorFactory.fromResource(R.drawable.point4));
	        aMap.addMarker(options);
    	}
    }
    
    protected LatLng getLatLng() {
    	LatLng latlng = null;
        String latitude = userApi.getLatitude();
        String longitude = userApi.getLongitude();
        // If either string is empty the result is null and no marker is placed; non-numeric text
        // makes Double.parseDouble throw NumberFormatException.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            double lat = Double.parseDouble(latitude);
            double lng = Double.parseDouble(longitude);
            latlng = new LatLng(lat, lng);
        }
        return latlng;
    }
    
    private void moveCamera(LatLng latlng) {
    	if (aMap != null) {
	        CameraPosition mCameraPosition = new CameraPosition.Builder().target(latlng)
	                .zoom(DEFAULT_ZOOM).build();
	        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(mCameraPosition);
	        aMap.animateCamera(mCameraUpdate);
    	}
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first and decrements BaseActivity's location-service counter; then
        // the map is released.
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        if(aMap != null){
            marker.hideInfoWindow();
            onInfoWindowClicked(marker);
        }
    }
    
    @Override
    public boolean onMarkerClick(Marker marker) {
    	boolean result = true; 
    	// Cases: a click on the center marker (z-index -1), or any click while markerClickEnabled
    	// is false, returns true and shows nothing. Other markers show their info window and
    	// return true. Only a missing map gives false.
    	if (markerClickEnabled && marker.getZIndex() != -1f) {
	    	if(aMap != null){
	    	    marker.showInfoWindow();
	    	} else {
	    		result = false;
	    	}
    	}
        return result;
    }
}
