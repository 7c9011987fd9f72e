/*
 * Reply body whose data field is a list of DriverInfo, read through getData.
 */
package cn.com.ixdato.yxzc.passenger.car.entities;

import com.cynemex.library.net.BaseResponse;

import java.util.List;

/**
 * 司机列表
 */
public class DriverBean extends BaseResponse {
    private List<DriverInfo> data;

    public List<DriverInfo> getData() {
        return data;
    }
}
