/*
 * Response wrapper for the wallet request: BaseResponse fields plus one WallteInfo that WalletTask
 * passes to its listener.
 */
package cn.com.ixdato.yxzc.passenger.menu.entities;

import com.cynemex.library.net.BaseResponse;

public class WalletBean extends BaseResponse{
    private WallteInfo data;

    public WallteInfo getData() {
        return data;
    }

    public void setData(WallteInfo data) {
        this.data = data;
    }
}
