package com.amap.api.services.route;

/** Stand-in for AMap's TMC (the AMap SDK is not served by the registries here): traffic on a stretch of a step. */
public class TMC {
    private final int distance;
    private final String status;

    TMC(int distance, String status) {
        this.distance = distance;
        this.status = status;
    }

    public int getDistance() {
        return distance;
    }

    public String getStatus() {
        return status;
    }
}
