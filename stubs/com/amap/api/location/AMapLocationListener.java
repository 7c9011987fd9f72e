package com.amap.api.location;

/** Stand-in for AMap's AMapLocationListener (the AMap SDK is not served by the registries here). */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
