/*
 * Sends the verification-code and login requests for the login screen and handles their replies.
 * Both requests run on the I/O scheduler and deliver results on the main thread to an Observer
 * field. A successful login stores the user's profile in preferences, passing name, mobile and
 * email through PrefCipher. It also sets the "accept" flag that MyReceiver checks and registers
 * the user's UUID as the JPush alias with the "passenger" tag, then tells the view. The view must
 * also be an Activity, since it is cast to Context and Activity.
 */
package cn.com.ixdato.yxzc.passenger.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import cn.com.ixdato.yxzc.passenger.api.ApiService;
import cn.com.ixdato.yxzc.passenger.api.PrefCipher;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.cynemex.library.net.ApiClient;
import com.cynemex.library.net.BaseResponse;
import com.cynemex.library.util.DeviceUtil;
import com.cynemex.library.util.PhoneUtil;
import com.cynemex.library.util.PreferenceUtil;
import com.cynemex.library.util.StringUtil;
import com.cynemex.library.util.ToastUtil;
import com.cynemex.library.widget.MessageDialog;
import com.orhanobut.logger.Logger;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class LoginPresenter {
    private LoginContract.LoginView view;

    public LoginPresenter(LoginContract.LoginView view) {
        this.view = view;
    }

    public void sendCode(String mobile){
        // The same millisecond timestamp is sent as noncestr and passed to signParams with the
        // mobile, so the sign is computed from the exact noncestr value in the request.
        String now = System.currentTimeMillis() + "";
        String sign = DeviceUtil.signParams(mobile,now);
        HashMap<String,String> map = new HashMap<>();
        map.put("mobile", StringUtil.identity(mobile));
        map.put("codeType","1");
        map.put("sendType","1");
        map.put("noncestr",now);
        map.put("sign",sign);

        ApiClient.getInstance()
                .createService(ApiService.class)
                .sendCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sendCodeCallback);
    }

    public void login(String mobile,String userpwd){
        // Entries are added inside the try. If a device lookup throws, the stack trace is printed
        // and the request still goes out with the entries put before it.
        HashMap<String,Object> map = null;
        try {
            map = new HashMap<>();
            map.put("mobile", StringUtil.identity(mobile));
            map.put("identifyCode", StringUtil.identity(userpwd));
            // The map holds Objects, so deviceType is sent as an integer rather than a string.
            map.put("deviceType", 1);
            map.put("deviceToken",DeviceUtil.getImei((Context) view));
            map.put("deviceVersion",DeviceUtil.getSdkVersion());
            map.put("appVersion",DeviceUtil.getVersionName((Context) view));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiClient.getInstance()
                .createService(ApiService.class)
                .login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginCallback);
    }

    /**
     * The callbacks are Observers, so each subscribe wraps them in a fresh Subscriber and a
     * second request on the same screen runs too.
     *
     * A successful response passes silently. Only a non-success response shows the server's
     * message.
     */
    private Observer<BaseResponse> sendCodeCallback = new Observer<BaseResponse>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            if(!baseResponse.isSuccess()){
                ToastUtil.getInstance().show(baseResponse.getMsg());
            }
        }

        // Every error, whatever its cause, shows the same timeout toast, and the countdown started
        // by the activity keeps running.
        @Override
        public void onError(Throwable e) {
            ToastUtil.getInstance().show("请求服务器超时，请稍后再试");
        }
    };

    private Observer<LoginBean> loginCallback = new Observer<LoginBean>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(LoginBean baseResponse) {
            // Code 2004 is handled before the success check and returns early, so it never reaches
            // the generic error toast.
            if(baseResponse.getErrCode()==2004){
                view.hideLoading();
                MessageDialog.show((Activity) view,baseResponse.getMsg(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The positive button dials the fixed number through PhoneUtil.call, and
                        // the other button only closes the dialog.
                        PhoneUtil.call((Activity)view,"0755-00000000");
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                 dialog.dismiss();
                    }
                });
                return;
            }

            Logger.d("errCode:" + baseResponse.getErrCode());
            if(baseResponse.isSuccess()){
                PreferenceUtil.getInstance().put("tokenId",baseResponse.getData().getTokenId());
                PreferenceUtil.getInstance().put("uuid",baseResponse.getData().getUuid());
                PreferenceUtil.getInstance().put("face",baseResponse.getData().getFace());
                PreferenceUtil.getInstance().put("nickname",baseResponse.getData().getNickname());
                PreferenceUtil.getInstance().put("realName", PrefCipher.encrypt(baseResponse.getData().getRealName()));
                PreferenceUtil.getInstance().put("sex",baseResponse.getData().getSex());
                PreferenceUtil.getInstance().put("mobile",PrefCipher.encrypt(baseResponse.getData().getMobile()));
                PreferenceUtil.getInstance().put("email",PrefCipher.encrypt(baseResponse.getData().getEmail()));
                // Turning this on lets MyReceiver post notifications after login.
                PreferenceUtil.getInstance().put("accept",true);
                // The alias is the user's UUID. The callback only logs the result code, and a
                // failure here does not stop the login from completing.
                JPushInterface.setAlias((Activity) view,baseResponse.getData().getUuid(),new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                        Logger.i("i:"+i,"s:"+s,"set:"+set);
                    }
                });
                Set<String> tags = new HashSet<>();
                tags.add("passenger");
                JPushInterface.setTags((Activity) view,tags,new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {

                    }
                });
                // onLoginSuccess dismisses the loading dialog and finishes the activity.
                view.onLoginSuccess();
            }else{
                view.hideLoading();
                ToastUtil.getInstance().show(baseResponse.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            // Hiding the loading dialog first leaves the screen usable for another attempt.
            view.hideLoading();
            ToastUtil.getInstance().show("登录失败");
        }
    };
}
