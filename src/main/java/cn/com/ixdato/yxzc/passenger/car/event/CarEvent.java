/*
 * A mutable message for EventBus: code names the kind of event, and extra and data carry an
 * optional int and payload. Fields left unset stay 0 or null.
 */
package cn.com.ixdato.yxzc.passenger.car.event;

public class CarEvent {

    private int code;
    private int extra;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getExtra() {
        return extra;
    }

    public void setExtra(int extra) {
        this.extra = extra;
    }

    public Object getData() {
        return data;
    }
}
