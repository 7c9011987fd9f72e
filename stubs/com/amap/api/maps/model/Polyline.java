package com.amap.api.maps.model;

import java.util.List;

/** Stand-in for AMap's Polyline (the AMap SDK is not served by the registries here). */
public class Polyline {
    private final List<Polyline> owner;
    private final List<LatLng> points;

    public Polyline(List<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
        this.points = options.points;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        owner.remove(this);
    }
}
