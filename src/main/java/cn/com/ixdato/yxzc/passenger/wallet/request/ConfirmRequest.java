/*
 * Sends the getMyCredit request under code 1001 and, on success, shows a toast saying the request
 * succeeded. The response object is not read, and the stored SuccessListener is not invoked, since
 * its interface declares no methods.
 */
package cn.com.ixdato.yxzc.passenger.wallet.request;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.wallet.callback.SuccessCallbacks;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;
import com.cynemex.library.util.ToastUtil;

public class ConfirmRequest extends ApiRequester {
    private SuccessCallbacks.SuccessListener callback;

    public ConfirmRequest(SuccessCallbacks.SuccessListener listener) {
        callback = listener;
    }

    public void confirm(){
        request(1001, ApiClient.getInstance().createService(ApiService.class).getMyCredit(), this);
    }

    @Override
    public void onSucceeded(int what, Object object) {
        switch (what) {
            case 1001:
                ToastUtil.getInstance().show("请求成功");
                break;
        }
    }
}
