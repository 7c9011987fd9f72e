/*
 * Loads one page of messages: loadMessages sends the getMessageList call under request code 1002,
 * and onSucceeded casts the result to MsgBean and passes the list nested inside its data to the
 * listener.
 */
package cn.com.ixdato.yxzc.passenger.menu.task;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.menu.callback.MsgCallbacks;
import cn.com.ixdato.yxzc.passenger.menu.entities.MsgBean;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;

public class MsgTask extends ApiRequester{
    private MsgCallbacks.MsgListener listener;


    public MsgTask(MsgCallbacks.MsgListener listener){
        this.listener = listener;
    }
    @Override
    public void onSucceeded(int requestCode, Object result) {
        // The request code is not checked here; every success reaching this task is read as a
        // MsgBean.
        MsgBean msgBean = (MsgBean) result;
        listener.onLoaded(msgBean.getData().getList());
    }

    public void loadMessages(int page){
        request(1002, ApiClient.getInstance().createService(ApiService.class)
        .getMessageList(page), this);
    }
}
