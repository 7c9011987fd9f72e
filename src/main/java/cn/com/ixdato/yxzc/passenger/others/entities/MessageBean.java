/*
 * Response envelope for reading a message: the shared BaseResponse fields plus a MsgInfo payload,
 * which MessagePresenter forwards.
 */
package cn.com.ixdato.yxzc.passenger.others.entities;

import cn.com.ixdato.yxzc.passenger.menu.entities.MsgInfo;

import com.cynemex.library.net.BaseResponse;

public class MessageBean extends BaseResponse {
    private MsgInfo data;

    public MsgInfo getData() {
        return this.data;
    }

    public void setData(MsgInfo data) {
        this.data = data;
    }
}
