/*
 * Loads recharge amount options and starts account top-ups through two payment channels.
 * fetchMoney (code 1001) sends the MoneyInfo list to the listener; createAlipayOrder (code 3) and
 * createWechatOrder (code 4) request an order from the server. For those two codes, onSucceeded
 * hands a successful order's data to PayHelper or WxPayHelper, or toasts the server message on
 * failure.
 */
package cn.com.ixdato.yxzc.passenger.wallet.request;

import android.content.Context;

import antu.atlxtravel.passenger.wxapi.WxPayHelper;
import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.order.entities.PayBean;
import cn.com.ixdato.yxzc.passenger.pay.PayHelper;
import cn.com.ixdato.yxzc.passenger.wallet.callback.MoneyCallbacks;
import cn.com.ixdato.yxzc.passenger.wallet.entities.MoneyBean;
import cn.com.ixdato.yxzc.passenger.wallet.entities.WechatBean;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;
import com.cynemex.library.util.ToastUtil;

import java.util.HashMap;

/**
 * 账户充值,支付宝及微信支付
 */
public class PaymentRequest extends ApiRequester {
    /**
     * Besides receiving onLoaded, this listener must be a Context, because both payment branches
     * cast it to get their helper instance.
     */
    private MoneyCallbacks.MoneyListener callback;

    public PaymentRequest(MoneyCallbacks.MoneyListener listener) {
        callback = listener;
    }

    public void fetchMoney() {
        request(1001, ApiClient.getInstance().createService(ApiService.class).getRechargeMoneyList(), this);
    }

    @Override
    public void onSucceeded(int what, Object object) {
        switch (what) {
            case 3:
                PayBean bean = (PayBean) object;
                if (bean.isSuccess()) {
                    PayHelper.getInstance((Context) callback).pay(bean.getData(), 4000);
                    Logger.d(JSON.toJSONString(bean));
                } else {
                    ToastUtil.getInstance().show(bean.getMsg());
                }
                break;
            // Mirrors case 3 but parses a WechatBean and pays through WxPayHelper, passing the
            // same 4000 argument.
            case 4:
                WechatBean wechatBean = (WechatBean) object;
                if (wechatBean.isSuccess()) {
                    WxPayHelper.getInstance((Context) callback).pay(wechatBean.getData(), 4000);
                    Logger.d(JSON.toJSONString(wechatBean));
                } else {
                    ToastUtil.getInstance().show(wechatBean.getMsg());
                }
                break;
            case 1001:
                MoneyBean moneyBean = (MoneyBean) object;
                // Unlike the payment codes, no success check is made before the list is delivered.
                callback.onLoaded(moneyBean.getData());
                break;
        }
    }

    public void createWechatOrder(HashMap<String, Object> parameter) {
        request(4, ApiClient.getInstance().createService(ApiService.class).getWechatTradeUrl(parameter), this);
    }

    public void createAlipayOrder(HashMap<String, Object> parameter) {
        request(3, ApiClient.getInstance().createService(ApiService.class).getAlipayTradeUrl(parameter), this);
    }
}
