package cn.com.ixdato.yxzc.passenger.menu.entities;

import com.cynemex.library.net.BaseResponse;

public class RouteBean extends BaseResponse {
}
