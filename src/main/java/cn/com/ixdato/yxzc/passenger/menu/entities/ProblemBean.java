/*
 * Response wrapper for the problem-list request: BaseResponse fields plus a data list that
 * ProblemTask passes on unchanged.
 */
package cn.com.ixdato.yxzc.passenger.menu.entities;

import com.cynemex.library.net.BaseResponse;

import java.util.List;

public class ProblemBean extends BaseResponse{
    private List<ProblemInfo> data;

    public List<ProblemInfo> getData() {
        return data;
    }

    public void setData(List<ProblemInfo> data) {
        this.data = data;
    }
}
