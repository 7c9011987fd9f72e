/*
 * Response wrapper whose MainInfo data MainPresenter passes to onMainLoaded for request code 1001.
 */
package cn.com.ixdato.yxzc.passenger.home.entities;

import com.cynemex.library.net.BaseResponse;

public class MainBean extends BaseResponse {
    private MainInfo data;

    public MainInfo getData() {
        return this.data;
    }

    public void setData(MainInfo mainInfo) {
        this.data = mainInfo;
    }
}
