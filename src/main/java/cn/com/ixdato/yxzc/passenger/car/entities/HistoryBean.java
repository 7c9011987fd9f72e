/*
 * Stores a place with a name, address, district and a latitude/longitude pair, extending LitePal's
 * DataSupport so entries can be saved to and read from the local database.
 */
package cn.com.ixdato.yxzc.passenger.car.entities;

import org.litepal.crud.DataSupport;

public class HistoryBean extends DataSupport {
    private String name;
    private String address;
    private String district;
    /**
     * Both coordinates default to 0.0 when not set; no range check is done, so values outside
     * -90..90 or -180..180 are stored as given.
     */
    private double latPoint;
    private double lonPoint;

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    public double getLatPoint() {
        return latPoint;
    }

    public double getLonPoint() {
        return lonPoint;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLatPoint(double latPoint) {
        this.latPoint = latPoint;
    }

    public void setLonPoint(double lonPoint) {
        this.lonPoint = lonPoint;
    }

    public void setName(String name) {
        this.name = name;
    }
}
