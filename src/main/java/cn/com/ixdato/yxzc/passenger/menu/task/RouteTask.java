/*
 * Loads trip records page by page: loadRoute sends getMyTrips under code 1001, and onSucceeded
 * casts the reply to RouteBean and passes its data to the listener when the code matches.
 */
package cn.com.ixdato.yxzc.passenger.menu.task;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.menu.callback.RouteCallbacks;
import cn.com.ixdato.yxzc.passenger.menu.entities.RouteBean;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;

public class RouteTask extends ApiRequester{

    private RouteCallbacks.RouteListener listener;

    public RouteTask(RouteCallbacks.RouteListener listener){
        this.listener = listener;
    }

    @Override
    public void onSucceeded(int requestCode, Object result) {
        // Successes under any other code are ignored, so the listener hears nothing for them.
        if(requestCode == 1001){
            RouteBean bean = (RouteBean) result;
            listener.onLoaded(bean.getData());
        }
    }

    public void loadRoute(int page){
        request(1001, ApiClient.getInstance().createService(ApiService.class)
        .getMyTrips(page), this);
    }
}
