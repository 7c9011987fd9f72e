/*
 * Base activity that fixes the window to portrait with no title and a translucent status bar,
 * tracks itself in ActivityStack, and watches connectivity broadcasts for its whole life. onCreate
 * registers a NetworkReceiver and pushes the activity, and onDestroy unregisters the receiver and
 * removes the activity from the stack, so the two must stay paired. The network state is kept in
 * networkAvailable and turned into the onNetworkConnected and onNetworkDisconnected hooks. The
 * remaining listener methods are empty defaults for subclasses, except the title bar's left click,
 * which finishes the activity.
 */
package com.cynemex.library.base;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.cynemex.library.R;
import com.cynemex.library.util.ActivityStack;
import com.cynemex.library.util.StatusBarHelper;
import com.cynemex.library.util.ToastUtil;
import com.cynemex.library.widget.LoadingDialog;
import com.cynemex.library.widget.TitleBar;
import com.orhanobut.logger.Logger;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class BaseActivity extends AppCompatActivity implements TextWatcher, TitleBar.TitleBarListener, LFRecyclerView.LFRecyclerViewListener {

    /**
     * Created in onCreate, so it is null until the base onCreate has run.
     */
    public LoadingDialog loadingDialog; // 加载框
    /**
     * Starts true so that the first broadcast with a working network does not count as a
     * reconnection.
     */
    private boolean networkAvailable = true;

    /**
     * 设置状态栏透明
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // With on=true the translucent-status bit is ORed into the window flags, and with on=false
        // it is masked out, leaving the other flags untouched.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before any content view is set, so subclasses call
        // setContentView only after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) { // 强制为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Translucent status needs API 19 or later, and older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            StatusBarHelper statusBarHelper = new StatusBarHelper(this);
            statusBarHelper.setDarkFont(true);
            statusBarHelper.setColor(R.color.black);
        }

        registerNetworkReceiver();
        ActivityStack.getInstance().push(this);
        Logger.d(ActivityStack.getInstance().currentActivity().getClass().getName());
        loadingDialog = new LoadingDialog(this).create();

    }

    public void showToast(String content) {
        ToastUtil.getInstance().show(content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors registerNetworkReceiver in onCreate, because unregistering a receiver that was
        // never registered throws.
        unregisterNetworkReceiver();
        ActivityStack.getInstance().finishActivity(this);
    }

    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkReceiver();
        registerReceiver(receiver, filter);
    }

    private void unregisterNetworkReceiver() {
        unregisterReceiver(receiver);
    }

    private NetworkReceiver receiver;

    class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // A null active network means no connection at all and is handled like an unavailable
            // one.
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                Logger.d("网络可用");
                //网络从不可用恢复为可用时回调
                if (!networkAvailable) {
                    onNetworkConnected();
                }
                networkAvailable = true;
            } else {
                Logger.d("网络不可用");
                // Unlike the connected hook, this fires on every unavailable broadcast, including
                // repeated ones.
                onNetworkDisconnected();
                networkAvailable = false;
            }
        }
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onCenterClick(View view) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void onNetworkConnected() {
    }

    @Override
    public void onRefresh() {
    }

    public void onNetworkDisconnected() {
    }

    @Override
    public void onLoadMore() {
    }

    //触摸屏幕时隐藏键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When a view has focus, the touch hides the keyboard and returns whether it was hidden,
        // bypassing default handling. Only touches that no child view consumed reach this method.
        return getCurrentFocus() != null
                ? ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0) : super.onTouchEvent(event);
    }
}
