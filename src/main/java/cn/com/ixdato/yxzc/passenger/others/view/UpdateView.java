/*
 * Declares the callback that UpdatePresenter uses to deliver the version check result.
 */
package cn.com.ixdato.yxzc.passenger.others.view;

import cn.com.ixdato.yxzc.passenger.home.entities.UpdateInfo;

public interface UpdateView {

    public interface UpdateCallback {
        void onUpdateResult(UpdateInfo updateInfo);
    }
}
