/*
 * Loads one page of invoice history: fetchInHistory sends the query under code 1001, and
 * onSucceeded casts the reply to InHistoryBean and hands its data list to the listener given at
 * construction.
 */
package cn.com.ixdato.yxzc.passenger.wallet.request;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.wallet.callback.InHistoryCallbacks;
import cn.com.ixdato.yxzc.passenger.wallet.entities.InHistoryBean;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;

public class InHistoryRequest extends ApiRequester{
    /**
     * Set once by the constructor and used for every reply.
     */
    private InHistoryCallbacks.InHistoryListener callback;

    public InHistoryRequest(InHistoryCallbacks.InHistoryListener listener) {
        callback = listener;
    }

    @Override
    public void onSucceeded(int what, Object object) {
        // Only 1001 from fetchInHistory is handled; the listener must be non-null.
        switch (what) {
            case 1001:
                // The data list is forwarded without a success check, unlike RouteRequest, which
                // toasts failed replies instead.
                InHistoryBean bean = (InHistoryBean) object;
                callback.onLoaded(bean.getData());
                break;

        }
    }

    /**
     * pageNum is sent unchanged to the history query.
     */
    public void fetchInHistory(int pageNum) {
        request(1001, ApiClient.getInstance().createService(ApiService.class).getInvoiceHistory(pageNum), this);
    }
}
