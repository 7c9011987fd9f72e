/*
 * Starts a WeChat payment through one shared helper. pay registers the appid with a newly created
 * API object, copies each WechatInfo field into a PayReq and sends it. The 4002 event goes out on
 * the default EventBus, and sendReq is not even called when WeChat is not installed, because ||
 * stops at the first true test.
 */
package antu.atlxtravel.passenger.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;
import cn.com.ixdato.yxzc.passenger.wallet.entities.WechatInfo;

/**
 * 调起微信支付。微信未安装或未能调起时视为未支付，发出 CarEvent 4002
 */
public class WxPayHelper {
    private static WxPayHelper instance;
    private Context context;

    public static WxPayHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WxPayHelper();
        }
        // Reset on every call, even for an existing instance, to the application context, so the
        // shared helper holds no Activity.
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * @param payType 4000 充值，4001 订单支付
     */
    public void pay(WechatInfo info, int payType) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, info.getAppid());
        api.registerApp(info.getAppid());
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.packageValue = info.getPackageValue();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        req.sign = info.getSign();
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            CarEvent event = new CarEvent();
            event.setCode(4002);
            EventBus.getDefault().post(event);
        }
    }
}
