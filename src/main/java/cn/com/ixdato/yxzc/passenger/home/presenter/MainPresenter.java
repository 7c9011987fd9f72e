/*
 * Loads the home status and checks for an app update, reporting both to a MainUpdateListener.
 * loadMain sends request code 1001 and checkUpdate sends code 1003; onSucceeded casts each result
 * to the matching bean and forwards its data. Failures are left to ApiRequester's own handling
 * because onFailed is not overridden, so the listener only hears about successes.
 */
package cn.com.ixdato.yxzc.passenger.home.presenter;

import android.content.Context;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.home.callback.MainCallbacks.MainUpdateListener;
import cn.com.ixdato.yxzc.passenger.home.entities.MainBean;
import cn.com.ixdato.yxzc.passenger.home.entities.UpdateBean;

import com.orhanobut.logger.Logger;
import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;
import com.cynemex.library.util.DeviceUtil;

public class MainPresenter extends ApiRequester {
    private MainUpdateListener listener;

    public MainPresenter(MainUpdateListener mainUpdateListener) {
        this.listener = mainUpdateListener;
    }

    @Override
    public void onSucceeded(int what, Object result) {
        switch (what) {
            case 1001:
                MainBean mainBean = (MainBean) result;
                listener.onMainLoaded(mainBean.getData());
                break;
            case 1003:
                UpdateBean updateBean = (UpdateBean) result;
                listener.onUpdateLoaded(updateBean.getData());
                break;
        }
    }

    public void loadMain() {
        request(1001, ApiClient.getInstance().createService(ApiService.class).getHomeStatus(), this);
    }

    public void checkUpdate() {
        // The listener is cast to Context to read the version code, so the object given to the
        // constructor must also be a Context, such as an Activity, or this throws
        // ClassCastException.
        int versionCode = DeviceUtil.getVersionCode((Context) listener);
        Logger.d(versionCode);
        // The current version code is sent with the fixed client tag "androidPass", and the answer
        // arrives as case 1003 in onSucceeded.
        request(1003, ApiClient.getInstance().createService(ApiService.class).checkVersion("androidPass", versionCode), this);
    }
}
