/*
 * Pairs an amount with a gift amount and an activity id in a plain bean with getters and setters
 * only.
 */
package cn.com.ixdato.yxzc.passenger.wallet.entities;

public class MoneyInfo {

	private String activityUuid;
	/**
	 * Kept separate from money, and this class never adds the two.
	 */
	private double giftMoney;
	private double money;

	public String getActivityUuid() {
		return activityUuid;
	}

	public double getGiftMoney() {
		return giftMoney;
	}

	public double getMoney() {
		return money;
	}

	public void setActivityUuid(String activityUuid) {
		this.activityUuid = activityUuid;
	}

	public void setGiftMoney(double giftMoney) {
		this.giftMoney = giftMoney;
	}

	public void setMoney(double money) {
		this.money = money;
	}

}
