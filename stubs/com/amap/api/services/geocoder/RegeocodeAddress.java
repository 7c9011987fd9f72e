package com.amap.api.services.geocoder;

/** Stand-in for AMap's RegeocodeAddress (the AMap SDK is not served by the registries here). */
public class RegeocodeAddress {
    /**
     * Only five address parts are kept, while AMap's class also gives roads, places and area
     * codes.
     */
    private final String formatAddress, province, city, district, township;

    RegeocodeAddress(String formatAddress, String province, String city, String district, String township) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.district = district;
        this.township = township;
    }

    public String getFormatAddress() {
        return formatAddress;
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

    public String getTownship() {
        return township;
    }
}
