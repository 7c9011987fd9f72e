package cn.com.ixdato.yxzc.passenger.wallet.callback;

/**
 * Groups the listener that InvoiceActivity implements to receive the invoice amount.
 */
public interface AmountCallbacks {
    /**
     * Used by InvoiceAmountRequest to deliver the invoice amount reply as a float.
     */
    interface AmountListener {
        void onLoaded(float amount);
    }
}
