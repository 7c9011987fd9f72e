/*
 * Declares the listener RouteRequest calls with the RouteInfo list, only on successful responses.
 */
package cn.com.ixdato.yxzc.passenger.wallet.callback;

import cn.com.ixdato.yxzc.passenger.menu.entities.RouteInfo;

import java.util.List;

/**
 * 获取行程信息接口
 */
public interface RouteCallbacks {
    interface RouteListener {
        void onLoaded(List<RouteInfo> routeInfo);
    }
}
