/*
 * Holds the success flag, error code and message common to server replies; the class only reads
 * them, and subclasses add payload fields.
 */
package com.cynemex.library.net;

/**
 * The common part of every server answer: success, errCode and msg. Beans with data extend it.
 */
public class BaseResponse {
    private boolean success;
    private int errCode;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getMsg() {
        return msg;
    }
}
