/*
 * Declares an empty listener type, which ConfirmRequest takes in its constructor.
 */
package cn.com.ixdato.yxzc.passenger.wallet.callback;

public interface SuccessCallbacks {
    interface SuccessListener {
    }
}
