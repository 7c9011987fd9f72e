package cn.com.ixdato.yxzc.passenger.car.entities;

import com.cynemex.library.net.BaseResponse;

public class CityBean extends BaseResponse {
}
