/*
 * Declares the callback that receives the list of saved places once they load.
 */
package cn.com.ixdato.yxzc.passenger.car.callback;

import cn.com.ixdato.yxzc.passenger.car.entities.PlaceInfo;

import java.util.List;

public interface PlaceCallbacks {

    interface PlaceListener {
        void onPlacesLoaded(List<PlaceInfo> places);
    }
}
