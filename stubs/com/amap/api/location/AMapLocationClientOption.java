package com.amap.api.location;

/** Stand-in for AMap's AMapLocationClientOption (the AMap SDK is not served by the registries here). */
public class AMapLocationClientOption {
    public enum AMapLocationMode {Hight_Accuracy, Battery_Saving, Device_Sensors}

    boolean onceLocation;
    long interval = 2000;
    boolean needAddress = true;

    /**
     * The mode is ignored, while in AMap it picks GPS, network or both.
     */
    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
