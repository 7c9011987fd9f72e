/*
 * Holds an order's fee breakdown and payment state: balance, total fee, coupon amount and name, a
 * nullable pending fee, enterprise-account display and sufficiency values, and a list of
 * CostItemsInfo lines. It implements Parcelable so the object can be passed between Android
 * components. writeToParcel flattens the fields, and the protected Parcel constructor, reached
 * through CREATOR, reads them back. A Parcel carries no field names, so the two must agree field
 * for field in both order and type. Apart from that, the class is a plain getter and setter bean.
 */
package cn.com.ixdato.yxzc.passenger.order.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CostInfo implements Parcelable{
    private double balance;
    private List<CostItemsInfo> costItems;
    private double couponMoney;
    private boolean isCancelPay;
    private double totalFee;
    private String couponName;
    private String orderUuid;
    /**
     * Boxed so that an absent value stays null rather than defaulting to 0.0; the parcel code
     * keeps that distinction.
     */
    private Double waitPayFee;

    /**
     * Stored and parcelled as an int rather than a boolean; the class attaches no meaning to
     * particular values.
     */
    private int isShowEnt;
    private String showEntBalance;
    private String entAvailableBalance;
    private boolean entBalanceIsEnough;
    private boolean limitIsEnough;
    private int levelType;

    private String userCouponUuid;
    private boolean isDebited;

    public CostInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: two ints, three doubles, the boxed fee,
     * five strings, four booleans, then the item list. A new field needs its read and write
     * inserted at the same position in both methods, or every later field is read from the wrong
     * bytes.
     */
    protected CostInfo(Parcel in) {
        levelType = in.readInt();
        isShowEnt = in.readInt();
        balance = in.readDouble();
        totalFee = in.readDouble();
        couponMoney = in.readDouble();
        // readValue pairs with writeValue, which tags the value's type, so a null waitPayFee comes
        // back as null; the class loader lets it resolve Double.
        waitPayFee = (Double) in.readValue(Double.class.getClassLoader());
        couponName = in.readString();
        orderUuid = in.readString();
        showEntBalance = in.readString();
        entAvailableBalance = in.readString();
        userCouponUuid = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        entBalanceIsEnough = in.readByte() != 0;
        limitIsEnough = in.readByte() != 0;
        isCancelPay = in.readByte() != 0;
        isDebited = in.readByte() != 0;
        // Rebuilt through CostItemsInfo.CREATOR; a null list written by writeTypedList comes back
        // as null, and an empty one as an empty ArrayList.
        costItems = in.createTypedArrayList(CostItemsInfo.CREATOR);
    }

    /**
     * Android uses CREATOR to rebuild CostInfo objects and arrays from a Parcel; it only delegates
     * to the protected constructor.
     */
    public static final Creator<CostInfo> CREATOR = new Creator<CostInfo>() {
        @Override
        public CostInfo createFromParcel(Parcel in) {
            return new CostInfo(in);
        }

        @Override
        public CostInfo[] newArray(int size) {
            return new CostInfo[size];
        }
    };

    public double getBalance() {
        return balance;
    }

    public List<CostItemsInfo> getCostItems() {
        return costItems;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getEntAvailableBalance() {
        return entAvailableBalance;
    }

    public int getIsShowEnt() {
        return isShowEnt;
    }

    public int getLevelType() {
        return levelType;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getShowEntBalance() {
        return showEntBalance;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public String getUserCouponUuid() {
        return userCouponUuid;
    }

    public Double getWaitPayFee() {
        return waitPayFee;
    }

    public boolean isCancelPay() {
        return isCancelPay;
    }

    public boolean isDebited() {
        return isDebited;
    }

    public boolean isEntBalanceIsEnough() {
        return entBalanceIsEnough;
    }

    public boolean isLimitIsEnough() {
        return limitIsEnough;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCancelPay(boolean cancelPay) {
        isCancelPay = cancelPay;
    }

    public void setCostItems(List<CostItemsInfo> costItems) {
        this.costItems = costItems;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setDebited(boolean debited) {
        isDebited = debited;
    }

    public void setEntAvailableBalance(String entAvailableBalance) {
        this.entAvailableBalance = entAvailableBalance;
    }

    public void setEntBalanceIsEnough(boolean entBalanceIsEnough) {
        this.entBalanceIsEnough = entBalanceIsEnough;
    }

    public void setIsShowEnt(int isShowEnt) {
        this.isShowEnt = isShowEnt;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }

    public void setLimitIsEnough(boolean limitIsEnough) {
        this.limitIsEnough = limitIsEnough;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setShowEntBalance(String showEntBalance) {
        this.showEntBalance = showEntBalance;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public void setUserCouponUuid(String userCouponUuid) {
        this.userCouponUuid = userCouponUuid;
    }

    public void setWaitPayFee(Double waitPayFee) {
        this.waitPayFee = waitPayFee;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order defines the parcel layout and must mirror the Parcel constructor, with
        // levelType and isShowEnt first and costItems last.
        dest.writeInt(levelType);
        dest.writeInt(isShowEnt);
        dest.writeDouble(balance);
        dest.writeDouble(totalFee);
        dest.writeDouble(couponMoney);
        // Uses writeValue instead of writeDouble because waitPayFee may be null, and writeDouble
        // needs an unboxed value.
        dest.writeValue(waitPayFee);
        dest.writeString(couponName);
        dest.writeString(orderUuid);
        dest.writeString(showEntBalance);
        dest.writeString(entAvailableBalance);
        dest.writeString(userCouponUuid);
        dest.writeByte((byte) (entBalanceIsEnough ? 1 : 0));
        dest.writeByte((byte) (limitIsEnough ? 1 : 0));
        dest.writeByte((byte) (isCancelPay ? 1 : 0));
        dest.writeByte((byte) (isDebited ? 1 : 0));
        // Each item is flattened by its own writeToParcel, so changing CostItemsInfo's layout
        // changes this one too.
        dest.writeTypedList(costItems);
    }
}
