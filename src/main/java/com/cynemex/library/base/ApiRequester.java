/*
 * Runs an RxJava observable on the IO scheduler and delivers its events on the Android main
 * thread, turning them into ResultCallback calls tagged with the caller's request code. Each
 * emitted item is treated as a BaseResponse, and three error codes go to EventBus instead of the
 * callback. Failures are sorted by the exception's text, and some of them also post an EventBus
 * message carrying the callback's class name. The class itself also implements the raw callback
 * with empty methods.
 */
package com.cynemex.library.base;

import com.cynemex.library.net.BaseResponse;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ApiRequester implements ResultCallback {
    /**
     * Returns the Subscription so the caller can unsubscribe, after which the callback receives
     * nothing further.
     */
    public <T> Subscription request(final int requestCode, rx.Observable<T> observable, final ResultCallback<T> callback) {
        Subscriber<T> subscriber = new Subscriber<T>() {

            @Override
            public void onNext(T t) {
                // The cast assumes every emitted item is a BaseResponse. For codes 2000, 2002 or
                // 2004, onSucceeded is skipped and event code 200 is posted with the error code as
                // its data.
                BaseResponse baseResponse = (BaseResponse) t;
                if (baseResponse.getErrCode() == 2000 || baseResponse.getErrCode() == 2002 || baseResponse.getErrCode() == 2004) {// 这些错误码通过 EventBus 统一处理
                    EventBus.getDefault().post(new EventMessage(200, baseResponse.getErrCode()));
                } else {
                    callback.onSucceeded(requestCode, t);
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                String eStr = e.toString();
                if (eStr.contains("java.net.ConnectException") || eStr.contains("HTTP 404 Not Found") || eStr.contains("HTTP 503 Error")) {
                    Logger.d(e.toString());
                    EventBus.getDefault().post(new EventMessage(201, callback.getClass().getName()));
                } else if (eStr.contains("java.lang.NullPointerException") || eStr.contains("java.lang.Error") || eStr.contains("HTTP 400 Bad")) {
                    Logger.d(e.toString());
                } else if (eStr.contains("java.net.SocketTimeoutException")) {
                    Logger.d(e.toString());
                    EventBus.getDefault().post(new EventMessage(201, callback.getClass().getName()));
                } else {
                    Logger.d(e.toString());
                }
                // Every error ends in onFailed, and under the Rx contract onCompleted does not
                // follow an error.
                e.printStackTrace();
                if (callback != null) {
                    callback.onFailed(requestCode);
                    Logger.d(requestCode);
                }
            }

            @Override
            public void onCompleted() {
                if (callback != null) {
                    callback.onCompleted(requestCode);
                }
            }
        };
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public void onSucceeded(int requestCode, Object object) {
    }

    @Override
    public void onFailed(int requestCode) {
    }

    @Override
    public void onCompleted(int requestCode) {
    }
}
