/*
 * Fetches coupon lists for a screen in one of two ways, by a uuid or by a status number, and hands
 * either result to the same onCouponsLoaded. Neither branch checks the response's success flag, so
 * whatever data the bean holds is passed on. The view cannot tell which request produced the list.
 */
package cn.com.ixdato.yxzc.passenger.order.presenter;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.order.callback.CouponCallbacks;
import cn.com.ixdato.yxzc.passenger.wallet.entities.CouponBean;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;

public class CouponPresenter extends ApiRequester {

  private CouponCallbacks.Callback view;
  public CouponPresenter(CouponCallbacks.Callback view) {
    this.view = view;
  }

  public void requestCoupons(String uuid) {
    request(1001, ApiClient.getInstance()
        .createService(ApiService.class).getEnableCouponsWithCarType(uuid),this);
  }

  /**
   * Tagged 1002 only to keep the two requests apart, since its handling matches 1001.
   */
  public void requestCouponsByStatus(int status) {
    request(1002, ApiClient.getInstance()
            .createService(ApiService.class).getEnableCouponsForEstimate(status),this);
  }

  @Override
  public void onSucceeded(int code, Object bean) {
    switch (code) {
      case 1001: {
        CouponBean couponBean = (CouponBean) bean;
        view.onCouponsLoaded(couponBean.getData());
      }
      break;

      case 1002: {
        CouponBean couponBean = (CouponBean) bean;
        view.onCouponsLoaded(couponBean.getData());
      }
      break;
    }
  }
}
