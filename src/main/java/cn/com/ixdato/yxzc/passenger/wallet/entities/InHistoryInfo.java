/*
 * Read-only fields of one invoice record: creation time as a long, money as a double, header,
 * recipient, mobile and an int status. Only getters exist, so the values come from the parsed
 * reply.
 */
package cn.com.ixdato.yxzc.passenger.wallet.entities;

/**
 * 一次开票记录；status 0 处理中，1 已开出
 */
public class InHistoryInfo {
    private long createTime;
    private double money;
    private String header;
    private String recipient;
    private String mobile;
    private int status;

    public long getCreateTime() {
        return createTime;
    }

    public double getMoney() {
        return money;
    }

    public String getHeader() {
        return header;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getMobile() {
        return mobile;
    }

    public int getStatus() {
        return status;
    }
}
