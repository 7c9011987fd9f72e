/*
 * Callback contract through which RouteTask passes the trip list taken from a RouteBean response.
 */
package cn.com.ixdato.yxzc.passenger.menu.callback;

import cn.com.ixdato.yxzc.passenger.menu.entities.RouteInfo;

import java.util.List;

public interface RouteCallbacks {

    interface RouteListener{
        void onLoaded(List<RouteInfo> routeInfos);
    }
}
