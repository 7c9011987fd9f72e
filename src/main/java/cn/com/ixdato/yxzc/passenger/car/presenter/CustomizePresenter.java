/*
 * Submits a custom car request with code 1002 and, on success, logs it, shows a toast and finishes
 * the screen. The listener must be an Activity because it is cast to one to close it.
 */
package cn.com.ixdato.yxzc.passenger.car.presenter;

import android.app.Activity;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.car.callback.CustomizeCallbacks;

import com.orhanobut.logger.Logger;
import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;
import com.cynemex.library.util.ToastUtil;

import java.util.HashMap;

public class CustomizePresenter extends ApiRequester {

    private CustomizeCallbacks.CustomizeListener listener;

    public CustomizePresenter(CustomizeCallbacks.CustomizeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSucceeded(int what, Object result) {
        switch (what) {
            case 1002:
                Logger.d("请求成功");
                // After the toast the listener is cast to Activity and finished; a listener of any
                // other type throws ClassCastException there.
                ToastUtil.getInstance().show("定制成功");
                ((Activity) listener).finish();
                break;
            default:
                break;
        }
    }

    public void submit(HashMap<String, String> params) {
        // The string-only params map goes unchanged to addCustomCar.
        request(1002, ApiClient.getInstance().createService(ApiService.class).addCustomCar(params), this);
    }
}
