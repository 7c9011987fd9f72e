package cn.com.ixdato.yxzc.passenger.order.callback;

import cn.com.ixdato.yxzc.passenger.order.entities.CostInfo;

/**
 * 费用的回调接口
 */

public interface CostCallbacks {
  /**
   * CostPresenter calls onPaid when a payment needs no further third-party step.
   */
  interface Callback {
    void onCostLoaded(CostInfo costInfo);

    void onCostUpdated(CostInfo costInfo);

    void onPaid();
  }
}
