package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** Stand-in for AMap's DriveRouteResult (the AMap SDK is not served by the registries here). */
public class DriveRouteResult {
    private final List<DrivePath> paths;
    private final LatLonPoint start;
    private final LatLonPoint target;

    DriveRouteResult(List<DrivePath> paths, LatLonPoint start, LatLonPoint target) {
        this.paths = paths;
        this.start = start;
        this.target = target;
    }

    public List<DrivePath> getPaths() {
        return paths;
    }

    public LatLonPoint getStartPos() {
        return start;
    }

    public LatLonPoint getTargetPos() {
        return target;
    }
}
