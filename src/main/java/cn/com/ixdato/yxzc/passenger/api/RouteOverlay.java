/*
 * Draws a driving route on an AMap with start and end markers and optional colouring of each
 * traffic segment. Each draw method flattens the DrivePath steps into pathPoints and tmcList. It
 * builds one plain polyline from start through every step point to end. It then draws that plain
 * line, or, when traffic is enabled and TMC data exists, splits pathPoints into coloured pieces by
 * TMC distance. Polylines build up in the polylines list across draws until clearOverlay removes
 * them, and zoomToRoute fits the camera around the start, end, via points and the drawn path.
 */
package cn.com.ixdato.yxzc.passenger.api;

import android.content.Context;
import android.graphics.Color;

import cn.com.ixdato.yxzc.passenger.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.cynemex.library.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class RouteOverlay {
    private AMap aMap;
    private Context context;
    /**
     * Holds step points only, without start and end; the draw methods fill it, and
     * drawTrafficPolyline and buildBounds read it.
     */
    private List<LatLng> pathPoints;
    private DrivePath drivePath;
    private PolylineOptions polylineOptions;
    /**
     * Holds the traffic segments of all steps in route order; their distances are consumed along
     * pathPoints one after another.
     */
    private List<TMC> tmcList;
    /**
     * Read by all three draw methods to choose between traffic colouring and the plain line.
     */
    private boolean trafficEnabled = true;
    private Marker startMarker;
    private Marker endMarker;
    private List<LatLonPoint> viaPoints;
    protected List<Marker> markers = new ArrayList<Marker>();
    protected List<Polyline> polylines = new ArrayList<Polyline>();
    protected LatLng startPoint;
    protected LatLng endPoint;
    private List<Marker> extraMarkers = new ArrayList<Marker>();
    private float lineWidth = 17;
    protected boolean visible = true;

    /**
     * Start and end are converted once here; passedPonts are kept as given and only widen the zoom
     * bounds.
     */
    public RouteOverlay(AMap amap, Context context, DrivePath path, LatLonPoint start, LatLonPoint end,
                             List<LatLonPoint> passedPonts) {
        this.aMap = amap;
        drivePath = path;
        this.context = context;
        startPoint = MapLocationHelper.toLatLng(start);
        endPoint = MapLocationHelper.toLatLng(end);
        viaPoints = passedPonts;
    }

    /**
     * 计算a到b连线上距a指定距离的点
     */
    private LatLng interpolate(LatLng a, LatLng b, double dis) {
        // Interpolates linearly in latitude and longitude, scaled by the line distance. For
        // example, dis 30 on a 120 m segment gives ratio 0.25, a quarter of the way from a to b.
        double ratio = dis / AMapUtils.calculateLineDistance(a, b);
        return new LatLng(a.latitude + ratio * (b.latitude - a.latitude), a.longitude + ratio
                * (b.longitude - a.longitude));
    }

    /**
     * LatLonPoint to LatLng
     */
    private LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    private void addPolyline(PolylineOptions polylineOptions) {
        if (polylineOptions == null) {
            return;
        }
        // Only lines the map actually returned are tracked, so clearOverlay can remove them.
        Polyline polyline = aMap.addPolyline(polylineOptions);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    /**
     * 重置polyline
     */
    private void initPolylineOptions() {
        // Fresh options are needed because every draw appends all points again.
        polylineOptions = null;
        polylineOptions = new PolylineOptions();
        polylineOptions.color(routeColor()).width(lineWidth);
    }

    /**
     * 绘制路线
     */
    private void drawPolyline() {
        addPolyline(polylineOptions);
    }

    /**
     * 画路线
     *
     * @param list TMC序列
     */

    private void drawTrafficPolyline(List<TMC> list) {
        // Without a map, path points or TMC data, nothing is drawn.
        if (aMap == null) {
            return;
        }
        if (pathPoints == null || pathPoints.size() <= 0) {
            return;
        }
        if (list == null || list.size() <= 0) {
            return;
        }
        int tmcSize=list.size();
        LatLng startLatLng = pathPoints.get(0);
        LatLng endLatLng = pathPoints.get(pathPoints.size() - 1);
        List<LatLng> tmcPathPoints = new ArrayList<LatLng>();
        // Dashed connectors join the exact start and end points to the first and last step points,
        // which can differ from them.
        addPolyline(new PolylineOptions().add(startPoint, startLatLng).setDottedLine(true));
        addPolyline(new PolylineOptions().add(endLatLng, endPoint).setDottedLine(true));
        double tmcSec = 0;
        int i = 0;
        // Walks the path, collecting tmcPathPoints for the current TMC until its distance is
        // covered. i indexes the TMC, j the path point, and startLatLng is the last point
        // collected.
        for (int j = 0; j < pathPoints.size(); j++) {
            if (i >= tmcSize) {
                break;
            }
            TMC tmc = list.get(i);
            LatLng cur=pathPoints.get(j);
            // tmcSec sums the distance covered inside the current TMC.
            double disTemp = AMapUtils.calculateLineDistance(startLatLng, cur);
            tmcSec += disTemp;
            // An overshoot of more than 1 m splits the leg. With a 100 m TMC and a 150 m leg,
            // tmcSec is 150, so the cut goes 150 - 50 = 100 m from startLatLng. j-- then revisits
            // cur, so the remaining 50 m counts toward the next TMC.
            if (tmcSec > tmc.getDistance()+1) {
                startLatLng = interpolate(startLatLng, cur,disTemp- (tmcSec - tmc.getDistance()));
                tmcPathPoints.add(startLatLng);
                j--;
            }
            else{
                tmcPathPoints.add(cur);
                startLatLng=cur;
            }
            // Keeps collecting while this TMC is short of its distance; reaching the last path
            // point always closes the piece.
            if (tmcSec < tmc.getDistance() && j != pathPoints.size() - 1) {
                continue;
            }
            // The last TMC takes every remaining path point, so the coloured line reaches the end
            // of the path.
            if (i == tmcSize- 1 && j < pathPoints.size() - 1) {
                for (int k = j + 1; k < pathPoints.size(); k++) {
                    tmcPathPoints.add(pathPoints.get(k));
                }
            }
            i++;

            // Each recognised status string gets its own colour; any other status uses the default
            // colour in the last branch.
            if (tmc.getStatus().equals("畅通")) {
                addPolyline(new PolylineOptions().addAll(tmcPathPoints).width(lineWidth).color(Color.GREEN));

            }
            else if (tmc.getStatus().equals("缓行")) {

                addPolyline(new PolylineOptions().addAll(tmcPathPoints).width(lineWidth).color(Color.YELLOW));
            }
            else if (tmc.getStatus().equals("拥堵")) {
                addPolyline(new PolylineOptions().addAll(tmcPathPoints).width(lineWidth).color(Color.RED));

            }
            else if (tmc.getStatus().equals("严重拥堵")) {
                addPolyline(new PolylineOptions().addAll(tmcPathPoints).width(lineWidth).color(Color.parseColor("#990033")));
            }
            else {
                addPolyline(new PolylineOptions().addAll(tmcPathPoints).width(lineWidth).color(Color.parseColor("#537edc")));
            }
            // The next piece starts where this one ended, so consecutive pieces share a point and
            // join without gaps.
            tmcPathPoints.clear();
            tmcPathPoints.add(startLatLng);
            tmcSec = 0d;
            // At the last path point, a dashed line joins it to endPoint and the walk stops.
            if (j == pathPoints.size() - 1) {
                addPolyline(new PolylineOptions().add(cur, endPoint).setDottedLine(true));
                break;
            }
        }
    }

    /**
     * 开始终点位置图标
     */
    private BitmapDescriptor startIcon() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.map_location_start);
    }


    private BitmapDescriptor endIcon() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.map_location_end);
    }

    /**
     * 路线颜色
     */
    private int routeColor() {
        return Color.parseColor("#00b5e6");
    }

    /**
     * initPolylineOptions runs before the guards, so an early return still leaves empty options.
     * Old start and end markers are removed and recreated, and any Throwable during drawing is
     * printed and swallowed.
     */
    public void drawRoute() {
        initPolylineOptions();
        try {
            if (aMap == null) {
                return;
            }
            if (lineWidth == 0) {
                return;
            }

            if (drivePath == null) {
                return;
            }

            pathPoints = new ArrayList<LatLng>();
            tmcList = new ArrayList<TMC>();
            List<DriveStep> drivePaths = drivePath.getSteps();
            polylineOptions.add(startPoint);
            for (DriveStep step : drivePaths) {
                List<LatLonPoint> stepPoints = step.getPolyline();
                List<TMC> tmcInfo = step.getTMCs();
                tmcList.addAll(tmcInfo);
                for (LatLonPoint latlonPoint : stepPoints) {
                    polylineOptions.add(toLatLng(latlonPoint));
                    pathPoints.add(toLatLng(latlonPoint));
                }
            }

            polylineOptions.add(endPoint);
            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;
            }
            if (endMarker != null) {
                endMarker.remove();
                endMarker = null;
            }

            addMarkers();

            // Traffic colouring is used only when it is enabled and at least one step reported TMC
            // data; otherwise the single plain polyline is drawn.
            if (trafficEnabled && tmcList.size() > 0) {
                drawTrafficPolyline(tmcList);
            }
            else {
                drawPolyline();
            }

        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 设置是否显示交通信息
     */

    public void setTrafficEnabled(boolean traffic) {
        this.trafficEnabled = traffic;
    }

    /**
     * 隐藏起点和终点
     */
    public void drawRouteWithoutTraffic() {
        // Does the same work as drawRoute but never calls addMarkers, so existing start and end
        // markers are removed and not replaced; traffic colouring still follows trafficEnabled.
        initPolylineOptions();
        try {

            if (aMap == null) {
                return;
            }

            if (lineWidth == 0) {
                return;
            }

            if (drivePath == null) {
                return;
            }

            pathPoints = new ArrayList<LatLng>();
            tmcList = new ArrayList<TMC>();
            List<DriveStep> drivePaths = drivePath.getSteps();
            polylineOptions.add(startPoint);
            for (DriveStep step : drivePaths) {
                List<LatLonPoint> stepPoints = step.getPolyline();
                List<TMC> tmcInfo = step.getTMCs();
                tmcList.addAll(tmcInfo);
                for (LatLonPoint latlonPoint : stepPoints) {
                    polylineOptions.add(toLatLng(latlonPoint));
                    pathPoints.add(toLatLng(latlonPoint));
                }
            }

            polylineOptions.add(endPoint);
            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;
            }
            if (endMarker != null) {
                endMarker.remove();
                endMarker = null;
            }

            if (trafficEnabled && tmcList.size() > 0) {
                drawTrafficPolyline(tmcList);
            }
            else {
                drawPolyline();
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 清除之前的起点Marker重新刷新
     */
    public void redrawRoute() {
        // Removes the old end marker, adds both markers, then removes the newly added start
        // marker, so only the end marker remains on the map.
        initPolylineOptions();
        try {
            if (aMap == null) {
                return;
            }
            if (lineWidth == 0) {
                return;
            }

            if (drivePath == null) {
                return;
            }

            pathPoints = new ArrayList<LatLng>();
            tmcList = new ArrayList<TMC>();
            List<DriveStep> drivePaths = drivePath.getSteps();
            polylineOptions.add(startPoint);
            for (DriveStep step : drivePaths) {
                List<LatLonPoint> stepPoints = step.getPolyline();
                List<TMC> tmcInfo = step.getTMCs();
                tmcList.addAll(tmcInfo);
                for (LatLonPoint latlonPoint : stepPoints) {
                    polylineOptions.add(toLatLng(latlonPoint));
                    pathPoints.add(toLatLng(latlonPoint));
                }
            }

            polylineOptions.add(endPoint);
            if (endMarker != null) {
                endMarker.remove();
                endMarker = null;
            }
            addMarkers();

            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;
            }

            if (trafficEnabled && tmcList.size() > 0) {
                drawTrafficPolyline(tmcList);
            }
            else {
                drawPolyline();
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void addMarkers() {
        // Overwrites the startMarker and endMarker fields with newly added markers.
        startMarker=aMap.addMarker(new MarkerOptions().position(startPoint).icon(startIcon()));
        endMarker=aMap.addMarker(new MarkerOptions().position(endPoint).icon(endIcon()));
    }

    /**
     * 获取区域范围
     */
    private LatLngBounds buildBounds() {
        // Includes start, end and every via point, plus every path point once a draw method has
        // run; before that, pathPoints is null and only the others count.
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(startPoint.latitude,startPoint.longitude));
        b.include(new LatLng(endPoint.latitude,endPoint.longitude));
        if (viaPoints != null && viaPoints.size() > 0) {
            for (int i = 0; i < viaPoints.size(); i++) {
                b.include(new LatLng(viaPoints.get(i).getLatitude(), viaPoints.get(i).getLongitude()));
            }
        }

        if (pathPoints != null && pathPoints.size() > 0) {
            for (int i = 0; i < pathPoints.size(); i++) {
                b.include(new LatLng(pathPoints.get(i).latitude,pathPoints.get(i).longitude));
            }
        }
        return b.build();
    }

    /**
     * 放大到整个路线范围
     */
    public void zoomToRoute() {
        if (startPoint == null || aMap == null) {
            return;
        }
        try {
            LatLngBounds bounds = buildBounds();
            // Padding is 80 dp converted to pixels, applied around the bounds.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, DensityUtil.dpToPx(80,context)));
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 清除覆盖物
     */
    public void clearOverlay() {
        // Removes every tracked marker and polyline from the map; only extraMarkers is emptied,
        // while the other lists and fields keep their references.
        try {
            if (startMarker != null) {
                startMarker.remove();
            }

            if (endMarker != null) {
                endMarker.remove();
            }

            for (Marker marker : markers) {
                marker.remove();
            }

            for (Polyline line : polylines) {
                line.remove();
            }
            if (extraMarkers != null && extraMarkers.size() > 0) {
                for (int i = 0; i < extraMarkers.size(); i++) {
                    extraMarkers.get(i).remove();
                }
                this.extraMarkers.clear();
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private boolean enabled = true;
}
