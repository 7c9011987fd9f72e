package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.Places;

/** Stand-in for AMap's AMapUtils (the AMap SDK is not served by the registries here). */
public class AMapUtils {
    /** Straight-line distance in metres; 0 when a point is missing. */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        if (from == null || to == null) {
            return 0;
        }
        return (float) Places.distance(from.latitude, from.longitude, to.latitude, to.longitude);
    }
}
