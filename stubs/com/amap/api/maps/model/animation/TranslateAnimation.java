package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

/** Stand-in for AMap's TranslateAnimation (the AMap SDK is not served by the registries here): moves a marker to its target. */
public class TranslateAnimation extends Animation {
    public final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }
}
