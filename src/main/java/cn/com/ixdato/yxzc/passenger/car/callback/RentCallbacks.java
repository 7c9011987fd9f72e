/*
 * Declares the callbacks for a created rental, a rental fare estimate and the list of car models,
 * each run from RentPresenter.
 */
package cn.com.ixdato.yxzc.passenger.car.callback;

import cn.com.ixdato.yxzc.passenger.car.entities.CarInfo;
import cn.com.ixdato.yxzc.passenger.car.entities.RentBean;
import cn.com.ixdato.yxzc.passenger.order.entities.CostInfo;

import java.util.List;

public interface RentCallbacks {

    interface RentListener {
        void onRentLoaded(RentBean bean);

        void onCostLoaded(CostInfo cost);

        void onCarsLoaded(List<CarInfo> cars);
    }
}
