/*
 * Declares the callback that RoDetailsPresenter uses to deliver trip details.
 */
package cn.com.ixdato.yxzc.passenger.others.view;

import cn.com.ixdato.yxzc.passenger.others.entities.RoDetailsInfo;

public interface RoDetailsView {

    public interface RoDetailsCallback {
        void onDetailsLoaded(RoDetailsInfo roDetailsInfo);
    }
}
