package com.amap.api.maps.model;

/** Stand-in for AMap's MarkerOptions (the AMap SDK is not served by the registries here). */
public class MarkerOptions {
    BitmapDescriptor icon;
    private LatLng position;
    float rotateAngle;
    String title;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * The anchor and draggable settings are dropped in this stub; AMap keeps them for the marker.
     */
    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions rotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
