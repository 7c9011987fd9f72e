/*
 * Callback a cancel screen implements: one method receives loaded trip details, the other the
 * result of a cancellation.
 */
package cn.com.ixdato.yxzc.passenger.order.callback;

import cn.com.ixdato.yxzc.passenger.order.entities.CancelInfo;
import cn.com.ixdato.yxzc.passenger.others.entities.RoDetailsInfo;

/**
 * 取消的回调接口
 */

public interface CancelCallbacks {
  interface Callback {
    void onDetailsLoaded(RoDetailsInfo roDetailsInfo);

    void onCancelLoaded(CancelInfo cancelInfo);
  }
}
