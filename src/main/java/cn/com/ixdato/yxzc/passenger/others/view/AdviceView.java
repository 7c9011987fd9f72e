/*
 * Declares the two callbacks that AdvicePresenter calls: loaded feedback rows and a finished
 * submission.
 */
package cn.com.ixdato.yxzc.passenger.others.view;

import cn.com.ixdato.yxzc.passenger.others.entities.AdviceInfo;

import java.util.List;

public interface AdviceView {

    public interface AdviceCallback {
        void onAdvicesLoaded(List<AdviceInfo> list);

        void onAdviceSubmitted();
    }
}
