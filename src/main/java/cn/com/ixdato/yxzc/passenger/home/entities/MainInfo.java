/*
 * Carries the home status that MainPresenter delivers to onMainLoaded: a default order, an ongoing
 * order and a list of orders to pay.
 */
package cn.com.ixdato.yxzc.passenger.home.entities;

import cn.com.ixdato.yxzc.passenger.others.entities.OrderInfo;

import java.util.List;

public class MainInfo {
    private OrderInfo defaultOrder;
    /**
     * A single OrderInfo rather than a list, so callers get at most one ongoing order; any field
     * left unset reads as null.
     */
    private OrderInfo ongoingOrders;
    private List<OrderInfo> toPayOrders;

    public OrderInfo getDefaultOrder() {
        return this.defaultOrder;
    }

    public OrderInfo getOngoingOrders() {
        return this.ongoingOrders;
    }

    public List<OrderInfo> getToPayOrders() {
        return this.toPayOrders;
    }

    public void setDefaultOrder(OrderInfo defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public void setOngoingOrders(OrderInfo ongoingOrders) {
        this.ongoingOrders = ongoingOrders;
    }

    public void setToPayOrders(List<OrderInfo> toPayOrders) {
        this.toPayOrders = toPayOrders;
    }
}
