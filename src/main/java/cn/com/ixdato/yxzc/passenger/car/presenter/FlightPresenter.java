/*
 * Runs two flight lookups and sends both to the same listener. queryFlight calls
 * searchArriveFlight with code 1001, and queryFlightDetail calls searchDepartFlight with code
 * 1002. When a response arrives, it is logged as JSON and checked with isSuccess: on success its
 * data goes to onFlightLoaded. If isSuccess is false, onFlightFailed runs and a dialog shows the
 * server message. The listener is cast to Context for that dialog, so it must be a Context.
 */
package cn.com.ixdato.yxzc.passenger.car.presenter;

import android.content.Context;
import android.content.DialogInterface;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.car.callback.FlightCallbacks;
import cn.com.ixdato.yxzc.passenger.car.entities.FlightBean;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.cynemex.library.base.ApiRequester;
import com.cynemex.library.net.ApiClient;
import com.cynemex.library.widget.MessageDialog;

public class FlightPresenter extends ApiRequester {

    private FlightCallbacks.FlightListener listener;

    public FlightPresenter(FlightCallbacks.FlightListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailed(int what) {
        // A failed summary (1001) or detail (1002) query reaches onFlightFailed.
        switch (what) {
            case 1001:
            case 1002:
                listener.onFlightFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSucceeded(int what, Object result) {
        // Both cases use this one variable, because the two responses are handled in the same way.
        FlightBean bean;
        switch (what) {
            case 1001:
                bean = (FlightBean) result;
                Logger.d(JSON.toJSONString(bean));
                // A response can arrive and still be a failure; isSuccess decides whether the data
                // is passed on.
                if (bean.isSuccess()) {
                    listener.onFlightLoaded(bean.getData());
                } else {
                    // The listener hears of the failure first, and the dialog with the message
                    // from getMsg is shown after.
                    listener.onFlightFailed();
                    // The listener serves as the dialog's Context, so a listener that is not a
                    // Context throws ClassCastException here. The only button just dismisses the
                    // dialog.
                    MessageDialog.showMessage((Context) listener, bean.getMsg(), "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
                break;
            // The same handling as code 1001, for the response to searchDepartFlight.
            case 1002:
                bean = (FlightBean) result;
                Logger.d(JSON.toJSONString(bean));
                if (bean.isSuccess()) {
                    listener.onFlightLoaded(bean.getData());
                } else {
                    listener.onFlightFailed();
                    MessageDialog.showMessage((Context) listener, bean.getMsg(), "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    public void queryFlight(String s, String startTime) {
        // s and startTime go unchanged to searchArriveFlight; code 1001 sends the result to the
        // first case.
        request(1001, ApiClient.getInstance().createService(ApiService.class).searchArriveFlight(s, startTime), this);
    }

    public void queryFlightDetail(String s, String startTime) {
        // Despite the name, this calls searchDepartFlight; code 1002 sends the result to the
        // second case.
        request(1002, ApiClient.getInstance().createService(ApiService.class).searchDepartFlight(s, startTime), this);
    }
}
