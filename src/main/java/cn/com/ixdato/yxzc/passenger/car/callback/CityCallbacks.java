/*
 * Declares the callback that receives the list of cities once they load.
 */
package cn.com.ixdato.yxzc.passenger.car.callback;

import cn.com.ixdato.yxzc.passenger.car.entities.CityInfo;

import java.util.List;

public interface CityCallbacks {

    interface CityListener {
        void onCitiesLoaded(List<CityInfo> cities);
    }
}
