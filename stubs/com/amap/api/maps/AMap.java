package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's map controller (the AMap SDK is not served by the registries here). It
 * keeps markers, polylines and the camera in memory and fires the app's listeners: map loaded,
 * camera change finished after each camera move, and location updates through the LocationSource.
 */
public class AMap {
    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private OnMapLoadedListener loadedListener;
    private OnCameraChangeListener cameraListener;
    private LocationSource locationSource;
    private Location myLocation;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void animateCamera(CameraUpdate update) {
        // The camera moves at once, so getCameraPosition shows the target before the listener
        // runs, and each move reports one change and one finish, where AMap animates through
        // in-between positions. A negative zoom keeps the current one.
        camera = new CameraPosition(update.target, update.zoom < 0 ? camera.zoom : update.zoom);
        final CameraPosition moved = camera;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraListener != null) {
                    cameraListener.onCameraChange(moved);
                    cameraListener.onCameraChangeFinish(moved);
                }
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                }
            });
        } else {
            locationSource.deactivate();
        }
    }

    /** The last location shown as "my location", or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    /**
     * Ignored: touches are never reported, unlike AMap, which passes each touch on the map to the
     * listener.
     */
    public void setOnMapTouchListener(OnMapTouchListener listener) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    /** The markers on the map now. */
    public List<Marker> getMapScreenMarkers() {
        // All kept markers, in view or not, whereas AMap returns only those on screen.
        return new ArrayList<>(markers);
    }

    /** The polylines on the map now. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** The map has drawn its first frame a moment after it was created. */
    void loaded() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadedListener != null) {
                    loadedListener.onMapLoaded();
                }
            }
        }, 300);
    }
}
