/*
 * Plain holder for the result of cancelling an order: the order's uuid plus two flags saying
 * whether an evaluation or a payment is still needed. It has no logic, and the flags stay false
 * until set.
 */
package cn.com.ixdato.yxzc.passenger.order.entities;

public class CancelInfo {
    private boolean needToEvaluation;
    private boolean needToPay;
    private String orderUuid;

    public String getOrderUuid() {
        return orderUuid;
    }

    public boolean isNeedToEvaluation() {
        return needToEvaluation;
    }

    public boolean isNeedToPay() {
        return needToPay;
    }

    public void setNeedToEvaluation(boolean needToEvaluation) {
        this.needToEvaluation = needToEvaluation;
    }

    public void setNeedToPay(boolean needToPay) {
        this.needToPay = needToPay;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }
}
