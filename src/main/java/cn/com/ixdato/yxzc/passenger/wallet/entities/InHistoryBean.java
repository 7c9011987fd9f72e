/*
 * Wraps a list of InHistoryInfo entries in BaseResponse, and data stays null, not an empty list,
 * until set.
 */
package cn.com.ixdato.yxzc.passenger.wallet.entities;

import com.cynemex.library.net.BaseResponse;

import java.util.List;

public class InHistoryBean extends BaseResponse{

	private List<InHistoryInfo> data;

	public List<InHistoryInfo> getData() {
		return data;
	}

	public void setData(List<InHistoryInfo> data) {
		this.data = data;
	}
	
}
