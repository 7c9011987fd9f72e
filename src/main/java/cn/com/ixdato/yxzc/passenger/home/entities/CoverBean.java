package cn.com.ixdato.yxzc.passenger.home.entities;

import com.cynemex.library.net.BaseResponse;

public class CoverBean extends BaseResponse {
}
