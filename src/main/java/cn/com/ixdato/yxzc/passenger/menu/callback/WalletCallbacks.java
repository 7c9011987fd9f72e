/*
 * Callback contract through which WalletTask passes the single WallteInfo from a WalletBean.
 */
package cn.com.ixdato.yxzc.passenger.menu.callback;

import cn.com.ixdato.yxzc.passenger.menu.entities.WallteInfo;

public interface WalletCallbacks {

    interface WalletListener{
        void onLoaded(WallteInfo wallteInfo);
    }
}
