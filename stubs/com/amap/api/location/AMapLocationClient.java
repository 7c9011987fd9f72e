package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.services.core.Places;

/**
 * Stand-in for AMap's location client (the AMap SDK is not served by the registries here). Fixes
 * come from Android's LocationManager (GPS, then network): the last known one at start, then
 * updates at the option's interval; the address parts come from the stand-in's place list.
 * Without any fix it answers error code 12 once.
 */
public class AMapLocationClient implements LocationListener {
    private final LocationManager manager;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        Location last = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (last == null) {
                    last = manager.getLastKnownLocation(provider);
                }
            }
            if (last == null || !option.onceLocation) {
                manager.removeUpdates(this);
                // Updates come from GPS alone, with no minimum distance, while AMap's client also
                // positions by network in its high-accuracy mode.
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval, 0, this, Looper.getMainLooper());
            }
        } catch (SecurityException | IllegalArgumentException e) {
            last = null;
        }
        if (last != null) {
            onLocationChanged(last);
        } else if (listener != null) {
            // With no last fix, error 12 is reported even though GPS updates were just requested,
            // so real fixes can still follow it.
            AMapLocation failed = new AMapLocation(new Location(LocationManager.GPS_PROVIDER));
            failed.setErrorCode(12);
            listener.onLocationChanged(failed);
        }
    }

    public void stopLocation() {
        manager.removeUpdates(this);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        AMapLocation fix = new AMapLocation(location);
        if (option.needAddress) {
            String[] place = Places.nearest(location.getLatitude(), location.getLongitude());
            fix.setAddress(place[2], place[3], place[4]);
        }
        if (option.onceLocation) {
            stopLocation();
        }
        if (listener != null) {
            listener.onLocationChanged(fix);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
