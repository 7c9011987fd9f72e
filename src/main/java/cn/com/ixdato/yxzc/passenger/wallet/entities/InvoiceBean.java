/*
 * Reply body whose data is a float amount; a float that is never set reads 0.
 */
package cn.com.ixdato.yxzc.passenger.wallet.entities;

import com.cynemex.library.net.BaseResponse;

/**
 * 可开票金额
 */
public class InvoiceBean extends BaseResponse {
    private float data;

    public float getData() {
        return data;
    }
}
