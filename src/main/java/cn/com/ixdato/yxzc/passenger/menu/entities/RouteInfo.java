/*
 * Serializable record of one trip order, filled from the route-list response and handed by
 * RouteTask to its listener inside a list. It holds no logic: every field has a plain getter and
 * setter. Each field is a primitive or a String, so the whole object goes through Java
 * serialization without extra work. Times differ in type: createTime and deparTime are long
 * values, while updateTime is kept as a String, so code that compares them must convert one side
 * first.
 */
package cn.com.ixdato.yxzc.passenger.menu.entities;

import java.io.Serializable;

public class RouteInfo implements Serializable{
    private int acceptType;
    /**
     * actualFare, payFare and planFare are doubles, so arithmetic on them can pick up binary
     * rounding error; for example 0.1 + 0.2 gives 0.30000000000000004, so round before showing or
     * comparing amounts.
     */
    private double actualFare;
    private String actualPassengeMobile;
    private String actualPassengeName;
    /**
     * actualTrip and planTrip are also doubles and carry the same rounding caveat as the fares
     * when they are summed or compared for equality.
     */
    private double actualTrip;
    private String cancelReason;
    private String carTypeUuid;
    /**
     * Held as a long number, unlike updateTime, which is a String; sorting records by creation can
     * compare these values directly.
     */
    private long createTime;
    private String creator;
    private long deparTime;
    private String destAddress;
    private String destCity;
    /**
     * Each end of the trip is stored as two separate doubles, with destLat and destLng here and
     * originLat and originLng below; a pair that was never set reads as 0.0, 0.0, which is a real
     * point, so an unset position can't be told apart from that spot by its value alone.
     */
    private double destLat;
    private double destLng;
    private String driverUuid;
    private String flightNum;
    /**
     * isBilled, mainStatus, orderSource and orderType are raw ints with no constants defined in
     * this class, so the values they may take are decided by calling code and the server, and an
     * unset field reads as 0, Java's default.
     */
    private int isBilled;
    private int mainStatus;
    private int orderSource;
    private int orderType;
    private String originAddress;
    private String originCity;
    private double originLat;
    private double originLng;
    private String passengeUuid;
    private double payFare;
    private double planFare;
    private double planTrip;
    private String remark;
    /**
     * servicePrice is a String, unlike the double fares, so it must be parsed, with null and
     * non-numeric text handled, before any arithmetic.
     */
    private String serviceNames;
    private String servicePrice;
    /**
     * subStatus is another raw int with no meaning given here; code that branches on it should
     * read it together with mainStatus as the server sends them.
     */
    private int subStatus;
    private String tripPic;
    private String updateTime;
    /**
     * Identifier of this record as text; driverUuid, passengeUuid and carTypeUuid above are also
     * plain Strings, and none of them is checked for format or null.
     */
    private String uuid;

    /**
     * The getters below only return the matching field, with no checks or conversion, so null
     * Strings and 0 numbers reach callers unchanged.
     */
    public int getAcceptType() {
        return acceptType;
    }

    public double getActualFare() {
        return actualFare;
    }

    public String getActualPassengeMobile() {
        return actualPassengeMobile;
    }

    public String getActualPassengeName() {
        return actualPassengeName;
    }

    public double getActualTrip() {
        return actualTrip;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCarTypeUuid() {
        return carTypeUuid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public long getDeparTime() {
        return deparTime;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public String getDestCity() {
        return destCity;
    }

    public double getDestLat() {
        return destLat;
    }

    public double getDestLng() {
        return destLng;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public String getFlightNum() {
        return flightNum;
    }

    public int getIsBilled() {
        return isBilled;
    }

    public int getMainStatus() {
        return mainStatus;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public String getOriginCity() {
        return originCity;
    }

    public double getOriginLat() {
        return originLat;
    }

    public double getOriginLng() {
        return originLng;
    }

    public String getPassengeUuid() {
        return passengeUuid;
    }

    public double getPayFare() {
        return payFare;
    }

    public double getPlanFare() {
        return planFare;
    }

    public double getPlanTrip() {
        return planTrip;
    }

    public String getRemark() {
        return remark;
    }

    public String getServiceNames() {
        return serviceNames;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public String getTripPic() {
        return tripPic;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * The setters accept any value, including null and negative numbers, and nothing makes related
     * fields such as a latitude and its longitude change together.
     */
    public void setAcceptType(int acceptType) {
        this.acceptType = acceptType;
    }

    public void setActualFare(double actualFare) {
        this.actualFare = actualFare;
    }

    public void setActualPassengeMobile(String actualPassengeMobile) {
        this.actualPassengeMobile = actualPassengeMobile;
    }

    public void setActualPassengeName(String actualPassengeName) {
        this.actualPassengeName = actualPassengeName;
    }

    public void setActualTrip(double actualTrip) {
        this.actualTrip = actualTrip;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCarTypeUuid(String carTypeUuid) {
        this.carTypeUuid = carTypeUuid;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDeparTime(long deparTime) {
        this.deparTime = deparTime;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public void setDestLat(double destLat) {
        this.destLat = destLat;
    }

    public void setDestLng(double destLng) {
        this.destLng = destLng;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public void setFlightNum(String flightNum) {
        this.flightNum = flightNum;
    }

    public void setIsBilled(int isBilled) {
        this.isBilled = isBilled;
    }

    public void setMainStatus(int mainStatus) {
        this.mainStatus = mainStatus;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public void setOriginLat(double originLat) {
        this.originLat = originLat;
    }

    public void setOriginLng(double originLng) {
        this.originLng = originLng;
    }

    public void setPassengeUuid(String passengeUuid) {
        this.passengeUuid = passengeUuid;
    }

    public void setPayFare(double payFare) {
        this.payFare = payFare;
    }

    public void setPlanFare(double planFare) {
        this.planFare = planFare;
    }

    public void setPlanTrip(double planTrip) {
        this.planTrip = planTrip;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceNames(String serviceNames) {
        this.serviceNames = serviceNames;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    public void setTripPic(String tripPic) {
        this.tripPic = tripPic;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
