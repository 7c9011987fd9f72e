/*
 * Read-only fields of one message: uuid, title, content, link, status, and creation time as a
 * long. Only getters exist, so the values come from the parsed reply.
 */
package cn.com.ixdato.yxzc.passenger.menu.entities;

/**
 * 一条系统消息；status 1 未读，2 已读
 */
public class MsgInfo {
    private String uuid;
    private String title;
    private String content;
    private String linkUrl;
    private int status;
    private long createTime;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }
}
