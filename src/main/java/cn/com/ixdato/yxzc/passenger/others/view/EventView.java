/*
 * Declares the one callback that EventPresenter uses to deliver a page of events.
 */
package cn.com.ixdato.yxzc.passenger.others.view;

import cn.com.ixdato.yxzc.passenger.others.entities.EventInfo;

import java.util.List;

public interface EventView {

    public interface EventCallback {
        void onEventsLoaded(List<EventInfo> list);
    }
}
