package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

/** Stand-in for AMap's BitmapDescriptorFactory (the AMap SDK is not served by the registries here). */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null, null);
    }

    public static BitmapDescriptor fromView(View view) {
        // Keeps the view itself, where AMap draws it into a bitmap at once.
        return new BitmapDescriptor(0, view, null);
    }

    /** Copies the bitmap: callers may recycle theirs right after. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(0, null, bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false));
    }
}
