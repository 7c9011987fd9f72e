/*
 * Loads the opened cities with code 1001 and reports them two ways. A CarEvent with code 2014 and
 * the city list goes to the default EventBus, and then the same list goes to the listener.
 */
package cn.com.ixdato.yxzc.passenger.car.presenter;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.car.callback.CityCallbacks;
import cn.com.ixdato.yxzc.passenger.car.entities.CityBean;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;

import org.greenrobot.eventbus.EventBus;

public class CityPresenter extends ApiRequester {

    private CityCallbacks.CityListener listener;

    public CityPresenter(CityCallbacks.CityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSucceeded(int what, Object result) {
        switch (what) {
            case 1001:
                CityBean bean = (CityBean) result;
                CarEvent event = new CarEvent();
                // Code 2014 marks a city list event for EventBus subscribers, which run before the
                // direct listener call below.
                event.setCode(2014);
                event.setData(bean.getData());
                EventBus.getDefault().post(event);
                // The listener gets the same list object that was put in the event, not a copy
                // made here.
                listener.onCitiesLoaded(bean.getData());
                break;
            default:
                break;
        }
    }

    public void loadCities() {
        request(1001, ApiClient.getInstance().createService(ApiService.class).getOpenedCities(), this);
    }
}
