/*
 * Loads one page of events by index and passes the data list from the response to an
 * EventCallback. Only id 1001 is handled.
 */
package cn.com.ixdato.yxzc.passenger.others.presenter;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.others.entities.EventBean;
import cn.com.ixdato.yxzc.passenger.others.view.EventView;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;

public class EventPresenter extends ApiRequester {
    private EventView.EventCallback callback;

    public EventPresenter(EventView.EventCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceeded(int requestId, Object response) {
        if (requestId == 1001) {
            // The list is handed on without checking the response's success flag, unlike
            // DriverPresenter.
            this.callback.onEventsLoaded(((EventBean) response).getData());
        }
    }

    /**
     * pageIndex goes to getActivityList unchanged.
     */
    public void loadEvents(int pageIndex) {
        request(1001, ApiClient.getInstance().createService(ApiService.class).getActivityList(pageIndex), this);
    }
}
