/*
 * Mutable holder that groups one order's driver, order, evaluation, coupon amount, cost items, two
 * counters and a system time value. It only has getters and setters, with no validation or derived
 * values. Each field keeps its Java default (null, 0 or 0.0) until its setter is called, so
 * reading an unfilled instance gives nulls for the object fields.
 */
package cn.com.ixdato.yxzc.passenger.others.entities;

import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;
import cn.com.ixdato.yxzc.passenger.order.entities.CostItemsInfo;

import java.util.List;

public class RoDetailsInfo {

    private DriverInfo actualDriver;
    private double couponMoney;
    private String driverName;
    private EvaluateInfo evaluate;
    private OrderInfo order;
    /**
     * Independent of totalNum: nothing here keeps successNum at or below totalNum.
     */
    private int successNum;
    private long sysTime;
    private int totalNum;
    /**
     * Held by reference: setCostItems stores the caller's list itself, so later changes to that
     * list show through getCostItems, and the list may be null.
     */
    private List<CostItemsInfo> costItems;

    public DriverInfo getActualDriver() {
        return actualDriver;
    }

    public List<CostItemsInfo> getCostItems() {
        return costItems;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public String getDriverName() {
        return driverName;
    }

    public EvaluateInfo getEvaluate() {
        return evaluate;
    }

    public OrderInfo getOrder() {
        return order;
    }

    public int getSuccessNum() {
        return successNum;
    }

    public long getSysTime() {
        return sysTime;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setActualDriver(DriverInfo actualDriver) {
        this.actualDriver = actualDriver;
    }

    public void setCostItems(List<CostItemsInfo> costItems) {
        this.costItems = costItems;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setEvaluate(EvaluateInfo evaluate) {
        this.evaluate = evaluate;
    }

    public void setOrder(OrderInfo order) {
        this.order = order;
    }

    public void setSuccessNum(int successNum) {
        this.successNum = successNum;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
