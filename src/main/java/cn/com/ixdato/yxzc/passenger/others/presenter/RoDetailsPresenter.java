/*
 * Fetches trip details for one uuid through getTripDetail and passes the RoDetailsInfo from the
 * response to a RoDetailsCallback. Only request id 1001 is handled.
 */
package cn.com.ixdato.yxzc.passenger.others.presenter;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.others.entities.RoDetailsBean;
import cn.com.ixdato.yxzc.passenger.others.view.RoDetailsView;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;

public class RoDetailsPresenter extends ApiRequester {
    private RoDetailsView.RoDetailsCallback callback;

    public RoDetailsPresenter(RoDetailsView.RoDetailsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceeded(int requestId, Object response) {
        if (requestId == 1001) {
            // The details are forwarded without checking the response's success flag.
            this.callback.onDetailsLoaded(((RoDetailsBean) response).getData());
        }
    }

    public void loadDetails(String uuid) {
        request(1001, ApiClient.getInstance().createService(ApiService.class).getTripDetail(uuid), this);
    }
}
