package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's PayTask (the Alipay SDK is not served by the registries here; no payment
 * can be made from this machine). pay() answers unpaid ("6001", cancelled by the user) unless a
 * test itself has set the next answer with answerNext.
 */
public class PayTask {
    private static String nextStatus;

    /**
     * The activity is ignored and no payment screen opens, unlike Alipay's PayTask.
     */
    public PayTask(Activity activity) {
    }

    /** Only for a test's own call: the resultStatus the next pay() answers. */
    public static void answerNext(String resultStatus) {
        nextStatus = resultStatus;
    }

    public String pay(String orderInfo) {
        String status = nextStatus == null ? "6001" : nextStatus;
        nextStatus = null;
        return "resultStatus={" + status + "};memo={};result={" + orderInfo + "}";
    }
}
