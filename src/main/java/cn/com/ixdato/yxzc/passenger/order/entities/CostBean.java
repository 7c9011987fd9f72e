/*
 * Response body for an order's fees; it adds one typed CostInfo payload, held in data, to
 * BaseResponse.
 */
package cn.com.ixdato.yxzc.passenger.order.entities;

import com.cynemex.library.net.BaseResponse;

public class CostBean extends BaseResponse {
    private CostInfo data;

    public CostInfo getData() {
        return data;
    }

    public void setData(CostInfo data) {
        this.data = data;
    }
}
