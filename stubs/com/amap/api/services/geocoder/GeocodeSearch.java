package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

/** Stand-in for AMap's GeocodeSearch (the AMap SDK is not served by the registries here): reverse geocoding to the nearest listed place, answered on the main thread. */
public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        // Any point, however far off, gets the nearest fixed place here; AMap answers with the
        // address found by its online service.
        String[] place = Places.nearest(query.getPoint().getLatitude(), query.getPoint().getLongitude());
        final RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(
                place[2] + place[3] + place[4] + place[5] + place[0], place[2], place[3], place[4], place[5]));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, 1000);
                }
            }
        });
    }
}
