package cn.com.ixdato.yxzc.passenger.others.entities;

import com.cynemex.library.net.BaseResponse;

public class AdviceBean extends BaseResponse {
}
