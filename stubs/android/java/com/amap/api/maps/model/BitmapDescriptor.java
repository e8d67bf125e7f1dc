// Stand-in for the AMap map SDK (its renderer is native code for Android devices only, so it is not rebuilt;
// contacts nothing): a marker icon, by drawable resource.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
