/*
 * Wraps a WechatInfo payload in BaseResponse, and data is null until setData stores one.
 */
package cn.com.ixdato.yxzc.passenger.wallet.entities;

import com.cynemex.library.net.BaseResponse;

public class WechatBean extends BaseResponse{


	private WechatInfo data;

	public WechatInfo getData() {
		return data;
	}

	public void setData(WechatInfo data) {
		this.data = data;
	}
	
}
