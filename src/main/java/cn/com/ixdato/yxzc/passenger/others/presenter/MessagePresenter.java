/*
 * Reads one message by uuid through readMessage and passes the resulting MsgInfo to a
 * MessageCallback. Only request id 1001 is handled.
 */
package cn.com.ixdato.yxzc.passenger.others.presenter;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.others.entities.MessageBean;
import cn.com.ixdato.yxzc.passenger.others.view.MessageView;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;

public class MessagePresenter extends ApiRequester {
    private MessageView.MessageCallback callback;

    public MessagePresenter(MessageView.MessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceeded(int requestId, Object response) {
        if (requestId == 1001) {
            // The MsgInfo is forwarded without checking the response's success flag.
            this.callback.onMessageLoaded(((MessageBean) response).getData());
        }
    }

    public void loadMessages(String uuid) {
        request(1001, ApiClient.getInstance().createService(ApiService.class).readMessage(uuid), this);
    }
}
