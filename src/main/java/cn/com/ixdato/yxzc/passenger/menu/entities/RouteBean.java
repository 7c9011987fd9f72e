/*
 * Reply body whose data field is a list of RouteInfo, read through getData.
 */
package cn.com.ixdato.yxzc.passenger.menu.entities;

import com.cynemex.library.net.BaseResponse;

import java.util.List;

/**
 * 行程列表
 */
public class RouteBean extends BaseResponse {
    private List<RouteInfo> data;

    public List<RouteInfo> getData() {
        return data;
    }
}
