/*
 * Requests the driver list with parameters built by the caller, and reports the outcome to a
 * DriverCallback. Success is decided by the response's own success flag, not only by the request
 * finishing.
 */
package cn.com.ixdato.yxzc.passenger.others.presenter;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.car.entities.DriverBean;
import cn.com.ixdato.yxzc.passenger.others.view.DriverView;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;

import java.util.HashMap;

public class DriverPresenter extends ApiRequester {
    private DriverView.DriverCallback callback;

    public DriverPresenter(DriverView.DriverCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceeded(int requestId, Object response) {
        // Id 1001 matches loadDrivers. Responses for any other id are ignored.
        if (requestId == 1001) {
            DriverBean bean = (DriverBean) response;
            // A failed response never reaches onDriversLoaded. It ends in onDriversFailed instead.
            if (bean.isSuccess()) {
                this.callback.onDriversLoaded(bean.getData());
            } else {
                this.callback.onDriversFailed();
            }
        }
    }

    /**
     * params go to getDriverList unchanged. The caller decides their keys and values.
     */
    public void loadDrivers(HashMap<String, Object> params) {
        request(1001, ApiClient.getInstance().createService(ApiService.class).getDriverList(params), this);
    }
}
