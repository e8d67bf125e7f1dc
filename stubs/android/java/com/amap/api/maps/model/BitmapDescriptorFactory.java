// Stand-in for the AMap map SDK (its renderer is native code for Android devices only, so it is not rebuilt;
// contacts nothing): makes marker icons.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
