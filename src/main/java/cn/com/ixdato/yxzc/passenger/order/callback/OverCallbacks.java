/*
 * Callback receiving the loaded OverInfo, then a signal once submission succeeds.
 */
package cn.com.ixdato.yxzc.passenger.order.callback;

import cn.com.ixdato.yxzc.passenger.order.entities.OverInfo;

public interface OverCallbacks {
  interface Callback {
    void onOverLoaded(OverInfo overInfo);

    void onFinished();
  }

}
