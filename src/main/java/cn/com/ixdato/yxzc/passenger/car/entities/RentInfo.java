/*
 * Holds a total count, a success count and a list of order uuids with plain accessors. Nothing
 * ties successNum to totalNum or to the size of orderUuids; each is stored as given.
 */
package cn.com.ixdato.yxzc.passenger.car.entities;

import java.util.List;

public class RentInfo {
   private int totalNum;
   private int successNum;
   private List<String> orderUuids;

    public List<String> getOrderUuids() {
        return orderUuids;
    }

    public int getSuccessNum() {
        return successNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setOrderUuids(List<String> orderUuids) {
        this.orderUuids = orderUuids;
    }

    public void setSuccessNum(int successNum) {
        this.successNum = successNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
