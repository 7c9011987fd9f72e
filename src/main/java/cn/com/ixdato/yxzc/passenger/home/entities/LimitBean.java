/*
 * Response wrapper whose data is a LimitInfo; CoverPresenter reads it for request code 1003.
 */
package cn.com.ixdato.yxzc.passenger.home.entities;

import com.cynemex.library.net.BaseResponse;

public class LimitBean extends BaseResponse {
    private LimitInfo data;

    public LimitInfo getData() {
        return this.data;
    }

    public void setData(LimitInfo limitInfo) {
        this.data = limitInfo;
    }
}
