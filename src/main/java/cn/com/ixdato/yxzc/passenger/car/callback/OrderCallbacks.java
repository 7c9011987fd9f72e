/*
 * Declares the callbacks for a created order, a fare estimate and the list of car models, each run
 * from OrderPresenter.
 */
package cn.com.ixdato.yxzc.passenger.car.callback;

import cn.com.ixdato.yxzc.passenger.car.entities.CarInfo;
import cn.com.ixdato.yxzc.passenger.car.entities.OrderBean;
import cn.com.ixdato.yxzc.passenger.order.entities.CostInfo;

import java.util.List;

public interface OrderCallbacks {

    interface OrderListener {
        void onOrderLoaded(OrderBean order);

        void onCostLoaded(CostInfo cost);

        void onCarsLoaded(List<CarInfo> cars);
    }
}
