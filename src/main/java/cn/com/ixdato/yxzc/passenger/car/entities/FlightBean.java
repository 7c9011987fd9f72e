/*
 * Extends BaseResponse with a single FlightInfo in its data field, null until set.
 */
package cn.com.ixdato.yxzc.passenger.car.entities;

import com.cynemex.library.net.BaseResponse;

public class FlightBean extends BaseResponse {
    private FlightInfo data;

    public FlightInfo getData() {
        return data;
    }

    public void setData(FlightInfo data) {
        this.data = data;
    }
}
