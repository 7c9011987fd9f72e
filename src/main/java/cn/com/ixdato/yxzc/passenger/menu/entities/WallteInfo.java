/*
 * Wallet summary holding a coupon count, a balance and a credit value. All three are Strings even
 * where the value reads as a number, so callers must parse them and handle null or non-numeric
 * text before doing arithmetic.
 */
package cn.com.ixdato.yxzc.passenger.menu.entities;

public class WallteInfo {
    private String availableCouponNums;
    private String balance;
    private String userCredit;

    public String getAvailableCouponNums() {
        return availableCouponNums;
    }

    public String getBalance() {
        return balance;
    }

    public String getUserCredit() {
        return userCredit;
    }

    public void setAvailableCouponNums(String availableCouponNums) {
        this.availableCouponNums = availableCouponNums;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setUserCredit(String userCredit) {
        this.userCredit = userCredit;
    }
}
