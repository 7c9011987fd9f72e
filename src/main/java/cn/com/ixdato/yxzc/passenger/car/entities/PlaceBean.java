/*
 * Extends BaseResponse with a data field holding a list of PlaceInfo entries, null until set.
 */
package cn.com.ixdato.yxzc.passenger.car.entities;

import com.cynemex.library.net.BaseResponse;

import java.util.List;

public class PlaceBean extends BaseResponse {

  private List<PlaceInfo> data;

  public List<PlaceInfo> getData() {
    return data;
  }

  public void setData(List<PlaceInfo> data) {
    this.data = data;
  }
}
