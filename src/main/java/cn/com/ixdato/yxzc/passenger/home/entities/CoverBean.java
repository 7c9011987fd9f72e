/*
 * Reply body whose data field is a list of CoverInfo, read through getData.
 */
package cn.com.ixdato.yxzc.passenger.home.entities;

import com.cynemex.library.net.BaseResponse;

import java.util.List;

/**
 * 附近车辆
 */
public class CoverBean extends BaseResponse {
    private List<CoverInfo> data;

    public List<CoverInfo> getData() {
        return data;
    }
}
