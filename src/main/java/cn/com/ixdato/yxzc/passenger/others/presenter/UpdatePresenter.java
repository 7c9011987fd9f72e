/*
 * Checks for an app update by sending the installed version code, together with the fixed string
 * androidPass, under request id 1003. The UpdateInfo in the response then goes to an
 * UpdateCallback. checkUpdate must run before any result can arrive.
 */
package cn.com.ixdato.yxzc.passenger.others.presenter;

import android.content.Context;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.home.entities.UpdateBean;
import cn.com.ixdato.yxzc.passenger.others.view.UpdateView;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;
import com.cynemex.library.util.DeviceUtil;
import com.orhanobut.logger.Logger;

public class UpdatePresenter extends ApiRequester {
    private UpdateView.UpdateCallback callback;

    public UpdatePresenter(UpdateView.UpdateCallback callback) {
        this.callback = callback;
    }

    public void checkUpdate() {
        // The callback is the hosting screen, used here as the Context
        int versionCode = DeviceUtil.getVersionCode((Context) this.callback);
        Logger.d(versionCode);
        request(1003, ApiClient.getInstance().createService(ApiService.class).checkVersion("androidPass", versionCode), this);
    }

    @Override
    public void onSucceeded(int requestId, Object response) {
        // Only 1003, the id used by checkUpdate, is handled.
        if (requestId == 1003) {
            this.callback.onUpdateResult(((UpdateBean) response).getData());
        }
    }
}
