package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/** Stand-in for AMap's RegeocodeQuery (the AMap SDK is not served by the registries here). */
public class RegeocodeQuery {
    private final LatLonPoint point;

    /**
     * Radius and coordinate type are ignored here.
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String coordType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
