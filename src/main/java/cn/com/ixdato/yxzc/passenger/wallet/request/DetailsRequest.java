/*
 * Loads a page of transaction records through getBillDetail and passes them to a DetailsListener.
 * fetchDetails, defined after the handler, sends code 1001, and onSucceeded casts that response to
 * DetailsBean and forwards its data; any other code is dropped.
 */
package cn.com.ixdato.yxzc.passenger.wallet.request;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.wallet.callback.DetailsCallbacks;
import cn.com.ixdato.yxzc.passenger.wallet.entities.DetailsBean;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;

//交易流水接口
public class DetailsRequest extends ApiRequester {
    private DetailsCallbacks.DetailsListener callback;

    public DetailsRequest(DetailsCallbacks.DetailsListener listener) {
        callback = listener;
    }

    @Override
    public void onSucceeded(int what, Object object) {
        switch (what) {
            case 1001:
                DetailsBean bean = (DetailsBean) object;
                callback.onLoaded(bean.getData());
                break;
        }
    }

    /**
     * pageNum is passed unchanged to the details query.
     */
    public void fetchDetails(int pageNum) {
        // Code 1001 must match the case handled above.
        request(1001, ApiClient.getInstance().createService(ApiService.class).getBillDetail(pageNum), this);
    }

}
