/*
 * Holds one string field, data, with a getter and a setter.
 */
package cn.com.ixdato.yxzc.passenger.jpush;

/**
 * 极光推送自定义消息的附加字段：data 为 SocketBean 的 JSON
 */
public class JPushMsgBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
