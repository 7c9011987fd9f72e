/*
 * Simple name and amount pair. The constructor and the getName and getMoney accessors map onto the
 * item and cost fields, the same field names CostItemsInfo uses.
 */
package cn.com.ixdato.yxzc.passenger.order.entities;

public class FeeBean {
    private String cost;
    private String item;
    private int sort;

    public FeeBean(String name, String money) {
        this.item = name;
        this.cost = money;
    }

    public String getMoney() {
        return cost;
    }

    public String getName() {
        return item;
    }

    public void setMoney(String money) {
        this.cost = money;
    }

    public void setName(String name) {
        this.item = name;
    }
}
