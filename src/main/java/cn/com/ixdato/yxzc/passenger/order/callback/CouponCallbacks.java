/*
 * Callback through which a screen receives a loaded coupon list, whichever query produced it.
 */
package cn.com.ixdato.yxzc.passenger.order.callback;

import cn.com.ixdato.yxzc.passenger.wallet.entities.CouponInfo;

import java.util.List;

/**
 * 获取优惠券列表的回调接口
 */

public interface CouponCallbacks {
  interface Callback {
    void onCouponsLoaded(List<CouponInfo> couponInfo);
  }
}
