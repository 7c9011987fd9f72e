/*
 * Reply body whose data field is a list of CarInfo, read through getData.
 */
package cn.com.ixdato.yxzc.passenger.car.entities;

import com.cynemex.library.net.BaseResponse;

import java.util.List;

/**
 * 车型列表
 */
public class CarBean extends BaseResponse {
    private List<CarInfo> data;

    public List<CarInfo> getData() {
        return data;
    }
}
