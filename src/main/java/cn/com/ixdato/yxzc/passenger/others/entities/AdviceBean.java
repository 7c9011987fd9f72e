/*
 * Reply body nesting a Page in data. The feedback items sit in the page's rows field, read through
 * getData().getRows().
 */
package cn.com.ixdato.yxzc.passenger.others.entities;

import com.cynemex.library.net.BaseResponse;

import java.util.List;

/**
 * 一页我的反馈
 */
public class AdviceBean extends BaseResponse {
    private Page data;

    public Page getData() {
        return data;
    }

    public static class Page {
        private List<AdviceInfo> rows;

        public List<AdviceInfo> getRows() {
            return rows;
        }
    }
}
