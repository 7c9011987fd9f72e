package cn.com.ixdato.yxzc.passenger.car.presenter;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.car.callback.PlaceCallbacks;
import cn.com.ixdato.yxzc.passenger.car.entities.PlaceBean;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;

/**
 * Loads places with a fixed argument of 1 and forwards the bean's data. Failures are not handled.
 */
public class PlacePresenter extends ApiRequester {

    private PlaceCallbacks.PlaceListener listener;

    public PlacePresenter(PlaceCallbacks.PlaceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSucceeded(int what, Object result) {
        switch (what) {
            case 1001:
                PlaceBean bean = (PlaceBean) result;
                listener.onPlacesLoaded(bean.getData());
                break;
            default:
                break;
        }
    }

    public void loadPlaces() {
        request(1001, ApiClient.getInstance().createService(ApiService.class).getHomeAndCompanyAddress(1), this);
    }
}
