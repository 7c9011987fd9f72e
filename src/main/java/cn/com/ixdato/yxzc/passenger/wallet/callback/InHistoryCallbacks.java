/*
 * Declares a listener that receives a list of InHistoryInfo entries through onLoaded.
 */
package cn.com.ixdato.yxzc.passenger.wallet.callback;

import cn.com.ixdato.yxzc.passenger.wallet.entities.InHistoryInfo;

import java.util.List;

public interface InHistoryCallbacks {
    interface InHistoryListener {
        void onLoaded(List<InHistoryInfo> inHistoryInfos);
    }
}
