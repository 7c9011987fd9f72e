/*
 * Holds one entry of the list that CoverPresenter passes to onCoversLoaded after a
 * getNearbyDrivers request. It is a plain mutable holder: setters store values unchanged and
 * getters return them, with no range checks or derived values.
 */
package cn.com.ixdato.yxzc.passenger.home.entities;

public class CoverInfo {
    /**
     * Unset numeric fields read as 0.0 and unset strings as null, so a missing coordinate, angle
     * or fee cannot be told from a real zero without other context.
     */
    private double currentAngle;
    private double currentLat;
    private double currentLng;
    private double currentMileage;
    private double fee;
    private String orderUuid;
    private String userName;
    private String uuid;

    public double getCurrentAngle() {
        return this.currentAngle;
    }

    public double getCurrentLat() {
        return this.currentLat;
    }

    public double getCurrentLng() {
        return this.currentLng;
    }

    public double getCurrentMileage() {
        return this.currentMileage;
    }

    public double getFee() {
        return this.fee;
    }

    public String getOrderUuid() {
        return this.orderUuid;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setCurrentAngle(double currentAngle) {
        this.currentAngle = currentAngle;
    }

    public void setCurrentLat(double currentLat) {
        this.currentLat = currentLat;
    }

    public void setCurrentLng(double currentLng) {
        this.currentLng = currentLng;
    }

    public void setCurrentMileage(double currentMileage) {
        this.currentMileage = currentMileage;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
