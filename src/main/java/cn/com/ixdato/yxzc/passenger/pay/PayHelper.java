/*
 * Runs an Alipay payment off the main thread and turns its outcome into CarEvent posts on the
 * default EventBus, plus a toast. Callers call getInstance with a BaseActivity context and then
 * call pay. pay takes that context and clears the static field, so each payment needs a fresh
 * getInstance call first. The blocking PayTask call runs on a new thread, which posts its result
 * string to the handler; the handler parses it and picks the event code from the stored payType.
 */
package cn.com.ixdato.yxzc.passenger.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;

public class PayHelper {

    private static PayHelper instance;

    private static Context context;

    /**
     * Holds the type from the latest pay call; if a second payment starts before the first result
     * returns, that first result is mapped with the newer type.
     */
    private int payType;

    public static PayHelper getInstance(Context context) {
        PayHelper.context = context;

        if (instance == null) {
            synchronized (PayHelper.class) {
                if (instance == null) {
                    instance = new PayHelper();
                }
            }
        }

        return instance;
    }

    public void pay(final String orderInfo, int payType) {
        this.payType = payType;
        final Context payContext = context;
        context = null;

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask((BaseActivity) payContext);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(orderInfo);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付接口，结果交给 handler 处理
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that first
     * constructed the singleton.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // For example, payType 4001 with status 9000 posts a CarEvent with code
                        // 4001; a payType other than 4000 or 4001 posts no event but still shows
                        // the toast.
                        switch (payType) {
                            case 4000:
                                CarEvent rechargeEvent = new CarEvent();
                                rechargeEvent.setCode(4000);
                                EventBus.getDefault().post(rechargeEvent);
                                break;
                            case 4001:
                                CarEvent paySuccessEvent = new CarEvent();
                                paySuccessEvent.setCode(4001);
                                EventBus.getDefault().post(paySuccessEvent);
                                break;
                        }
                        ToastUtil.getInstance().show("");
                    } else {
                        // Any status other than 9000, including the pending 8000, posts code 4002.
                        CarEvent failedEvent = new CarEvent();
                        failedEvent.setCode(4002);
                        EventBus.getDefault().post(failedEvent);
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.getInstance().show("支付结果确认中");
                        } else {
                            ToastUtil.getInstance().show("");
                        }
                    }
                    break;
                case 2:
                    Toast.makeText(context, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
                            .show();
                    break;
                default:
                    break;
            }
        }

        ;

    };
}
