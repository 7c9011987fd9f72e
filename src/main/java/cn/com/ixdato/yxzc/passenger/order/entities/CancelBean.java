/*
 * Response body for an order cancellation; it adds one typed CancelInfo payload, held in data, to
 * BaseResponse.
 */
package cn.com.ixdato.yxzc.passenger.order.entities;

import com.cynemex.library.net.BaseResponse;

public class CancelBean extends BaseResponse {

    private CancelInfo data;

    public CancelInfo getData() {
        return data;
    }

    public void setData(CancelInfo data) {
        this.data = data;
    }
}
