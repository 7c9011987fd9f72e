/*
 * Loads trip details and submits cancellations for a cancel screen, tagging each request with a
 * code so onSucceeded can route the parsed response. Code 1001 carries the trip details and 1002
 * the cancellation result. Successful responses go to the view callback, and failures show the
 * server message. The view must also be an Activity, because a failed detail load closes it.
 */
package cn.com.ixdato.yxzc.passenger.order.presenter;

import android.app.Activity;

import okhttp3.RequestBody;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.order.callback.CancelCallbacks;
import cn.com.ixdato.yxzc.passenger.order.entities.CancelBean;
import cn.com.ixdato.yxzc.passenger.others.entities.RoDetailsBean;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;
import com.cynemex.library.util.ToastUtil;

import java.util.HashMap;

public class CancelPresenter extends ApiRequester{

  private CancelCallbacks.Callback view;
  public CancelPresenter(CancelCallbacks.Callback view) {
    this.view = view;
  }

  public void requestRoDetails(String roId) {
    request(1001, ApiClient.getInstance()
            .createService(ApiService.class).getTripDetail(roId),this);
  }

  public void cancelOrder( HashMap<String,String> map) {
    // The string map is turned into multipart text parts before the call, and the first argument
    // is passed as null.
    HashMap<String, RequestBody> params = ApiClient.createTextParts(map);
    request(1002, ApiClient.getInstance()
            .createService(ApiService.class).editAdvanceOrder(null,params),this);
  }

  @Override
  public void onSucceeded(int code, Object bean) {
    if (code == 1001) {
      RoDetailsBean roDetailsBean = (RoDetailsBean) bean;
      if (roDetailsBean.isSuccess()) {
        view.onDetailsLoaded(roDetailsBean.getData());
      } else {
        ToastUtil.getInstance().show(roDetailsBean.getMsg());
        ((Activity) view).finish();
      }
    } else if (code == 1002) {
      CancelBean cancelBean = (CancelBean) bean;
      if (cancelBean.isSuccess()) {
        Logger.d(JSON.toJSONString(cancelBean));
        view.onCancelLoaded(cancelBean.getData());
      } else {
        ToastUtil.getInstance().show(cancelBean.getMsg());
      }
    }

  }
}
