/*
 * Carries an integer code and any payload over EventBus. Both are fixed at construction and only
 * read afterwards.
 */
package com.cynemex.library.base;

/**
 * EventBus 的消息
 */
public class EventMessage {
    private int code;

    private Object data;

    public EventMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
