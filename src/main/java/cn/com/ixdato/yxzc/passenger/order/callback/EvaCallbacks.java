/*
 * Callback for the evaluation screen, receiving the list of evaluation entries and the driver's
 * details as each request completes.
 */
package cn.com.ixdato.yxzc.passenger.order.callback;

import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;
import cn.com.ixdato.yxzc.passenger.order.entities.EvaInfo;

import java.util.List;

/**
 * 评价的回调接口
 */

public interface EvaCallbacks {
    interface Callback {
        void onEvaluationsLoaded(List<EvaInfo> evaInfo);

        void onDriverLoaded(DriverInfo driverInfo);
    }
}
