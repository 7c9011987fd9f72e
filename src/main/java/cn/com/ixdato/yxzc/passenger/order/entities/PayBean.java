/*
 * Reply body whose data is a single string, read through getData.
 */
package cn.com.ixdato.yxzc.passenger.order.entities;

import com.cynemex.library.net.BaseResponse;

/**
 * 支付宝订单串
 */
public class PayBean extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
