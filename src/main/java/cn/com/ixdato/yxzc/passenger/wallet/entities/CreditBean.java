/*
 * Wraps a CreditInfo payload in the library's BaseResponse type, and data is null until set.
 */
package cn.com.ixdato.yxzc.passenger.wallet.entities;

import com.cynemex.library.net.BaseResponse;

public class CreditBean extends BaseResponse{

	private CreditInfo data;

	public CreditInfo getData() {
		return data;
	}

	public void setData(CreditInfo data) {
		this.data = data;
	}
	
}
