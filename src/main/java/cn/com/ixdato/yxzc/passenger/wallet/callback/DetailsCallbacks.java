package cn.com.ixdato.yxzc.passenger.wallet.callback;

import cn.com.ixdato.yxzc.passenger.wallet.entities.DetailsInfo;

import java.util.List;

public interface DetailsCallbacks {
    /**
     * Receives the transaction list DetailsRequest gets back for the given page.
     */
    interface DetailsListener {
        void onLoaded(List<DetailsInfo> detailsInfo);
    }
}
