/*
 * Callback contract through which ProblemTask passes the data list from a ProblemBean response to
 * its caller.
 */
package cn.com.ixdato.yxzc.passenger.menu.callback;

import cn.com.ixdato.yxzc.passenger.menu.entities.ProblemInfo;

import java.util.List;

public interface ProblemCallbacks {

    interface ProblemListener{
        void onLoaded(List<ProblemInfo> problemInfos);
    }
}
