/*
 * Fetches a page of common problems: loadProblems issues getProblemList with the page number and
 * page size under code 1001, and onSucceeded casts the reply to ProblemBean and hands its data
 * list to the listener. onSucceeded does not look at the request code, so each success is read as
 * a ProblemBean.
 */
package cn.com.ixdato.yxzc.passenger.menu.task;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.menu.callback.ProblemCallbacks;
import cn.com.ixdato.yxzc.passenger.menu.entities.ProblemBean;

import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;

public class ProblemTask extends ApiRequester{
    private ProblemCallbacks.ProblemListener listener;


    public ProblemTask(ProblemCallbacks.ProblemListener listener){
        this.listener = listener;
    }

    /**
     *  加载常见问题
     */
    public void loadProblems(int page,int pageSize){
        request(1001, ApiClient.getInstance()
        .createService(ApiService.class)
        .getProblemList(page, pageSize), this);
    }

    @Override
    public void onSucceeded(int requestCode, Object result) {
        ProblemBean bean = (ProblemBean) result;
        listener.onLoaded(bean.getData());
    }
}
