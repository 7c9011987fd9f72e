/*
 * Loads one page of coupons for a status and hands the list to a CouponListener. fetchCoupons
 * sends the query under code 1001; onSucceeded casts that response to CouponBean and forwards
 * getData without checking for success.
 */
package cn.com.ixdato.yxzc.passenger.wallet.request;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.wallet.callback.CouponCallbacks;
import cn.com.ixdato.yxzc.passenger.wallet.entities.CouponBean;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;

/**
 *优惠券接口
 */
public class CouponRequest extends ApiRequester {
    private CouponCallbacks.CouponListener callback;

    public CouponRequest(CouponCallbacks.CouponListener listener) {
        callback = listener;
    }

    /**
     * status and pageNum are passed unchanged to the coupon query.
     */
    public void fetchCoupons(int status,int pageNum) {
        request(1001, ApiClient.getInstance().createService(ApiService.class).getMyCoupons(status,pageNum), this);
    }

    @Override
    public void onSucceeded(int what, Object object) {
        // Codes other than 1001 fall through the switch without any callback.
        switch (what) {
            case 1001:
                CouponBean bean = (CouponBean) object;
                callback.onLoaded(bean.getData());
                break;
        }
    }
}
