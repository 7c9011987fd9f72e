package com.amap.api.maps.model.animation;

/** Stand-in for AMap's AlphaAnimation (the AMap SDK is not served by the registries here). */
public class AlphaAnimation extends Animation {
    /**
     * Both alpha values are ignored here.
     */
    public AlphaAnimation(float fromAlpha, float toAlpha) {
    }
}
