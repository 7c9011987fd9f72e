package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

/** Stand-in for AMap's BitmapDescriptor (the AMap SDK is not served by the registries here): a marker icon from a resource, a view or a bitmap copy. */
public class BitmapDescriptor {
    final int resourceId;
    final View view;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, View view, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.view = view;
        this.bitmap = bitmap;
    }

    /** The view the icon was made from, or null. */
    public View getView() {
        return view;
    }
}
