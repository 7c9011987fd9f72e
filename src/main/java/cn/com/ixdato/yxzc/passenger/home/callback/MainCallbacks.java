/*
 * Receives MainPresenter's two results: the home status data through onMainLoaded and the version
 * check result through onUpdateLoaded.
 */
package cn.com.ixdato.yxzc.passenger.home.callback;

import cn.com.ixdato.yxzc.passenger.home.entities.MainInfo;
import cn.com.ixdato.yxzc.passenger.home.entities.UpdateInfo;

public interface MainCallbacks {
    interface MainUpdateListener {
        void onMainLoaded(MainInfo mainInfo);

        void onUpdateLoaded(UpdateInfo updateInfo);
    }
}
