/*
 * Describes one coupon as a plain bean in which each setter stores its argument and each getter
 * returns it, with no checks and no derived values.
 */
package cn.com.ixdato.yxzc.passenger.wallet.entities;

public class CouponInfo {

	private String couponName; // 优惠券名称
	/**
	 * discount, highestMoney and money are independent doubles that default to 0.0, and this class
	 * never combines them, so a coupon's final value is not worked out here.
	 */
	private double discount; // 折扣
	private double highestMoney; // 最高金额
	private double money; // 优惠金额
	private String sysCouponUuid; // 系统优惠券的uuid
	/**
	 * type and useCarType are raw int codes with no constants or checks here, so any int,
	 * including an unknown code, is accepted and returned unchanged.
	 */
	private int type; // 优惠券类型
	private int useCarType; // 满足用车类型
	private String useCondition; // 使用条件
	/**
	 * A plain long whose unit and time zone this class does not fix, and it stays 0 until set.
	 */
	private long useEndTime; // 有效期
	private String uuid; // 优惠券的uuid

	public String getCouponName() {
		return couponName;
	}

	public double getDiscount() {
		return discount;
	}

	public double getHighestMoney() {
		return highestMoney;
	}

	public double getMoney() {
		return money;
	}

	public String getSysCouponUuid() {
		return sysCouponUuid;
	}

	public int getType() {
		return type;
	}

	public int getUseCarType() {
		return useCarType;
	}

	public String getUseCondition() {
		return useCondition;
	}

	public long getUseEndTime() {
		return useEndTime;
	}

	public String getUuid() {
		return uuid;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public void setHighestMoney(double highestMoney) {
		this.highestMoney = highestMoney;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public void setSysCouponUuid(String sysCouponUuid) {
		this.sysCouponUuid = sysCouponUuid;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUseCarType(int useCarType) {
		this.useCarType = useCarType;
	}

	public void setUseCondition(String useCondition) {
		this.useCondition = useCondition;
	}

	public void setUseEndTime(long useEndTime) {
		this.useEndTime = useEndTime;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

}
