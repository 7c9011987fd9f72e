package com.amap.api.maps;

import android.location.Location;

/** Stand-in for AMap's LocationSource (the AMap SDK is not served by the registries here). */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
