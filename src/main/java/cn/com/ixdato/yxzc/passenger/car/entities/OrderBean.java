/*
 * Reply body whose data is a single string, read through getData.
 */
package cn.com.ixdato.yxzc.passenger.car.entities;

import com.cynemex.library.net.BaseResponse;

/**
 * 新订单的 uuid
 */
public class OrderBean extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
