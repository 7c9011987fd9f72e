/*
 * Declares the callbacks for a loaded driver list and for a loaded list of driver options.
 */
package cn.com.ixdato.yxzc.passenger.car.callback;

import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;

import java.util.List;

public interface DriverCallbacks {

    interface DriverListener {
        void onDriversLoaded(List<DriverInfo> drivers);

        void onDriverOptionsLoaded(List<DriverInfo> drivers);
    }
}
