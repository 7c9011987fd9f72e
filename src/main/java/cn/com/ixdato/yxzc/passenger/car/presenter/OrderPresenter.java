/*
 * Handles the advance-order flow with three request codes. Code 1001 loads the fare estimate and
 * passes its data to onCostLoaded. Code 1002 creates the order and passes the whole OrderBean to
 * onOrderLoaded. Code 1003 loads the car models for onCarsLoaded. Only a failed order creation
 * gets handling, through EventBus.
 */
package cn.com.ixdato.yxzc.passenger.car.presenter;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.car.callback.OrderCallbacks;
import cn.com.ixdato.yxzc.passenger.car.entities.CarBean;
import cn.com.ixdato.yxzc.passenger.car.entities.OrderBean;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;
import cn.com.ixdato.yxzc.passenger.order.entities.CostBean;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class OrderPresenter extends ApiRequester {

    private OrderCallbacks.OrderListener listener;

    public OrderPresenter(OrderCallbacks.OrderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailed(int what) {
        switch (what) {
            case 1002:
                CarEvent event = new CarEvent();
                event.setCode(4002);
                EventBus.getDefault().post(event);
                break;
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
                OrderBean orderBean = (OrderBean) result;
                // Unlike the other cases, this passes the whole bean, not getData(), so the
                // listener can read its other fields.
                listener.onOrderLoaded(orderBean);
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
        // The params go unchanged to getEstimatedFare, and the result comes back as a CostBean
        // under code 1001.
        request(1001, ApiClient.getInstance().createService(ApiService.class).getEstimatedFare(params), this);
    }

    public void loadOrder(HashMap<String, Object> params) {
        // The order-creation call; a success goes to onOrderLoaded, and a failure posts event
        // 4002.
        request(1002, ApiClient.getInstance().createService(ApiService.class).createAdvanceOrder(params), this);
    }

    public void loadCars() {
        // Takes no parameters; the car model list comes back as a CarBean under code 1003.
        request(1003, ApiClient.getInstance().createService(ApiService.class).getCarModels(), this);
    }
}
