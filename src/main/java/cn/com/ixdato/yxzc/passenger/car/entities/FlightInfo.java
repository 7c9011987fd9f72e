/*
 * Holds one flight's number, scheduled departure and arrival times, terminal, an address and its
 * coordinates, and extends LitePal's DataSupport so it can be stored in the local database. Times
 * are kept as strings with no parsing or format check.
 */
package cn.com.ixdato.yxzc.passenger.car.entities;

import org.litepal.crud.DataSupport;

public class FlightInfo extends DataSupport {
    private String flight;
    /**
     * Field names are all lower case, so accessors capitalize only the first letter, as in
     * getScheduledeparturetime.
     */
    private String scheduledeparturetime;
    private String schedulearrivaltime;
    /**
     * lng and lat default to 0.0, so an unset location reads as 0.0, 0.0 rather than as missing.
     */
    private double lng;
    private double lat;
    private String address;
    private String terminal;

    public String getAddress() {
        return address;
    }

    public String getFlight() {
        return flight;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getSchedulearrivaltime() {
        return schedulearrivaltime;
    }

    public String getScheduledeparturetime() {
        return scheduledeparturetime;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFlight(String flight) {
        this.flight = flight;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setSchedulearrivaltime(String schedulearrivaltime) {
        this.schedulearrivaltime = schedulearrivaltime;
    }

    public void setScheduledeparturetime(String scheduledeparturetime) {
        this.scheduledeparturetime = scheduledeparturetime;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }
}
