package com.amap.api.location;

import android.location.Location;

/** Stand-in for AMap's AMapLocation (the AMap SDK is not served by the registries here): a fix with its error code and address parts. */
public class AMapLocation extends Location {
    private int errorCode;
    private String province;
    private String city;
    private String district;

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    void setAddress(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }
}
