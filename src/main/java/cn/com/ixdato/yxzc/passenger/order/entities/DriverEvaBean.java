/*
 * Response body that adds a single DriverInfo, from the car package, as typed data to
 * BaseResponse.
 */
package cn.com.ixdato.yxzc.passenger.order.entities;

import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;

import com.cynemex.library.net.BaseResponse;

public class DriverEvaBean extends BaseResponse {
    private DriverInfo data;

    public DriverInfo getData() {
        return data;
    }

    public void setData(DriverInfo data) {
        this.data = data;
    }
}
