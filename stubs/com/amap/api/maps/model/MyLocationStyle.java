package com.amap.api.maps.model;

/** Stand-in for AMap's MyLocationStyle (the AMap SDK is not served by the registries here). */
public class MyLocationStyle {
    /**
     * Every style setting is ignored here, unlike AMap.
     */
    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }
}
