/*
 * Submits an invoice application either by trip or by amount, each with a body map built by the
 * caller. submitInvoiceByTrip uses code 1002 and submitInvoiceByAmount uses code 1003; onSucceeded
 * handles both the same way, toasting success and closing the screen, or toasting the server
 * message on failure.
 */
package cn.com.ixdato.yxzc.passenger.wallet.request;

import android.app.Activity;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.wallet.callback.SubmitCallbacks;

import com.orhanobut.logger.Logger;
import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;
import com.cynemex.library.net.BaseResponse;
import com.cynemex.library.util.ToastUtil;

import java.util.HashMap;

/**
 * 申请开票
 */
public class InvoiceSubmitRequest extends ApiRequester{
    /**
     * Must be an Activity, because onSucceeded casts it in order to finish the screen after a
     * successful submit; a listener that is not an Activity would throw ClassCastException there.
     */
    private SubmitCallbacks.SubmitListener callback;

    public InvoiceSubmitRequest(SubmitCallbacks.SubmitListener listener) {
        callback = listener;
    }

    @Override
    public void onSucceeded(int what, Object object) {
        switch (what) {
            case 1002:
                BaseResponse bean = (BaseResponse) object;
                if(bean.isSuccess()){
                ToastUtil.getInstance().show("提交成功");
                Logger.d("按行程开票");
                ((Activity) callback).finish();}
                else {
                    ToastUtil.getInstance().show(bean.getMsg());
                }
                break;
            // Same flow as 1002; only the log text differs, which tells the two submit paths
            // apart.
            case 1003:
                BaseResponse amountBean = (BaseResponse) object;
                if(amountBean.isSuccess()){
                    ToastUtil.getInstance().show("提交成功");
                    Logger.d("按金额开票");
                    ((Activity) callback).finish();
                }else{
                    ToastUtil.getInstance().show(amountBean.getMsg());
                }
                break;
        }
    }

    public void submitInvoiceByTrip(HashMap<String,Object> body) {
        request(1002, ApiClient.getInstance().createService(ApiService.class).billByTrip(body), this);
    }

    public void submitInvoiceByAmount(HashMap<String,Object> body) {
        request(1003, ApiClient.getInstance().createService(ApiService.class).billByMoney(body), this);
    }

}
