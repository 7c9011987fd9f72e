/*
 * Requests the order services list with code 1001 and passes the data list of the AttachBean
 * response to the listener. Any other request code is ignored.
 */
package cn.com.ixdato.yxzc.passenger.car.presenter;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.car.callback.AttachCallbacks;
import cn.com.ixdato.yxzc.passenger.car.entities.AttachBean;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;

public class AttachPresenter extends ApiRequester {

    private AttachCallbacks.AttachListener listener;

    public AttachPresenter(AttachCallbacks.AttachListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSucceeded(int what, Object result) {
        switch (what) {
            case 1001:
                AttachBean bean = (AttachBean) result;
                listener.onAttachesLoaded(bean.getData());
                break;
            default:
                break;
        }
    }

    public void loadAttachments() {
        // The code 1001 given here must match the case in onSucceeded, or the result is dropped.
        request(1001, ApiClient.getInstance().createService(ApiService.class).getOrderServices(), this);
    }
}
