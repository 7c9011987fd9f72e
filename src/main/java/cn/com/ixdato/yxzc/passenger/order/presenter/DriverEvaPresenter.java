/*
 * Backs the driver evaluation screen. It loads the evaluation list under code 1001 and the
 * driver's details under 1003, and it submits an evaluation under 1002. List and driver replies go
 * to the view without a success check. A submission is checked and, on success, shows a toast and
 * closes the screen, so the view must also be an Activity.
 */
package cn.com.ixdato.yxzc.passenger.order.presenter;

import android.app.Activity;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.order.callback.EvaCallbacks;
import cn.com.ixdato.yxzc.passenger.order.entities.DriverEvaBean;
import cn.com.ixdato.yxzc.passenger.order.entities.EvaBean;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;
import com.cynemex.library.net.BaseResponse;
import com.cynemex.library.util.ToastUtil;

import java.util.HashMap;

public class DriverEvaPresenter extends ApiRequester {

  private EvaCallbacks.Callback view;
  public DriverEvaPresenter(EvaCallbacks.Callback view) {
    this.view = view;
  }

  public void requestEvaluations() {
    request(1001, ApiClient.getInstance()
            .createService(ApiService.class).getTagList(),this);
  }

  public void submitEvaluation(HashMap<String,Object> map) {
    request(1002, ApiClient.getInstance()
            .createService(ApiService.class).addEvaluate(map),this);
  }

  public void requestDriver(String driverUuid) {
    request(1003, ApiClient.getInstance()
            .createService(ApiService.class).getDriverByOrder(driverUuid),this);
  }


    @Override
  public void onSucceeded(int code, Object bean) {
    switch (code) {
      case 1001: {
        // The whole reply is logged as JSON before the cast, for both 1001 and 1002.
        Logger.d(JSON.toJSONString(bean));
        EvaBean evaBean = (EvaBean) bean;
        view.onEvaluationsLoaded(evaBean.getData());
      }
      break;

      case 1002: {
        Logger.d(JSON.toJSONString(bean));
        BaseResponse baseResponse = (BaseResponse) bean;
        if (baseResponse.isSuccess()) {
          // Shows a fixed success message, then finishes the Activity, so the screen closes only
          // after a successful submit. On failure the user stays on the screen with the server
          // message shown.
          ToastUtil.getInstance().show("提交成功");
          ((Activity) view).finish();
        } else {
          ToastUtil.getInstance().show(baseResponse.getMsg());
        }
      }
      break;
      case 1003: {
        DriverEvaBean driverEvaBean = (DriverEvaBean) bean;
        view.onDriverLoaded(driverEvaBean.getData());
      }
      break;
    }
  }
}
