/*
 * Reply body whose data field is a list of CouponInfo, read through getData.
 */
package cn.com.ixdato.yxzc.passenger.wallet.entities;

import com.cynemex.library.net.BaseResponse;

import java.util.List;

/**
 * 电子券列表
 */
public class CouponBean extends BaseResponse {
    private List<CouponInfo> data;

    public List<CouponInfo> getData() {
        return data;
    }
}
