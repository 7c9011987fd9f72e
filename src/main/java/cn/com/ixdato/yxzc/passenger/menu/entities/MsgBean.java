/*
 * Reply body nesting a Page in data. The messages themselves sit in the page's list field, read
 * through getData().getList().
 */
package cn.com.ixdato.yxzc.passenger.menu.entities;

import com.cynemex.library.net.BaseResponse;

import java.util.List;

/**
 * 一页系统消息
 */
public class MsgBean extends BaseResponse {
    private Page data;

    public Page getData() {
        return data;
    }

    public static class Page {
        private List<MsgInfo> list;

        public List<MsgInfo> getList() {
            return list;
        }
    }
}
