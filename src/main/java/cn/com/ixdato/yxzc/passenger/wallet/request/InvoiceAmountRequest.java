/*
 * Fetches the amount that can be invoiced and hands it to the listener given at construction.
 */
package cn.com.ixdato.yxzc.passenger.wallet.request;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.wallet.callback.AmountCallbacks;
import cn.com.ixdato.yxzc.passenger.wallet.entities.InvoiceBean;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;

/**
 * Reports through AmountListener, so the reply's data must be a number that fits a float.
 */
public class InvoiceAmountRequest extends ApiRequester{
    private AmountCallbacks.AmountListener callback;

    public InvoiceAmountRequest(AmountCallbacks.AmountListener listener) {
        callback = listener;
    }

    public void fetchAmount() {
        // Builds the getAvailableInvoice call from ApiClient's service and passes this object as
        // the receiver of its result.
        request(1001, ApiClient.getInstance().createService(ApiService.class).getAvailableInvoice(), this);
    }

    @Override
    public void onSucceeded(int what, Object object) {
        switch (what) {
            // 1001 matches fetchAmount; any other code is ignored.
            case 1001:
                InvoiceBean bean = (InvoiceBean) object;
                // The float from InvoiceBean reaches the listener as is; a data field that was
                // never filled stays 0.
                callback.onLoaded(bean.getData());
                break;

        }
    }
}
