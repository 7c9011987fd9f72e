/*
 * Fetches the enterprise account through ApiService and passes its data to a CompanyListener.
 * fetchCompany issues the call under code 1001, and onSucceeded routes that code's CompanyBean
 * payload to the listener; any other code is ignored.
 */
package cn.com.ixdato.yxzc.passenger.wallet.request;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.wallet.callback.CompanyCallbacks;
import cn.com.ixdato.yxzc.passenger.wallet.entities.CompanyBean;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;

/**
 * 获取对公信息接口
 */
public class CompanyRequest extends ApiRequester {
    private CompanyCallbacks.CompanyListener callback;

    public CompanyRequest(CompanyCallbacks.CompanyListener listener) {
        callback = listener;
    }

    public void fetchCompany() {
        // Code 1001 must match the case handled in onSucceeded.
        request(1001, ApiClient.getInstance().createService(ApiService.class).getEnterpriseAccount(), this);
    }

    @Override
    public void onSucceeded(int what, Object object) {
        switch (what) {
            case 1001:
                CompanyBean bean = (CompanyBean) object;
                callback.onLoaded(bean.getData());
                break;
        }
    }
}
