package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

/** Stand-in for AMap's TextureMapView (the AMap SDK is not served by the registries here): a plain grey view holding the in-memory map. */
public class TextureMapView extends FrameLayout {
    private final AMap map = new AMap();

    public TextureMapView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#e8e4d8"));
    }

    public AMap getMap() {
        return map;
    }

    /** Once created, the map loads: onMapLoaded follows its first frame. */
    public void onCreate(Bundle savedInstanceState) {
        map.loaded();
    }

    /**
     * These do nothing here, while AMap's view resumes, pauses and frees its map rendering on
     * them.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
