/*
 * Declares the callback that MessagePresenter uses to deliver one read message.
 */
package cn.com.ixdato.yxzc.passenger.others.view;

import cn.com.ixdato.yxzc.passenger.menu.entities.MsgInfo;

public interface MessageView {

    public interface MessageCallback {
        void onMessageLoaded(MsgInfo msgInfo);
    }
}
