/*
 * Loads the wait information for an order and submits a value for it, routing replies by request
 * code. Code 1001 passes data to onOverLoaded, and code 1003 calls onFinished on success or shows
 * the server message.
 */
package cn.com.ixdato.yxzc.passenger.order.presenter;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.order.callback.OverCallbacks;
import cn.com.ixdato.yxzc.passenger.order.entities.OverBean;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;
import com.cynemex.library.net.BaseResponse;
import com.cynemex.library.util.ToastUtil;

public class OverPresenter extends ApiRequester {

  private OverCallbacks.Callback view;
  public OverPresenter(OverCallbacks.Callback view) {
    this.view = view;
  }

  public void requestOver(String orderId) {
    request(1001, ApiClient.getInstance()
            .createService(ApiService.class).getDriverWaitInfo(orderId), this);
  }

  public void submitOver(String orderId, double distance) {
    // Sent to leaveTip together with the order id. Its reply is handled under code 1003.
    request(1003, ApiClient.getInstance()
            .createService(ApiService.class).leaveTip(orderId,distance), this);
  }

  @Override
  public void onSucceeded(int code, Object bean) {
    switch (code) {
      case 1001: {
        OverBean overBean = (OverBean) bean;
        // There is no else branch, so a failed 1001 reply leaves the view unchanged and shows no
        // message.
        if (overBean.isSuccess()) {
          view.onOverLoaded(overBean.getData());
        }
      }
      break;

      case 1003: {
        BaseResponse baseResponse = (BaseResponse) bean;
        if (baseResponse.isSuccess()) {
          view.onFinished();
        } else {
          ToastUtil.getInstance().show(baseResponse.getMsg());
        }
      }
      break;
    }
  }
}
