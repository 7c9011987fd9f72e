package cn.com.ixdato.yxzc.passenger.car.entities;

import com.cynemex.library.net.BaseResponse;

public class CarBean extends BaseResponse {
}
