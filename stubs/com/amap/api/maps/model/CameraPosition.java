package com.amap.api.maps.model;

/** Stand-in for AMap's CameraPosition (the AMap SDK is not served by the registries here). */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    /**
     * Only a target and a zoom, while AMap's position also carries tilt and bearing.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
