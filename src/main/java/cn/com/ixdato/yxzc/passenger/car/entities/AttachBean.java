/*
 * Extends BaseResponse with one extra field, data, a list of AttachInfo entries exposed through a
 * plain getter and setter.
 */
package cn.com.ixdato.yxzc.passenger.car.entities;

import com.cynemex.library.net.BaseResponse;

import java.util.List;

public class AttachBean extends BaseResponse {

    private List<AttachInfo> data;

    public List<AttachInfo> getData() {
        return data;
    }

    public void setData(List<AttachInfo> data) {
        this.data = data;
    }
}
