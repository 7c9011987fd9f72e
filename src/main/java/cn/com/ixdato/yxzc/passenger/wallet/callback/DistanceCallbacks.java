package cn.com.ixdato.yxzc.passenger.wallet.callback;

public interface DistanceCallbacks {
    /**
     * Also used by InvoiceListRequest to deliver the invoice amount reply as a float.
     */
    interface DistanceListener {
        void onLoaded(float distance);
    }
}
