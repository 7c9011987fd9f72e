/*
 * Shows the home screen's side menu: a header with avatar, name and masked phone read from stored
 * preferences, plus seven rows that open account screens. onCreateView inflates frg_menu and binds
 * the views. onResume then refreshes the header from preferences each time the fragment comes back
 * into view. Every row click goes through onClick, which opens LoginActivity whenever
 * SessionUtil.isTokenEmpty() is true, and otherwise opens the row's own screen or, for the invite
 * row, a ShareDialog.
 */
package cn.com.ixdato.yxzc.passenger.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.api.PrefCipher;
import cn.com.ixdato.yxzc.passenger.login.LoginActivity;
import cn.com.ixdato.yxzc.passenger.menu.CustomActivity;
import cn.com.ixdato.yxzc.passenger.menu.MsgActivity;
import cn.com.ixdato.yxzc.passenger.menu.PersonActivity;
import cn.com.ixdato.yxzc.passenger.menu.RouteActivity;
import cn.com.ixdato.yxzc.passenger.menu.SettingActivity;
import cn.com.ixdato.yxzc.passenger.menu.WalletActivity;
import cn.com.ixdato.yxzc.passenger.widge.ShareDialog;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.cynemex.library.base.BaseFragment;
import com.cynemex.library.util.PhoneUtil;
import com.cynemex.library.util.PreferenceUtil;
import com.cynemex.library.util.SessionUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 首页-菜单
 */
public class MenuFrg extends BaseFragment {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and stay null until then;
     * refreshUserInfo relies on onResume running after onCreateView.
     */
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.frg_menu, container, false);
        ButterKnife.bind(this, rootView);
        Logger.d(PreferenceUtil.getInstance().getString("uuid"));
        return rootView;
    }

    @Override
    public void onResume() {
        // The header is reloaded here rather than once in onCreateView, so a nickname, avatar or
        // mobile saved while another screen was in front shows up on return.
        super.onResume();
        refreshUserInfo();
    }

    /**
     * Each call rereads all three preferences and starts a new Glide load, so the header always
     * mirrors what preferences hold at resume time.
     */
    private void refreshUserInfo() {
        String face = PreferenceUtil.getInstance().getString("face");
        String nickname = PreferenceUtil.getInstance().getString("nickname");
        String mobile = PreferenceUtil.getInstance().getString("mobile");
        // The phone line uses the value PrefCipher derives from the stored mobile, not the raw
        // preference.
        String phone = PrefCipher.decrypt(mobile);

        // Glide loads the avatar asynchronously, tied to this fragment's lifecycle, and
        // default_avatar is shown until the image arrives.
        Glide.with(this).load(face).placeholder(R.mipmap.default_avatar).into(imgAvatar);
        // TextUtils.isEmpty treats null and "" alike, so a missing or blank nickname falls back to
        // the fixed label "乘客".
        if (!TextUtils.isEmpty(nickname)) {
            tvName.setText(nickname);
        } else {
            tvName.setText("乘客");
        }
        // An empty derived phone value shows "未登录" instead of a number; otherwise the value goes
        // through PhoneUtil.maskMobile before display.
        if (!TextUtils.isEmpty(phone)) {
            tvPhone.setText(PhoneUtil.maskMobile(phone));
        } else {
            tvPhone.setText("未登录");
        }
    }

    /**
     * The seven ids here must match the case labels below: a row left out of this list never
     * reaches the method, and because the switch has no default, an id listed without a case would
     * do nothing.
     */
    @OnClick({R.id.ll_person, R.id.ll_route, R.id.ll_wallet, R.id.ll_invite, R.id.ll_msg, R.id.ll_service, R.id.ll_setting})
    public void onClick(View view) {
        // Each case applies the same gate, so tapping the wallet row with an empty token lands on
        // LoginActivity, not WalletActivity.
        switch (view.getId()) {
            case R.id.ll_person://个人中心
                if (SessionUtil.isTokenEmpty()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), PersonActivity.class));
                }
                break;
            case R.id.ll_route:
                if (SessionUtil.isTokenEmpty()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), RouteActivity.class));
                }
                break;
            case R.id.ll_wallet://我的钱包
                if (SessionUtil.isTokenEmpty()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), WalletActivity.class));
                }
                break;
            case R.id.ll_invite://邀请好友
                if (SessionUtil.isTokenEmpty()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // Unlike the other rows, invite shows a ShareDialog built from getContext() in
                    // place rather than starting an activity.
                    new ShareDialog(getContext()).build().show();
                }
                break;
            case R.id.ll_msg://消息中心
                if (SessionUtil.isTokenEmpty()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MsgActivity.class));
                }
                break;
            case R.id.ll_service://客服中心
                if (SessionUtil.isTokenEmpty()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), CustomActivity.class));
                }
                break;
            case R.id.ll_setting://设置
                if (SessionUtil.isTokenEmpty()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                }
                break;
        }
    }
}
