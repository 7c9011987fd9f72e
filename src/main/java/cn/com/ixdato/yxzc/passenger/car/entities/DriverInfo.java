/*
 * Carries one driver's record: account and device details, score and counters, current
 * coordinates, the linked order and car, and a list of CostItemsInfo entries. It implements
 * Parcelable for passing between Android components and Serializable for Java serialization. The
 * Parcel constructor and writeToParcel walk the fields in one fixed sequence, moving each value
 * with the matching read and write call, so the two methods must always be changed together.
 * Getters and setters only read and assign; string fields such as balance and createTime are never
 * parsed here.
 */
package cn.com.ixdato.yxzc.passenger.car.entities;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.ixdato.yxzc.passenger.order.entities.CostItemsInfo;

import java.io.Serializable;
import java.util.List;

public class DriverInfo implements Parcelable, Serializable {
    /**存储各种信息*/
    private int isWork,status,deviceType,isFirstLogin;
    private double avgScore;
    /**
     * All these strings stay null until set or read from a Parcel; writeString and readString
     * carry null through, so a null value survives a round trip.
     */
    private String uuid,userName,idCard,password,face,mobile,carUuid,teamUuid,companyUuid,
            abortTime,abortRemark,tokenId,balance,lastLogin,pushId,deviceToken,deviceVersion,
            appVersion,createTime,creator,updateTime;
    private int levelType,serviceNums,isShowEnt;
    /**
     * Held as a long rather than a string, unlike the other time-named fields, so the Parcel code
     * moves it with writeLong and readLong.
     */
    private long lastServiceTime;
    private double currentLng,currentLat;
    private String orderUuid;
    private String carNo,carColor,brandName;
    /**
     * Stays null until set; the Parcel round trip keeps null as null because writeTypedList writes
     * -1 for a null list and createTypedArrayList returns null on -1.
     */
    private List<CostItemsInfo> costItems;
    private int totalNum,successNum,allowAssignOtherDriver;

    /**
     * Leaves the ints and the long at 0, the doubles at 0.0 and every reference field, including
     * costItems, null.
     */
    public DriverInfo() {
    }


    /**
     * Rebuilds a driver in the exact order writeToParcel used: four ints, avgScore, twenty-one
     * strings from uuid to updateTime, three ints, the long, longitude then latitude, four
     * strings, the cost-item list and three final ints. For example, if a new int were written
     * after isWork but not read here, status would receive it and every later value would shift by
     * one slot.
     */
    protected DriverInfo(Parcel in) {
        isWork = in.readInt();
        status = in.readInt();
        deviceType = in.readInt();
        isFirstLogin = in.readInt();
        avgScore = in.readDouble();
        uuid = in.readString();
        userName = in.readString();
        idCard = in.readString();
        password = in.readString();
        face = in.readString();
        mobile = in.readString();
        carUuid = in.readString();
        teamUuid = in.readString();
        companyUuid = in.readString();
        abortTime = in.readString();
        abortRemark = in.readString();
        tokenId = in.readString();
        balance = in.readString();
        lastLogin = in.readString();
        pushId = in.readString();
        deviceToken = in.readString();
        deviceVersion = in.readString();
        appVersion = in.readString();
        createTime = in.readString();
        creator = in.readString();
        updateTime = in.readString();
        levelType = in.readInt();
        serviceNums = in.readInt();
        isShowEnt = in.readInt();
        lastServiceTime = in.readLong();
        currentLng = in.readDouble();
        currentLat = in.readDouble();
        orderUuid = in.readString();
        carNo = in.readString();
        carColor = in.readString();
        brandName = in.readString();
        // Needs CostItemsInfo.CREATOR to rebuild each element; the result is a new ArrayList, not
        // the list object that was written.
        costItems = in.createTypedArrayList(CostItemsInfo.CREATOR);
        totalNum = in.readInt();
        successNum = in.readInt();
        allowAssignOtherDriver = in.readInt();
    }

    /**
     * Used by Android to restore a DriverInfo from a Parcel; newArray returns an array of the
     * given length with every slot null.
     */
    public static final Creator<DriverInfo> CREATOR = new Creator<DriverInfo>() {
        @Override
        public DriverInfo createFromParcel(Parcel in) {
            return new DriverInfo(in);
        }

        @Override
        public DriverInfo[] newArray(int size) {
            return new DriverInfo[size];
        }
    };

    public String getAbortRemark() {
        return abortRemark;
    }

    public String getAbortTime() {
        return abortTime;
    }

    public int getAllowAssignOtherDriver() {
        return allowAssignOtherDriver;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public double getAvgScore() {
        return avgScore;
    }

    public String getBalance() {
        return balance;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCarColor() {
        return carColor;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarUuid() {
        return carUuid;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * driver's costItems.
     */
    public List<CostItemsInfo> getCostItems() {
        return costItems;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public double getCurrentLat() {
        return currentLat;
    }

    public double getCurrentLng() {
        return currentLng;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getFace() {
        return face;
    }

    public String getIdCard() {
        return idCard;
    }

    public int getIsFirstLogin() {
        return isFirstLogin;
    }

    public int getIsShowEnt() {
        return isShowEnt;
    }

    public int getIsWork() {
        return isWork;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public long getLastServiceTime() {
        return lastServiceTime;
    }

    public int getLevelType() {
        return levelType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getPassword() {
        return password;
    }

    public String getPushId() {
        return pushId;
    }

    public int getServiceNums() {
        return serviceNums;
    }

    public int getStatus() {
        return status;
    }

    public int getSuccessNum() {
        return successNum;
    }

    public String getTeamUuid() {
        return teamUuid;
    }

    public String getTokenId() {
        return tokenId;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAbortRemark(String abortRemark) {
        this.abortRemark = abortRemark;
    }

    public void setAbortTime(String abortTime) {
        this.abortTime = abortTime;
    }

    public void setAllowAssignOtherDriver(int allowAssignOtherDriver) {
        this.allowAssignOtherDriver = allowAssignOtherDriver;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAvgScore(double avgScore) {
        this.avgScore = avgScore;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    /**
     * Keeps the caller's list reference rather than a copy; later changes the caller makes to that
     * list show up here.
     */
    public void setCostItems(List<CostItemsInfo> costItems) {
        this.costItems = costItems;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCurrentLat(double currentLat) {
        this.currentLat = currentLat;
    }

    public void setCurrentLng(double currentLng) {
        this.currentLng = currentLng;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIsFirstLogin(int isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public void setIsShowEnt(int isShowEnt) {
        this.isShowEnt = isShowEnt;
    }

    public void setIsWork(int isWork) {
        this.isWork = isWork;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setLastServiceTime(long lastServiceTime) {
        this.lastServiceTime = lastServiceTime;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setServiceNums(int serviceNums) {
        this.serviceNums = serviceNums;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccessNum(int successNum) {
        this.successNum = successNum;
    }

    public void setTeamUuid(String teamUuid) {
        this.teamUuid = teamUuid;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns 0 since no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isWork);
        dest.writeInt(status);
        dest.writeInt(deviceType);
        dest.writeInt(isFirstLogin);
        dest.writeDouble(avgScore);
        // Twenty-one strings follow, uuid through updateTime; each may be null.
        dest.writeString(uuid);
        dest.writeString(userName);
        dest.writeString(idCard);
        dest.writeString(password);
        dest.writeString(face);
        dest.writeString(mobile);
        dest.writeString(carUuid);
        dest.writeString(teamUuid);
        dest.writeString(companyUuid);
        dest.writeString(abortTime);
        dest.writeString(abortRemark);
        dest.writeString(tokenId);
        dest.writeString(balance);
        dest.writeString(lastLogin);
        dest.writeString(pushId);
        dest.writeString(deviceToken);
        dest.writeString(deviceVersion);
        dest.writeString(appVersion);
        dest.writeString(createTime);
        dest.writeString(creator);
        dest.writeString(updateTime);
        dest.writeInt(levelType);
        dest.writeInt(serviceNums);
        dest.writeInt(isShowEnt);
        // Written as a long to match readLong in the constructor.
        dest.writeLong(lastServiceTime);
        // Longitude is written before latitude, matching the constructor; swapping only one side
        // would silently exchange the two coordinates.
        dest.writeDouble(currentLng);
        dest.writeDouble(currentLat);
        dest.writeString(orderUuid);
        dest.writeString(carNo);
        dest.writeString(carColor);
        dest.writeString(brandName);
        // Writes the element count and then each CostItemsInfo through its own writeToParcel, or
        // -1 when costItems is null.
        dest.writeTypedList(costItems);
        // These three ints come after the list, so the list must be read in full before they line
        // up.
        dest.writeInt(totalNum);
        dest.writeInt(successNum);
        dest.writeInt(allowAssignOtherDriver);
    }
}
