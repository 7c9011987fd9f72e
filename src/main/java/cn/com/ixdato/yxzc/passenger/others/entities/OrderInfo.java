/*
 * Holds one order as plain mutable fields, each with a getter and a setter. No method checks or
 * derives anything, so every value reads back exactly as it was last set. Until set, numbers read
 * as 0 and strings as null. Fares and trip lengths are doubles. Origin and destination are each a
 * pair of double coordinates. The type, source and status fields are bare ints whose values are
 * not defined in this class.
 */
package cn.com.ixdato.yxzc.passenger.others.entities;

public class OrderInfo {
    /**
     * A bare int code. No constants or checks here limit its values.
     */
    private int acceptType;
    /**
     * Fares are doubles, so 0.1 + 0.2 gives 0.30000000000000004. Round a fare before showing it or
     * comparing it.
     */
    private double actualFare;
    /**
     * The mobile number is a String, so leading zeros or a plus sign survive. A numeric type would
     * drop them.
     */
    private String actualPassengeMobile;
    private String actualPassengeName;
    /**
     * actualTrip and planTrip are separate doubles. Nothing here keeps one in step with the other.
     */
    private double actualTrip;
    /**
     * Stays null unless set. This class does not tie it to any status value.
     */
    private String cancelReason;
    private String carTypeUuid;
    /**
     * createTime and deparTime are longs, but updateTime is a String, so the three times cannot be
     * compared without a conversion first.
     */
    private long createTime;
    private String creator;
    private long deparTime;
    private String destAddress;
    private String destCity;
    /**
     * An unset coordinate pair reads as 0.0, 0.0. That is a real point, so the value alone cannot
     * show whether the point was ever set.
     */
    private double destLat;
    private double destLng;
    private String driverUuid;
    private String flightNum;
    /**
     * An int rather than a boolean. This class does not limit it to 0 and 1.
     */
    private int isBilled;
    /**
     * mainStatus and subStatus are independent ints. Setting one never changes the other.
     */
    private int mainStatus;
    private int orderSource;
    private int orderType;
    private String originAddress;
    private String originCity;
    private double originLat;
    private double originLng;
    private String passengeUuid;
    private double payFare;
    /**
     * planFare, payFare and actualFare are independent. No method keeps them consistent with one
     * another.
     */
    private double planFare;
    private double planTrip;
    /**
     * Both trip pictures are plain Strings, stored without being loaded or checked.
     */
    private String planTripPic;
    private int prepayType;
    private String remark;
    private String serviceNames;
    /**
     * servicePrice is a String, unlike the double fares. Any arithmetic on it needs parsing first,
     * and serviceNames is likewise one unsplit String.
     */
    private String servicePrice;
    private int subStatus;
    private String tripPic;
    private String updateTime;
    private String uuid;

    public int getAcceptType() {
        return this.acceptType;
    }

    public double getActualFare() {
        return this.actualFare;
    }

    public String getActualPassengeMobile() {
        return this.actualPassengeMobile;
    }

    public String getActualPassengeName() {
        return this.actualPassengeName;
    }

    public double getActualTrip() {
        return this.actualTrip;
    }

    public String getCancelReason() {
        return this.cancelReason;
    }

    public String getCarTypeUuid() {
        return this.carTypeUuid;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public String getCreator() {
        return this.creator;
    }

    public long getDeparTime() {
        return this.deparTime;
    }

    public String getDestAddress() {
        return this.destAddress;
    }

    public String getDestCity() {
        return this.destCity;
    }

    public double getDestLat() {
        return this.destLat;
    }

    public double getDestLng() {
        return this.destLng;
    }

    public String getDriverUuid() {
        return this.driverUuid;
    }

    public String getFlightNum() {
        return this.flightNum;
    }

    public int getIsBilled() {
        return this.isBilled;
    }

    public int getMainStatus() {
        return this.mainStatus;
    }

    public int getOrderSource() {
        return this.orderSource;
    }

    public int getOrderType() {
        return this.orderType;
    }

    public String getOriginAddress() {
        return this.originAddress;
    }

    public String getOriginCity() {
        return this.originCity;
    }

    public double getOriginLat() {
        return this.originLat;
    }

    public double getOriginLng() {
        return this.originLng;
    }

    public String getPassengeUuid() {
        return this.passengeUuid;
    }

    public double getPayFare() {
        return this.payFare;
    }

    public double getPlanFare() {
        return this.planFare;
    }

    public double getPlanTrip() {
        return this.planTrip;
    }

    public String getPlanTripPic() {
        return this.planTripPic;
    }

    public int getPrepayType() {
        return this.prepayType;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getServiceNames() {
        return this.serviceNames;
    }

    public String getServicePrice() {
        return this.servicePrice;
    }

    public int getSubStatus() {
        return this.subStatus;
    }

    public String getTripPic() {
        return this.tripPic;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getUuid() {
        return this.uuid;
    }

    /**
     * Every setter here stores its argument without validation, so the order of calls never
     * matters.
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

    public void setPlanTripPic(String planTripPic) {
        this.planTripPic = planTripPic;
    }

    public void setPrepayType(int prepayType) {
        this.prepayType = prepayType;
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
