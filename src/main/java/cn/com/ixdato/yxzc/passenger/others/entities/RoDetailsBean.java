/*
 * Response envelope for trip details: the shared BaseResponse fields plus a RoDetailsInfo payload,
 * which RoDetailsPresenter forwards.
 */
package cn.com.ixdato.yxzc.passenger.others.entities;

import com.cynemex.library.net.BaseResponse;

public class RoDetailsBean extends BaseResponse {
    private RoDetailsInfo data;

    public RoDetailsInfo getData() {
        return this.data;
    }

    public void setData(RoDetailsInfo data) {
        this.data = data;
    }
}
