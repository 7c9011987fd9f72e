/*
 * Holds one feedback's content and its int status, read through getters only.
 */
package cn.com.ixdato.yxzc.passenger.others.entities;

/**
 * 一条反馈；status 2 为已回复
 */
public class AdviceInfo {
    private String content;
    private int status;

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }
}
