/*
 * Drives the fare and payment steps for an order, firing requests tagged with numeric codes that
 * onSucceeded and onFailed use to pick a handler. Codes 1001 and 1002 load and recalculate the
 * fare, 1003 calls releaseCoupon, and codes 2, 3 and 4 start balance, Alipay and WeChat payments.
 * A failed payment response posts a CarEvent with code 4002 on the default EventBus. So does a
 * failed request under 1002, 3 or 4.
 */
package cn.com.ixdato.yxzc.passenger.order.presenter;

import android.content.Context;

import antu.atlxtravel.passenger.wxapi.WxPayHelper;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;
import cn.com.ixdato.yxzc.passenger.order.callback.CostCallbacks;
import cn.com.ixdato.yxzc.passenger.order.entities.CostBean;
import cn.com.ixdato.yxzc.passenger.order.entities.PayBean;
import cn.com.ixdato.yxzc.passenger.pay.PayHelper;
import cn.com.ixdato.yxzc.passenger.wallet.entities.WechatBean;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;
import com.cynemex.library.net.BaseResponse;
import com.cynemex.library.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class CostPresenter extends ApiRequester{

  private CostCallbacks.Callback view;
  public CostPresenter(CostCallbacks.Callback view) {
    this.view = view;
  }

  public void requestCost(String orderId) {
    // The reply is handled under 1001 and, on success, reaches onCostLoaded.
    request(1001, ApiClient.getInstance()
            .createService(ApiService.class).getOrderFare(orderId),this);
  }

  public void requestCostInfo(HashMap<String,String> map) {
    // The map is sent as given. A good reply goes to onCostUpdated, while a failed request posts
    // the 4002 event through onFailed.
    request(1002, ApiClient.getInstance()
            .createService(ApiService.class).countOrderFare(map),this);
  }

  public void requestPayStatus(String orderId) {
    // Calls releaseCoupon for the order. The 1003 reply is only logged, and nothing reaches the
    // view.
    request(1003, ApiClient.getInstance()
            .createService(ApiService.class).releaseCoupon(orderId),this);
  }

  public void payWithBalance(HashMap<String, Object> map) {
    // Uses the same payOrderByAlipay endpoint as payWithAlipay, but under code 2, where success
    // always calls onPaid with no third-party step. A failed request under code 2 posts no event,
    // because onFailed skips that code.
    request(2, ApiClient.getInstance()
            .createService(ApiService.class).payOrderByAlipay(map),this);
  }

  public void payWithAlipay(HashMap<String, Object> map) {
    request(3, ApiClient.getInstance()
            .createService(ApiService.class).payOrderByAlipay(map),this);
  }

  public void payWithWechat(HashMap<String, Object> map) {
    // The reply is parsed as a WechatBean and handled under code 4.
    request(4, ApiClient.getInstance()
            .createService(ApiService.class).payOrderByWechat(map),this);
  }

  @Override
  public void onFailed(int code) { //失败时发送代码为 4002 的 CarEvent
    if (code == 1002 || code == 3 || code == 4) {
      CarEvent carEvent = new CarEvent();
      carEvent.setCode(4002);
      EventBus.getDefault().post(carEvent);
    }
  }

  @Override
  public void onSucceeded(int code, Object bean) {
    // Codes 1001 to 1003 and 2 to 4 share this one switch, and any other code is ignored.
    switch (code) {
      case 1001: {
        CostBean costBean = (CostBean) bean;
        // A failed fare response only shows the message. No 4002 event is posted for 1001 or 1002
        // here.
        if (costBean.isSuccess()) {
          view.onCostLoaded(costBean.getData());
        } else {
          ToastUtil.getInstance().show(costBean.getMsg());
        }
      }
      break;

      case 1002: {
        CostBean costBean = (CostBean) bean;
        if (costBean.isSuccess()) {
          view.onCostUpdated(costBean.getData());
        } else {
          ToastUtil.getInstance().show(costBean.getMsg());
        }
      }
      break;
      case 1003: {
        // Only logged. The success flag is not checked, and the view is not told.
        BaseResponse baseResponse = (BaseResponse) bean;
        Logger.d(JSON.toJSONString(baseResponse));
      }
      break;
      case 2: {
        PayBean payBean = (PayBean) bean;
        Logger.d(JSON.toJSONString(payBean));
        // A balance payment finishes in one step, so success goes straight to onPaid.
        if (payBean.isSuccess()) {
          view.onPaid();
        } else {
          ToastUtil.getInstance().show(payBean.getMsg());
          CarEvent carEvent = new CarEvent();
          carEvent.setCode(4002);
          EventBus.getDefault().post(carEvent);
        }
      }
      break;
      case 3: {
        PayBean payBean = (PayBean) bean;
        Logger.d(JSON.toJSONString(payBean));
        if (payBean.isSuccess()) {
          // Non-null data starts the Alipay step under request code 4001, and null data goes
          // straight to onPaid. The view must be a Context.
          if (payBean.getData() != null) {
            PayHelper.getInstance((Context) view).pay(payBean.getData(),4001);
          } else {
            view.onPaid();
          }
        } else {
          ToastUtil.getInstance().show(payBean.getMsg());
          CarEvent carEvent = new CarEvent();
          carEvent.setCode(4002);
          EventBus.getDefault().post(carEvent);
        }
      }
      break;
      case 4: {
        WechatBean wechatBean = (WechatBean) bean;
        Logger.d(JSON.toJSONString(wechatBean));
        if (wechatBean.isSuccess()) {
          // Same rule as the Alipay case: non-null data starts the WeChat step under code 4001,
          // and null data calls onPaid.
          if (wechatBean.getData() != null) {
            WxPayHelper.getInstance((Context) view).pay(wechatBean.getData(),4001);
          } else {
            view.onPaid();
          }
        } else {
          ToastUtil.getInstance().show(wechatBean.getMsg());
          CarEvent carEvent = new CarEvent();
          carEvent.setCode(4002);
          EventBus.getDefault().post(carEvent);
        }
      }
      break;
    }
  }
}
