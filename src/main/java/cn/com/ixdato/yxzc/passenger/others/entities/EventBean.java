/*
 * Reply body whose data field is a list of EventInfo, read through getData.
 */
package cn.com.ixdato.yxzc.passenger.others.entities;

import com.cynemex.library.net.BaseResponse;

import java.util.List;

/**
 * 活动列表
 */
public class EventBean extends BaseResponse {
    private List<EventInfo> data;

    public List<EventInfo> getData() {
        return data;
    }
}
