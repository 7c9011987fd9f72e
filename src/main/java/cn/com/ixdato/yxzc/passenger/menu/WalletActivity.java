/*
 * Shows the wallet screen: the balance, the count of available coupons, and rows that open the
 * recharge, credit, coupon, invoice and company screens, with a right-side click opening details.
 * A WalletTask is created in onCreate with this activity as its listener. loadWallet runs on every
 * onResume, and the result comes back through onLoaded, which fills the two text views.
 */
package cn.com.ixdato.yxzc.passenger.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.menu.callback.WalletCallbacks;
import cn.com.ixdato.yxzc.passenger.menu.entities.WallteInfo;
import cn.com.ixdato.yxzc.passenger.menu.task.WalletTask;
import cn.com.ixdato.yxzc.passenger.wallet.CompanyActivity;
import cn.com.ixdato.yxzc.passenger.wallet.CouponActivity;
import cn.com.ixdato.yxzc.passenger.wallet.CreditActivity;
import cn.com.ixdato.yxzc.passenger.wallet.DetailsActivity;
import cn.com.ixdato.yxzc.passenger.wallet.InvoiceActivity;
import cn.com.ixdato.yxzc.passenger.wallet.RechargeActivity;

import com.alibaba.fastjson.JSON;
import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.widget.TitleBar;
import com.orhanobut.logger.Logger;

public class WalletActivity extends BaseActivity implements WalletCallbacks.WalletListener {
    /**
     * Created in onCreate, which runs before the first onResume that calls loadWallet on it.
     */
    WalletTask presenter;
    @BindView(R.id.title) TitleBar title;
    @BindView(R.id.tv_money) TextView tvMoney;
    @BindView(R.id.tv_coupon) TextView tvCoupon;

    @OnClick({R.id.tv_recharge, R.id.ll_credit, R.id.ll_coupon, R.id.ll_invoice, R.id.ll_company})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.ll_coupon:
                startActivity(new Intent(this, CouponActivity.class));
                break;
            case R.id.ll_invoice:
                startActivity(new Intent(this, InvoiceActivity.class));
                break;
            case R.id.ll_company:
                startActivity(new Intent(this, CompanyActivity.class));
                break;
            case R.id.ll_credit:
                startActivity(new Intent(this, CreditActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_wallet);
        ButterKnife.bind(this);
        title.setOnClickListener(this);
        presenter = new WalletTask(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of once in onCreate refreshes the figures each time the screen
        // returns to the front, for example after coming back from recharge.
        presenter.loadWallet();
    }

    @Override
    public void onRightClick(View view) {
        // Handles the right-side click by opening DetailsActivity.
        startActivity(new Intent(this, DetailsActivity.class));
    }

    @Override
    public void onLoaded(WallteInfo info) {
        // Logs the received object as JSON before its values are shown.
        Logger.d(JSON.toJSONString(info));
        tvMoney.setText(info.getBalance());
        // The count is followed by the unit 张, so 3 available coupons shows as "3张".
        tvCoupon.setText(info.getAvailableCouponNums() + "张");
    }
}
