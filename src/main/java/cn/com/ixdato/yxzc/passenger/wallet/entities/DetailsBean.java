/*
 * Wraps a list of DetailsInfo records in BaseResponse, and data stays null, not an empty list,
 * until set.
 */
package cn.com.ixdato.yxzc.passenger.wallet.entities;

import com.cynemex.library.net.BaseResponse;

import java.util.List;

public class DetailsBean extends BaseResponse{

	private List<DetailsInfo> data;

	public List<DetailsInfo> getData() {
		return data;
	}

	public void setData(List<DetailsInfo> data) {
		this.data = data;
	}
}
