package cn.com.ixdato.yxzc.passenger.others.entities;

import com.cynemex.library.net.BaseResponse;

public class EventBean extends BaseResponse {
}
