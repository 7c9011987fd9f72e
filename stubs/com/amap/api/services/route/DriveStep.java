package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** Stand-in for AMap's DriveStep (the AMap SDK is not served by the registries here). */
public class DriveStep {
    private final float duration;
    private final List<LatLonPoint> polyline;
    private final List<TMC> tmcs;

    DriveStep(float duration, List<LatLonPoint> polyline, List<TMC> tmcs) {
        this.duration = duration;
        this.polyline = polyline;
        this.tmcs = tmcs;
    }

    public float getDuration() {
        return duration;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public List<TMC> getTMCs() {
        return tmcs;
    }
}
