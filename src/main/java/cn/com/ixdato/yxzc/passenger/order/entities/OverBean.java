/*
 * Response body that adds one typed OverInfo payload, held in data, to BaseResponse.
 */
package cn.com.ixdato.yxzc.passenger.order.entities;

import com.cynemex.library.net.BaseResponse;

public class OverBean extends BaseResponse {

    private OverInfo data;

    public OverInfo getData() {
        return data;
    }

    public void setData(OverInfo data) {
        this.data = data;
    }
}
