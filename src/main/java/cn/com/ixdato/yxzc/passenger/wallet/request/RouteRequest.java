/*
 * Loads one page of trips not yet invoiced via getUnBillingTrips and returns them through a
 * RouteListener. fetchRoutes sends code 1001. onSucceeded forwards the RouteInfo list only when
 * the response reports success, and otherwise shows the server message as a toast, so the listener
 * is not called on failure.
 */
package cn.com.ixdato.yxzc.passenger.wallet.request;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.menu.entities.RouteBean;
import cn.com.ixdato.yxzc.passenger.wallet.callback.RouteCallbacks;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;
import com.cynemex.library.util.ToastUtil;

/**
 * 获取行程信息接口
 */
public class RouteRequest extends ApiRequester {
    private RouteCallbacks.RouteListener callback;

    public RouteRequest(RouteCallbacks.RouteListener listener) {
        callback = listener;
    }

    @Override
    public void onSucceeded(int what, Object object) {
        // Other codes are ignored.
        switch (what) {
            case 1001:
                RouteBean bean = (RouteBean) object;
                if(bean.isSuccess()){
                callback.onLoaded(bean.getData());}
                else{
                    ToastUtil.getInstance().show(bean.getMsg());
                }
                break;

        }
    }

    /**
     * pageNum is passed unchanged to the route query under code 1001.
     */
    public void fetchRoutes(int pageNum) {
        request(1001, ApiClient.getInstance().createService(ApiService.class).getUnBillingTrips(pageNum), this);
    }
}
