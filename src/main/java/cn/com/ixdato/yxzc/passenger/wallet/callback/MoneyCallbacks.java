/*
 * Declares the listener PaymentRequest calls with the MoneyInfo list from its fetch.
 */
package cn.com.ixdato.yxzc.passenger.wallet.callback;

import cn.com.ixdato.yxzc.passenger.wallet.entities.MoneyInfo;

import java.util.List;

public interface MoneyCallbacks {
    interface MoneyListener {
        void onLoaded(List<MoneyInfo> moneyInfo);
    }
}
