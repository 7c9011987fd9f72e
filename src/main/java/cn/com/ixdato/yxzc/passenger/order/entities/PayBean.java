package cn.com.ixdato.yxzc.passenger.order.entities;

import com.cynemex.library.net.BaseResponse;

public class PayBean extends BaseResponse {
}
