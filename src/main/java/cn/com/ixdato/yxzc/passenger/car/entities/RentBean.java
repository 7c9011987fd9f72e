/*
 * Extends BaseResponse with one RentInfo result in its data field, null until set.
 */
package cn.com.ixdato.yxzc.passenger.car.entities;

import com.cynemex.library.net.BaseResponse;

public class RentBean extends BaseResponse {
    private RentInfo data;

    public RentInfo getData() {
        return data;
    }

    public void setData(RentInfo data) {
        this.data = data;
    }
}
