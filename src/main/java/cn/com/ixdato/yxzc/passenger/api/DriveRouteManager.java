/*
 * Plans a driving route between two points with the AMap route search service and delivers the
 * first returned path in one of two ways. When a map was given, the path is drawn as a
 * RouteOverlay, the previous overlay is cleared, and a CarEvent is posted on the EventBus with the
 * route mode and an estimated time in minutes. When the map is null, the path's points, distance
 * and duration go to the RouteCallback. One shared instance holds the map, the mode, the callback
 * and the last overlay, so each search overwrites the state its result is handled with.
 */
package cn.com.ixdato.yxzc.passenger.api;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class DriveRouteManager implements RouteSearch.OnRouteSearchListener {
    /**
     * Used only for results of searches started with a null map, so it must be set through
     * setCallback before such a search.
     */
    private RouteCallback callback;
    private AMap aMap;
    private RouteOverlay routeOverlay;
    private int routeMode;
    private static DriveRouteManager instance = null;
    private static Context context;
    /**
     * The overlay from the latest drawn route, kept so that the next drawn route can clear it from
     * the map.
     */
    public RouteOverlay lastRoute = null;

    public interface RouteCallback {
        void onRouteResult(float kilometre, String tracelist, float duration);
    }

    /**
     * The instance is created only once, under the class lock. The context is replaced on every
     * call, so searches use the application Context of the latest getInstance call.
     */
    public static DriveRouteManager getInstance(Context c) {
        if (instance == null) {
            synchronized(DriveRouteManager.class){
                if(instance ==null ) {
                    instance = new DriveRouteManager();
                }
            }
        }

        context = c.getApplicationContext();
        return instance;
    }

    public DriveRouteManager setCallback(RouteCallback callback) {
        this.callback = callback;
        return this;
    }

    public void clearRoute() {
        if (routeOverlay != null) {
            routeOverlay.zoomToRoute();
        }
    }

    public void searchDriveRoute(AMap aMap, LatLonPoint startLatLng, LatLonPoint endLatLng, int routeMode) {
        this.aMap = aMap;
        this.routeMode = routeMode;
        // A new RouteSearch is built for each call and bound to this listener; the call returns at
        // once and the result arrives later in onDriveRouteSearched.
        RouteSearch routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(this);
        RouteSearch.FromAndTo fromAndTol = new RouteSearch.FromAndTo(startLatLng, endLatLng);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTol, 0, null, null, "");//第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式。第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        routeSearch.calculateDriveRouteAsyn(query);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // Only result code 1000 is handled; any other code, or a result with no paths, ends with
        // no callback and no event.
        if (rCode == 1000) {
            if (result != null && result.getPaths() != null && !result.getPaths().isEmpty()) {
                List<DriveStep> steps = result.getPaths().get(0).getSteps();
                if (aMap != null) {
                    routeOverlay = new RouteOverlay(aMap, context, result.getPaths().get(0), result.getStartPos(),
                        result.getTargetPos(), null);
                    routeOverlay.setTrafficEnabled(false);

                    // The mode picks how the route is drawn: 20 draws it without traffic, 21
                    // redraws it, and 22 draws it and zooms to fit. Any other mode builds the
                    // overlay but draws nothing, yet it still becomes lastRoute and the event is
                    // still posted.
                    if (routeMode == 20) {
                        routeOverlay.drawRouteWithoutTraffic();
                    } else if(routeMode == 21){
                        routeOverlay.redrawRoute();
                    } else if(routeMode == 22){
                        routeOverlay.drawRoute();
                        routeOverlay.zoomToRoute();
                    }

                    // The old overlay is cleared only after the new one is drawn, so the previous
                    // route stays visible until the new one is on the map.
                    if(lastRoute != null){
                        lastRoute.clearOverlay();
                    }
                    lastRoute = routeOverlay;

                    // Step durations are in seconds, and the sum becomes minutes plus one; steps
                    // of 600 and 330 seconds give 930 / 60 + 1 = 16.5.
                    float second = 0;
                    for (int i = 0; i < steps.size(); i++) {
                        second += steps.get(i).getDuration();
                    }
                    CarEvent event = new CarEvent();
                    event.setCode(routeMode);
                    event.setData(second / 60 + 1);
                    EventBus.getDefault().post(event);
                } else {
                    // Each point is written as "longitude,latitude", with ";" between points
                    // inside a step and between steps, so steps holding A,B and C yield
                    // "lngA,latA;lngB,latB;lngC,latC".
                    StringBuilder tracelist = new StringBuilder();
                    for (int i = 0; i < steps.size(); i++) {
                        List<LatLonPoint> tempPoints = steps.get(i).getPolyline();
                        for (int j = 0; j < tempPoints.size(); j++) {
                            tracelist.append(tempPoints.get(j).getLongitude()).append(",").append
                                (tempPoints.get(j).getLatitude());
                            if (j != tempPoints.size() - 1) {
                                tracelist.append(";");
                            }
                        }

                        if (i != steps.size() - 1) {
                            tracelist.append(";");
                        }
                    }

                    float time = result.getPaths().get(0).getDuration();
                    float total = result.getPaths().get(0).getDistance();
                    // Metres become kilometres rounded to two places; Locale.US keeps the decimal
                    // separator a dot, because Float.parseFloat would throw on a comma. For
                    // example, 12340 metres gives "12.34". The duration uses the path's own total,
                    // with the same minutes-plus-one rule.
                    DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    callback.onRouteResult(Float.parseFloat(decimalFormat.format(total / 1000)), tracelist.toString(),
                        time / 60 + 1);
                }
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {

    }
}
