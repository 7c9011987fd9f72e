/*
 * Runs the wallet recharge screen. The user either types an amount into etMoney or taps a preset
 * in the MoneyAdapter grid, picks WeChat or Alipay, and presses the charge button so that
 * PaymentRequest creates an order. The preset list object is shared with MoneyAdapter, which
 * refills it in replaceMoneys when onLoaded delivers the result of fetchMoney. The selection lives
 * in MoneyAdapter's static map, read through getSelected. MoneyAdapter also calls back into
 * clearTypedMoney, enableCharge and disableCharge, so typed text and a chosen preset replace each
 * other. Order results come back as CarEvent posts on the EventBus, which close the loading dialog
 * and, for code 4000, the screen.
 */
package cn.com.ixdato.yxzc.passenger.wallet;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;
import cn.com.ixdato.yxzc.passenger.wallet.adapter.MoneyAdapter;
import cn.com.ixdato.yxzc.passenger.wallet.callback.MoneyCallbacks;
import cn.com.ixdato.yxzc.passenger.wallet.entities.MoneyInfo;
import cn.com.ixdato.yxzc.passenger.wallet.request.PaymentRequest;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.util.KeyboardUtil;
import com.cynemex.library.util.StringUtil;
import com.cynemex.library.util.ToastUtil;
import com.cynemex.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import standin.ForegroundCheck;

/**
 * 钱包：充值
 */
public class RechargeActivity extends BaseActivity implements MoneyCallbacks.MoneyListener {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.img_alipay)
    ImageView imgAlipay;
    @BindView(R.id.btn_charge)
    Button btnCharge;
    @BindView(R.id.rv_money)
    RecyclerView rvMoney;

    private MoneyAdapter moneyAdapter;
    PaymentRequest payPresenter;
    // 4：微信支付，3：支付宝
    private int payType = 4;
    /**
     * Same list object that MoneyAdapter keeps and refills in replaceMoneys, so indexes here match
     * the adapter's selection map.
     */
    private List<MoneyInfo> moneys = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_charge);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent receives CarEvent posts only
        // between the two.
        EventBus.getDefault().register(this);

        // WeChat is marked selected to match the default payType of 4.
        imgWechat.setSelected(true);

        title.setOnClickListener(this);
        etMoney.addTextChangedListener(this);
        // Starts disabled because the field is empty and no preset is chosen yet; afterTextChanged
        // and MoneyAdapter clicks turn it on later.
        btnCharge.setEnabled(false);

        payPresenter = new PaymentRequest(this);
        // The result arrives through onLoaded, which hands the list to moneyAdapter.
        payPresenter.fetchMoney();

        moneyAdapter = new MoneyAdapter(this, moneys);
        rvMoney.setLayoutManager(new GridLayoutManager(this, 3));
        rvMoney.setAdapter(moneyAdapter);
    }

    @Override
    public void onLoaded(List<MoneyInfo> moneyList) {
        moneyAdapter.replaceMoneys(moneyList);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text enables the charge button and empty text disables it, which
        // clearTypedMoney relies on.
        if (TextUtils.isEmpty(s.toString())) {
            disableCharge();
        } else {
            enableCharge();
        }
    }

    public void enableCharge() {
        btnCharge.setEnabled(true);
        btnCharge.setBackgroundResource(R.drawable.rectangle_blue);
    }

    public void disableCharge() {
        btnCharge.setEnabled(false);
        btnCharge.setBackgroundResource(R.drawable.rectangle_gray);
    }

    @OnClick ({R.id.ll_wechat, R.id.ll_alipay, R.id.btn_charge})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wechat:
                imgAlipay.setSelected(false);
                imgWechat.setSelected(true);
                payType = 4;
                break;

            case R.id.ll_alipay:
                imgWechat.setSelected(false);
                imgAlipay.setSelected(true);
                payType = 3;
                break;

            case R.id.et_money:
                for (int i = 0; i < moneys.size(); i++) {
                    if (MoneyAdapter.getSelected().get(i)) {
                        MoneyAdapter.getSelected().put(i, false);
                        moneyAdapter.notifyDataSetHasChanged();
                    }
                }
                break;

            case R.id.btn_charge:
                HashMap<String, Object> params = new HashMap<>();
                // A typed amount takes priority over a preset. Above 5000 the order is refused
                // with a toast, so 5000.5 stops here while 5000 passes. The value sent is the
                // parsed double as a string, so typing 100 sends StringUtil.identity of 100.0.
                if (!TextUtils.isEmpty(etMoney.getText())) {
                    if (Double.parseDouble(etMoney.getText().toString()) > 5000) {
                        showToast("单次充值金额不能大于5000");
                        return;
                    }
                    params.put("money", StringUtil.identity(String.valueOf(Double.parseDouble(etMoney.getText().toString()))));
                } else {
                    // With the field empty, the chosen preset supplies money and, when it has one,
                    // its activityUuid. MoneyAdapter keeps at most one entry true, so at most one
                    // preset writes here; with none chosen the map stays empty.
                    for (int i = 0; i < moneys.size(); i++) {
                        if (MoneyAdapter.getSelected().get(i)) {
                            params.put("money", StringUtil.identity(String.valueOf(moneys.get(i).getMoney())));
                            if (moneys.get(i).getActivityUuid() != null) {
                                params.put("activityUuid", moneys.get(i).getActivityUuid());
                            }
                        }
                    }
                }
                // Only the WeChat path shows the loading dialog; onEvent dismisses it when code
                // 4000 or 4002 arrives.
                if (payType == 4) {
                    loadingDialog.show();
                    payPresenter.createWechatOrder(params);
                } else if (payType == 3) {
                    payPresenter.createAlipayOrder(params);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, EventBus would keep this destroyed activity referenced and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarEvent event) {
        switch (event.getCode()) {
            // Code 4000 closes the dialog and the screen; 4002 closes only the dialog and leaves
            // the user on the recharge form.
            case 4000:
                loadingDialog.dismiss();
                finish();
                break;
            case 4002:
                loadingDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Shows a warning toast when the whole app, not just this screen, has gone to the
        // background.
        if (!ForegroundCheck.isAppForeground()) {
            ToastUtil.getInstance().show("请注意，示例出行置于后台");
        }
    }

    /**
     * Called by MoneyAdapter when a preset is tapped. The empty text triggers afterTextChanged,
     * which disables the button, and the keyboard is hidden using the tapped view.
     */
    public void clearTypedMoney(View view) {
        etMoney.setText("");
        KeyboardUtil.hideKeyboard(view);
    }

}
