/*
 * Describes one wallet transaction record as a plain bean. Its fields start at null or zero, and
 * each setter stores its argument unchanged.
 */
package cn.com.ixdato.yxzc.passenger.wallet.entities;

public class DetailsInfo {

	/**
	 * balance and money are doubles, so sums of them can pick up binary rounding error: 0.1 + 0.2
	 * gives 0.30000000000000004.
	 */
	private double balance; // 余额
	/**
	 * createTime and updateTime are plain longs, and this class fixes no unit and never checks
	 * that updateTime is not earlier than createTime.
	 */
	private long createTime; // 创建时间
	private String creator; // 创建人
	private double money; // 金额
	/**
	 * payType, payed, status and type are raw int codes with no constants or range checks here, so
	 * unknown values are stored and returned unchanged.
	 */
	private int payType; // 付款类型
	private int payed; // 是否支付
	private String remark; // 备注
	private String serialNumber; // 交易流水
	private int status; // 状态
	private int type; // 类型
	private long updateTime; // 修改时间
	private String userMobile; // 用户手机号
	private String userUuid; // 用户uuid
	/**
	 * Nothing here enforces that this id or userUuid is unique or non-empty.
	 */
	private String uuid; // 明细uuid

	public double getBalance() {
		return balance;
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getCreator() {
		return creator;
	}

	public double getMoney() {
		return money;
	}

	public int getPayType() {
		return payType;
	}

	public int getPayed() {
		return payed;
	}

	public String getRemark() {
		return remark;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public String getUserMobile() {
		return userMobile;
	}

	public String getUserUuid() {
		return userUuid;
	}

	public String getUuid() {
		return uuid;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setPayed(int payed) {
		this.payed = payed;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public void setUserUuid(String userUuid) {
		this.userUuid = userUuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

}
