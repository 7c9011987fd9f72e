/*
 * Reply body whose data field is a list of CityInfo, read through getData.
 */
package cn.com.ixdato.yxzc.passenger.car.entities;

import com.cynemex.library.net.BaseResponse;

import java.util.List;

/**
 * 开通城市
 */
public class CityBean extends BaseResponse {
    private List<CityInfo> data;

    public List<CityInfo> getData() {
        return data;
    }
}
