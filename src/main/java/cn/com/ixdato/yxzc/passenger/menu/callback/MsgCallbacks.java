/*
 * Callback contract through which MsgTask hands a loaded message list to its caller.
 */
package cn.com.ixdato.yxzc.passenger.menu.callback;

import cn.com.ixdato.yxzc.passenger.menu.entities.MsgInfo;

import java.util.List;

public interface MsgCallbacks {

    interface MsgListener{
        void onLoaded(List<MsgInfo> msgInfos);
    }
}
