/*
 * Runs two driver queries that share one response type, DriverBean. Each request code picks the
 * listener method that gets the data list. loadDriverOptions uses code 1001 with findDriver and
 * reaches onDriverOptionsLoaded. loadDrivers uses code 1002 with getDriverList and reaches
 * onDriversLoaded.
 */
package cn.com.ixdato.yxzc.passenger.car.presenter;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.car.callback.DriverCallbacks;
import cn.com.ixdato.yxzc.passenger.car.entities.DriverBean;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;

import java.util.HashMap;

public class DriverPresenter extends ApiRequester {

    private DriverCallbacks.DriverListener listener;

    public DriverPresenter(DriverCallbacks.DriverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSucceeded(int what, Object result) {
        switch (what) {
            // Code 1001 is the options query, so swapping these codes would send each list to the
            // wrong callback.
            case 1001:
                DriverBean ropBean = (DriverBean) result;
                listener.onDriverOptionsLoaded(ropBean.getData());
                break;
            case 1002:
                DriverBean bean = (DriverBean) result;
                listener.onDriversLoaded(bean.getData());
                break;
            default:
                break;
        }
    }

    public void loadDrivers(HashMap<String, Object> params) {
        // Code 1002 here pairs with onDriversLoaded above.
        request(1002, ApiClient.getInstance().createService(ApiService.class).getDriverList(params), this);
    }

    public void loadDriverOptions(HashMap<String, Object> p) {
        request(1001, ApiClient.getInstance().createService(ApiService.class).findDriver(p), this);
    }
}
