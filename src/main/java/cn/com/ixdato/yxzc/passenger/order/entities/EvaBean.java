/*
 * Response body whose data is a list of EvaInfo entries; the list is null until set.
 */
package cn.com.ixdato.yxzc.passenger.order.entities;

import com.cynemex.library.net.BaseResponse;

import java.util.List;

public class EvaBean extends BaseResponse {
    private List<EvaInfo> data;

    public List<EvaInfo> getData() {
        return data;
    }

    public void setData(List<EvaInfo> data) {
        this.data = data;
    }
}
