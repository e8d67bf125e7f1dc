// Stand-in for the AMap map SDK (its renderer is native code for Android devices only, so it is not rebuilt;
// contacts nothing): a change of the camera position.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final CameraPosition position;
    private final LatLngBounds bounds;

    CameraUpdate(CameraPosition position, LatLngBounds bounds) {
        this.position = position;
        this.bounds = bounds;
    }

    CameraPosition apply(CameraPosition current) {
        if (position != null) {
            return position;
        }
        if (bounds.southwest == null) {
            return current;
        }
        return new CameraPosition(bounds.getCenter(), current.zoom);
    }
}
