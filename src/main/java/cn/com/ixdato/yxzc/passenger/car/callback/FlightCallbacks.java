/*
 * Declares the callbacks for flight data that loaded and for a failed flight query.
 */
package cn.com.ixdato.yxzc.passenger.car.callback;

import cn.com.ixdato.yxzc.passenger.car.entities.FlightInfo;

public interface FlightCallbacks {

    interface FlightListener {
        void onFlightLoaded(FlightInfo info);

        void onFlightFailed();
    }
}
