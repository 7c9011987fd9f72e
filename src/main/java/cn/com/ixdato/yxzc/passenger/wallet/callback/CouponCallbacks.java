package cn.com.ixdato.yxzc.passenger.wallet.callback;

import cn.com.ixdato.yxzc.passenger.wallet.entities.CouponInfo;

import java.util.List;

public interface CouponCallbacks {
    /**
     * Called by CouponRequest with the coupon list returned for the requested status and page.
     */
    interface CouponListener {
        void onLoaded(List<CouponInfo> couponInfo);
    }
}
