/*
 * Wraps a list of MoneyInfo entries in BaseResponse, and data stays null, not an empty list, until
 * set.
 */
package cn.com.ixdato.yxzc.passenger.wallet.entities;

import com.cynemex.library.net.BaseResponse;

import java.util.List;

public class MoneyBean extends BaseResponse{

	private List<MoneyInfo> data;

	public List<MoneyInfo> getData() {
		return data;
	}

	public void setData(List<MoneyInfo> data) {
		this.data = data;
	}
}
