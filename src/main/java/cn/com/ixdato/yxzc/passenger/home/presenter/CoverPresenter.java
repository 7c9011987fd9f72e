/*
 * Fetches nearby drivers and the order distance limits. loadCovers sends request code 1001 and
 * loadLimit sends code 1003; results come back through onSucceeded or onFailed with the same code,
 * which picks how they are handled. Driver lists go to the CoverListener. The distance limits are
 * stored in preferences rather than passed back, and fallback values are written when that request
 * fails.
 */
package cn.com.ixdato.yxzc.passenger.home.presenter;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.home.callback.CoverCallbacks.CoverListener;
import cn.com.ixdato.yxzc.passenger.home.entities.CoverBean;
import cn.com.ixdato.yxzc.passenger.home.entities.LimitBean;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;
import com.cynemex.library.util.PreferenceUtil;

import java.util.HashMap;

public class CoverPresenter extends ApiRequester {
    public CoverListener listener;

    public CoverPresenter(CoverListener coverListener) {
        this.listener = coverListener;
    }

    @Override
    public void onSucceeded(int what, Object result) {
        // The cast in each case depends on the code: 1001 must carry a CoverBean and 1003 a
        // LimitBean, as set up by loadCovers and loadLimit.
        switch (what) {
            case 1001:
                CoverBean coverBean = (CoverBean) result;
                listener.onCoversLoaded(coverBean.getData());
                break;
            case 1003:
                LimitBean limitBean = (LimitBean) result;
                PreferenceUtil.getInstance().putInt("max_distance", limitBean.getData().getMaxDistance());
                PreferenceUtil.getInstance().putInt("min_distance", limitBean.getData().getMinDistance());
                break;
        }
    }

    @Override
    public void onFailed(int what) {
        // The base handling runs first for every code; only 1003 adds anything here, so a failed
        // driver request never reaches the listener.
        super.onFailed(what);
        switch (what) {
            case 1003:
                // The fallback limits 800 and 2 are written so that the "max_distance" and
                // "min_distance" keys hold values whether the limit request succeeds or fails.
                PreferenceUtil.getInstance().putInt("max_distance", 800);
                PreferenceUtil.getInstance().putInt("min_distance", 2);
                break;
        }
    }

    public void loadCovers(HashMap<String, Object> params) {
        request(1001, ApiClient.getInstance().createService(ApiService.class).getNearbyDrivers(params), this);
    }

    public void loadLimit() {
        request(1003, ApiClient.getInstance().createService(ApiService.class).getOrderDistanceLimit(), this);
    }
}
