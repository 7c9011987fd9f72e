package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

/** Stand-in for AMap's marker Animation (the AMap SDK is not served by the registries here); it jumps to its end state. */
public class Animation {
    /**
     * Duration and interpolator are ignored here, unlike AMap.
     */
    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }
}
