/*
 * Sends an add-address request with code 1002 and closes the screen when it succeeds. The callback
 * is cast to Activity, so it must be an Activity.
 */
package cn.com.ixdato.yxzc.passenger.car.presenter;

import android.app.Activity;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.car.callback.CarCallbacks;

import com.orhanobut.logger.Logger;
import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;

import java.util.HashMap;

public class CarSubmitPresenter extends ApiRequester {

    private CarCallbacks.Callback listener;

    public CarSubmitPresenter(CarCallbacks.Callback callback) {
        this.listener = callback;
    }

    @Override
    public void onSucceeded(int what, Object result) {
        switch (what) {
            case 1002:
                // Logs success and then finishes the listener Activity; if the listener is not an
                // Activity the cast throws ClassCastException.
                Logger.d("请求成功");
                ((Activity) listener).finish();
                break;
            default:
                break;
        }
    }

    public void submit(HashMap<String, Object> params) {
        // The params map goes unchanged to addAddress, and code 1002 ties the response to the case
        // above.
        request(1002, ApiClient.getInstance().createService(ApiService.class).addAddress(params), this);
    }
}
