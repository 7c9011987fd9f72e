/*
 * Fetches the wallet summary: loadWallet calls getWalletDetail with an empty parameter map under
 * code 1001, and onSucceeded casts the reply to WalletBean and passes its single WallteInfo to the
 * listener when the code matches. A new map is built on each call, so nothing carries over between
 * requests.
 */
package cn.com.ixdato.yxzc.passenger.menu.task;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.menu.callback.WalletCallbacks;
import cn.com.ixdato.yxzc.passenger.menu.entities.WalletBean;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;

import java.util.HashMap;

public class WalletTask extends ApiRequester{
    private WalletCallbacks.WalletListener listener;

    public WalletTask(WalletCallbacks.WalletListener listener){
        this.listener = listener;
    }

    public void loadWallet(){
        HashMap<String,String> params = new HashMap<>();
        request(1001, ApiClient.getInstance().createService(ApiService.class)
        .getWalletDetail(params), this);
    }

    @Override
    public void onSucceeded(int requestCode, Object result) {
        if(requestCode == 1001){
            WalletBean bean = (WalletBean) result;
            listener.onLoaded(bean.getData());
        }
    }
}
