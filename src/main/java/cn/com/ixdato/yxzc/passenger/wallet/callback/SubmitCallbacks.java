/*
 * Declares an empty listener type, which InvoiceSubmitRequest casts to Activity.
 */
package cn.com.ixdato.yxzc.passenger.wallet.callback;

/**
 * 提交发票申请
 */
public interface SubmitCallbacks {
    interface SubmitListener {
    }
}
