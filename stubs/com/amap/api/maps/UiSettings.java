package com.amap.api.maps;

/** Stand-in for AMap's UiSettings (the AMap SDK is not served by the registries here): the plain map has no gestures to set. */
public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setZoomInByScreenCenter(boolean enabled) {
    }

    public void setGestureScaleByMapCenter(boolean enabled) {
    }
}
