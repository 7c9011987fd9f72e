package cn.com.ixdato.yxzc.passenger.others.view;

import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;

import java.util.List;

public interface DriverView {

    /**
     * DriverPresenter calls onDriversLoaded when the response reports success and onDriversFailed
     * when it does not.
     */
    public interface DriverCallback {
        void onDriversLoaded(List<DriverInfo> list);

        /**
         * DriverPresenter calls this when the driver list response is not successful.
         */
        void onDriversFailed();
    }
}
