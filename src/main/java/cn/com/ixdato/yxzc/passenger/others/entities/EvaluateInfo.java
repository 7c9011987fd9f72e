/*
 * Holds one evaluation record as plain fields, each with a getter and a setter. No method checks,
 * converts or derives anything, so a value always reads back exactly as it was last set. Until
 * set, numbers read as 0 and strings as null.
 */
package cn.com.ixdato.yxzc.passenger.others.entities;

public class EvaluateInfo {
    /**
     * Kept as a long. This class never turns it into a date.
     */
    private long createTime;
    private String creator;
    private String driverUuid;
    private String evaluateContent;
    /**
     * A bare int. Nothing here limits its range, so any bounds must be checked by the caller.
     */
    private int evaluateScore;
    /**
     * Held as one String. This class does not split or parse it.
     */
    private String evaluateTag;
    private String orderUuid;
    private String passengerMobile;
    private String passengerName;
    private String passengerUuid;
    /**
     * The record's own identifier, kept apart from the order, driver and passenger identifiers
     * above.
     */
    private String uuid;

    public long getCreateTime() {
        return this.createTime;
    }

    public String getCreator() {
        return this.creator;
    }

    public String getDriverUuid() {
        return this.driverUuid;
    }

    public String getEvaluateContent() {
        return this.evaluateContent;
    }

    public int getEvaluateScore() {
        return this.evaluateScore;
    }

    public String getEvaluateTag() {
        return this.evaluateTag;
    }

    public String getOrderUuid() {
        return this.orderUuid;
    }

    public String getPassengerMobile() {
        return this.passengerMobile;
    }

    public String getPassengerName() {
        return this.passengerName;
    }

    public String getPassengerUuid() {
        return this.passengerUuid;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    /**
     * Stores the score without checks. A negative or very large value is kept as given.
     */
    public void setEvaluateScore(int evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public void setEvaluateTag(String evaluateTag) {
        this.evaluateTag = evaluateTag;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setPassengerMobile(String passengerMobile) {
        this.passengerMobile = passengerMobile;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPassengerUuid(String passengerUuid) {
        this.passengerUuid = passengerUuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
