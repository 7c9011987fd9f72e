/*
 * Sends feedback requests through ApiRequester and routes each success back to the screen's
 * AdviceCallback by request id. Id 1001 loads a page of earlier feedback and 1002 submits new
 * text. Each method gives its own id, and onSucceeded tells the responses apart by that id.
 */
package cn.com.ixdato.yxzc.passenger.others.presenter;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.others.entities.AdviceBean;
import cn.com.ixdato.yxzc.passenger.others.view.AdviceView;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;
import com.cynemex.library.util.ToastUtil;

public class AdvicePresenter extends ApiRequester {
    private AdviceView.AdviceCallback callback;

    public AdvicePresenter(AdviceView.AdviceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceeded(int requestId, Object response) {
        // Only ids 1002 and 1001 are handled. A success for any other id is ignored.
        if (requestId == 1002) {
            // The success toast is shown before onAdviceSubmitted, so it appears even if the screen
            // closes in onAdviceSubmitted.
            ToastUtil.getInstance().show("提交成功");
            this.callback.onAdviceSubmitted();
        } else if (requestId == 1001) {
            // The rows sit one level down, inside the response's data. They are forwarded without
            // checking the response's success flag.
            this.callback.onAdvicesLoaded(((AdviceBean) response).getData().getRows());
        }
    }

    /**
     * The content is sent as given. Nothing here checks for empty text.
     */
    public void submitAdvice(String content) {
        request(1002, ApiClient.getInstance().createService(ApiService.class).submitFeedback(content), this);
    }

    public void loadAdvices(int pageIndex) {
        request(1001, ApiClient.getInstance().createService(ApiService.class).getMyFeedback(pageIndex), this);
    }
}
