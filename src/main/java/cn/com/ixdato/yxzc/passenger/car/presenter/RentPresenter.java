/*
 * Handles the rental flow in the same way as OrderPresenter but with rental endpoints. Code 1001
 * gets the rental fare estimate for onCostLoaded. Code 1002 creates the rental order and passes
 * the whole RentBean to onRentLoaded. Code 1003 loads the car models for onCarsLoaded. If rental
 * creation fails, the same CarEvent code 4002 is posted on EventBus as for a failed order.
 */
package cn.com.ixdato.yxzc.passenger.car.presenter;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.car.callback.RentCallbacks;
import cn.com.ixdato.yxzc.passenger.car.entities.CarBean;
import cn.com.ixdato.yxzc.passenger.car.entities.RentBean;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;
import cn.com.ixdato.yxzc.passenger.order.entities.CostBean;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class RentPresenter extends ApiRequester {

    private RentCallbacks.RentListener listener;

    public RentPresenter(RentCallbacks.RentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailed(int what) {
        switch (what) {
            case 1002:
                CarEvent event = new CarEvent();
                event.setCode(4002);
                EventBus.getDefault().post(event);
            default:
                break;
        }
    }

    @Override
    public void onSucceeded(int what, Object result) {
        switch (what) {
            case 1001:
                CostBean costBean = (CostBean) result;
                listener.onCostLoaded(costBean.getData());
                break;
            case 1002:
                RentBean orderBean = (RentBean) result;
                // The whole RentBean goes to the listener, not its data field.
                listener.onRentLoaded(orderBean);
                break;
            case 1003:
                CarBean carBean = (CarBean) result;
                listener.onCarsLoaded(carBean.getData());
                break;
            default:
                break;
        }
    }

    public void loadCost(HashMap<String, Object> params) {
        // The rental fare estimate uses getRentEstimatedFare, and its result is parsed as the same
        // CostBean type the order flow uses.
        request(1001, ApiClient.getInstance().createService(ApiService.class).getRentEstimatedFare(params), this);
    }

    public void loadRent(HashMap<String, Object> params) {
        // Creates the rental order with params passed unchanged; code 1002 links this call to
        // onRentLoaded and to the failure event.
        request(1002, ApiClient.getInstance().createService(ApiService.class).createRentOrder(params), this);
    }

    public void loadCars() {
        // The same getCarModels call as in OrderPresenter, under code 1003.
        request(1003, ApiClient.getInstance().createService(ApiService.class).getCarModels(), this);
    }
}
