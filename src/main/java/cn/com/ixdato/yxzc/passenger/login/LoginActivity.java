/*
 * Login screen where the user enters a phone number, requests a verification code and signs in
 * through LoginPresenter. A text watcher on both fields enables the login button only for an
 * 11-character number and a 4-character code. A 60-second countdown paces code requests. The
 * presenter reports back through the LoginView callbacks to close the loading dialog or finish the
 * screen.
 */
package cn.com.ixdato.yxzc.passenger.login;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.others.H5Activity;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.util.PhoneUtil;
import com.cynemex.library.util.ToastUtil;

import standin.ForegroundCheck;

public class LoginActivity extends BaseActivity implements TextWatcher, LoginContract.LoginView {
    private LoginPresenter presenter;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_vertify)
    TextView tvVertify;
    @BindView(R.id.et_vertify)
    EditText etVertify;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Seconds left before another code can be requested. Only startCountdown and tickCountdown
     * change it.
     */
    private int countdown = 0;

    /**
     * The button stays disabled while seconds > 0, which blocks repeated code requests during the
     * countdown.
     */
    private void showCountdown(final int seconds) {
        if (tvVertify != null) {
            tvVertify.setEnabled(seconds <= 0);
            if(seconds > 0){
                tvVertify.setText(seconds + "s");
                tvVertify.setTextColor(Color.parseColor("#a8abaf"));
            }else{
                tvVertify.setText("重发");
                tvVertify.setTextColor(Color.parseColor("#00b5e6"));
            }
        }
    }

    private void startCountdown() {
        // showCountdown keeps the link disabled until the count reaches zero, so a second start
        // cannot happen mid-count and only one chain of delayed ticks runs.
        countdown = 60;
        tickCountdown();
    }

    private void tickCountdown() {
        // If the view binding has been cleared, the chain stops without posting another tick.
        if (tvVertify != null) {
            showCountdown(countdown);
            // 每秒递减一次，直到倒计时结束
            if (countdown > 0) {
                tvVertify.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        countdown--;
                        tickCountdown();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only lengths are checked here: a 10-digit number with a 4-digit code leaves the button
        // gray and disabled. PhoneUtil.isMobile is checked again on click.
        if(etPhone.getText().toString().length() == 11 && etVertify.getText().toString().length() == 4){
            btnLogin.setEnabled(true);
            btnLogin.setBackgroundResource(R.drawable.rectangle_blue);
        }else{
            btnLogin.setEnabled(false);
            btnLogin.setBackgroundResource(R.drawable.rectangle_gray);
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onLoginSuccess() {
        loadingDialog.dismiss();
        this.finish();
    }

    @OnClick({R.id.tv_return,R.id.tv_vertify,R.id.tv_protocol,R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_return:
                finish();
                break;
            case R.id.tv_vertify:
                // The countdown starts before the request is sent and keeps running even if the
                // request fails.
                if (PhoneUtil.isMobile(etPhone.getText().toString())) {
                    startCountdown();
                    presenter.sendCode(etPhone.getText().toString());
                }else{
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.tv_protocol:
                H5Activity.startTab(this,1);
                break;
            case R.id.btn_login:
                // The loading dialog shown here is dismissed by hideLoading or onLoginSuccess when
                // the presenter's callback runs.
                if(PhoneUtil.isMobile(etPhone.getText().toString()) && etVertify.getText().length() == 4){
                    loadingDialog.show();
                    presenter.login(etPhone.getText().toString(),etVertify.getText().toString());
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The presenter casts its view to Context and Activity, and passing this screen as the
        // view is what makes those casts work.
        presenter = new LoginPresenter(this);
        etPhone.addTextChangedListener(this);
        etVertify.addTextChangedListener(this);
        btnLogin.setEnabled(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the fields fires afterTextChanged, which disables the login button again. A
        // countdown still in progress overwrites the reset label on its next tick.
        etPhone.setText("");
        etVertify.setText("");
        tvVertify.setText("验证");
        tvVertify.setTextColor(Color.parseColor("#00b5e6"));
        if(!ForegroundCheck.isAppForeground()){
            ToastUtil.getInstance().show("请注意，飞鸿出行置于后台");
        }
    }
}
