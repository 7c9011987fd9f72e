/*
 * Lets CoverPresenter hand the list from a successful nearby-drivers request back to its caller.
 */
package cn.com.ixdato.yxzc.passenger.home.callback;

import cn.com.ixdato.yxzc.passenger.home.entities.CoverInfo;

import java.util.List;

public interface CoverCallbacks {
    interface CoverListener {
        void onCoversLoaded(List<CoverInfo> list);
    }
}
