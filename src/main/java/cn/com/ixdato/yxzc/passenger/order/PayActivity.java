/*
 * Shows the fare for one order, works out the whole-number amount to pay after any coupon, lets
 * the passenger pick a payment method, and submits a signed request through CostPresenter. Cost
 * data comes from CostPresenter callbacks or from a parcelable passed in the Intent. Either way it
 * is copied into fields and into payParams, and that map builds up across calls until the pay
 * button sends it. EventBus events bring in coupon choices from SelectActivity, payment results
 * and socket messages. The activity registers on the bus in onCreate and unregisters in onDestroy.
 */
package cn.com.ixdato.yxzc.passenger.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;
import cn.com.ixdato.yxzc.passenger.order.callback.CostCallbacks;
import cn.com.ixdato.yxzc.passenger.order.entities.CostInfo;
import cn.com.ixdato.yxzc.passenger.order.entities.CostItemsInfo;
import cn.com.ixdato.yxzc.passenger.order.entities.SocketBean;
import cn.com.ixdato.yxzc.passenger.order.presenter.CostPresenter;
import cn.com.ixdato.yxzc.passenger.wallet.entities.CouponInfo;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.util.DigestUtil;
import com.cynemex.library.util.PhoneUtil;
import com.cynemex.library.util.PreferenceUtil;
import com.cynemex.library.widget.MessageDialog;
import com.cynemex.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CostCallbacks.Callback so the presenter created in onCreate can deliver cost loads,
 * cost updates after a coupon change, and payment completion.
 */
public class PayActivity extends BaseActivity implements CostCallbacks.Callback {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_route)
    TextView tvRoute;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.img_account)
    ImageView imgAccount;
    @BindView(R.id.img_credit)
    ImageView imgCredit;
    @BindView(R.id.img_alipay)
    ImageView imgAlipay;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.btn_pay)
    Button btnPay;

    private String orderUuid;
    private String userCouponUuid;
    private CostInfo costInfo;
    private int levelType;
    /**
     * The fare before the coupon: getTotalFee on the first load, but getWaitPayFee after a coupon
     * change.
     */
    private double totalFee;
    /**
     * The amount actually charged, truncated to an int: a total of 35.8 with a coupon of 5 gives
     * 30.8, stored as 30.
     */
    private int payMoney;
    private double couponMoney;
    private double balance;
    /**
     * Payment method code sent as "type": 2 balance, 3 imgAlipay row, 4 imgWechat row, 5 imgCredit
     * row. The default of 2 matches imgAccount being selected in onCreate.
     */
    private int payType = 2;
    /**
     * Passed to SelectActivity as its "noUse" extra. It becomes false only after the user picks
     * the "not use" entry.
     */
    private boolean useCoupon = true;
    private List<CostItemsInfo> costItems = new ArrayList<>();

    CostPresenter payPresenter;
    /**
     * Request body for every pay call. Keys persist between clicks, so "money", "type" and "sign"
     * are overwritten each time, while "userCouponUuid" is removed only when the user drops the
     * coupon.
     */
    private HashMap<String, Object> payParams = new HashMap<>();
    /**
     * Parameters for re-pricing the order with a different coupon: orderUuid plus the chosen
     * coupon uuid.
     */
    private HashMap<String, String> stringParams = new HashMap<>();

    /**
     * Only puts "orderUuid". The other branch of onCreate, which reads a "costInfo" parcelable,
     * needs a caller that leaves "orderUuid" out.
     */
    public static void start(Context context,String orderUuid) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("orderUuid",orderUuid);
        context.startActivity(intent);
    }

    /**
     * Copies a freshly loaded CostInfo into the fields and the views, computes payMoney, and may
     * switch the default payment method when the balance cannot cover it.
     */
    private void bindCostInfo(CostInfo costInfo) {
        Logger.d(JSON.toJSONString(costInfo));
        if (costInfo.isDebited()){
            llCoupon.setVisibility(View.GONE);
        }else{
            llCoupon.setVisibility(View.VISIBLE);
        }
        levelType = costInfo.getLevelType();
        totalFee = costInfo.getTotalFee();
        couponMoney = costInfo.getCouponMoney();
        if (totalFee > 0){
            tvRoute.setText(""+ totalFee);
        }else{
            tvRoute.setText("0");
        }
        if (couponMoney > 0){
            tvCoupon.setText("-"+ couponMoney +"元");
        }else{
            tvCoupon.setText("无可用电子券");
        }
        // Negative fees or coupons count as zero, and a coupon larger than the fare clamps the
        // result to 0. For example, a fare of 20 with a coupon of 25 gives -5, so payMoney is 0.
        double payAmount = (totalFee>0?totalFee:0) - (couponMoney>0?couponMoney:0);
        if (payAmount >= 0){
            payMoney = (int) payAmount;
        }else{
            payMoney = 0;
        }
        balance = costInfo.getBalance();
        tvAccount.setText("（￥"+ balance+"）");
        // If the balance cannot cover payMoney, the method moves from balance to code 3. For
        // example, payMoney 30 and balance 12.5 gives 17.5 > 0, so code 3 is chosen.
        if (payMoney - balance > 0){
            resetPaySelection();
            imgAlipay.setSelected(true);
            payType = 3;
        }
        tvTotal.setText("" + payMoney);
        btnPay.setText("确认支付￥" + payMoney);
        payParams.put("money",payMoney);
        // A null coupon uuid leaves any "userCouponUuid" already in payParams untouched.
        if (costInfo.getUserCouponUuid() != null){
            userCouponUuid = costInfo.getUserCouponUuid();
            payParams.put("userCouponUuid",userCouponUuid);
        }
        costItems = costInfo.getCostItems();
        // This later visibility check wins over the first one, so the coupon row also hides when
        // the cost is a cancellation payment.
        if (costInfo.isCancelPay() || costInfo.isDebited()){
            llCoupon.setVisibility(View.GONE);
        }else{
            llCoupon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Concatenates the payment fields in a fixed order (money, orderUuid, the stored tokenId,
     * type, the optional coupon uuid, then the key) and digests the result with DigestUtil. Any
     * change in order or format changes the signature. The values must match those in payParams,
     * which is why it runs after "type" is put.
     */
    private String buildSign() {
        //生成签名
        String sourceStr = "money=" + payMoney + "&orderUuid=" + orderUuid + "&tokenId=" + PreferenceUtil
                .getInstance().getString("tokenId") + "&type=" + payType;
        if (userCouponUuid != null) {
            sourceStr = sourceStr +"&userCouponUuid="+ userCouponUuid;
        }
        sourceStr = sourceStr + "&key=YOUR_SIGN_KEY";
        return DigestUtil.digest(sourceStr);
    }

    /**
     * Clears all four method indicators, so the caller can then select exactly one.
     */
    private void resetPaySelection() {
        imgAccount.setSelected(false);
        imgCredit.setSelected(false);
        imgAlipay.setSelected(false);
        imgWechat.setSelected(false);
    }

    /**
     * First cost result for an orderUuid-based launch. It is kept in costInfo and bound like the
     * Intent-supplied case.
     */
    @Override
    public void onCostLoaded(CostInfo costInfo) {
        this.costInfo = costInfo;
        bindCostInfo(this.costInfo);
    }

    /**
     * Arrives after requestCostInfo re-prices the order for another coupon. Unlike bindCostInfo,
     * it leaves balance, levelType, costItems and the selected payment method as they were.
     */
    @Override
    public void onCostUpdated(CostInfo costInfo) {
        if (costInfo.isDebited()){
            llCoupon.setVisibility(View.GONE);
        }else{
            llCoupon.setVisibility(View.VISIBLE);
        }
        userCouponUuid = costInfo.getUserCouponUuid();
        totalFee = costInfo.getWaitPayFee();
        couponMoney = costInfo.getCouponMoney();
        if (totalFee > 0){
            tvRoute.setText(""+ totalFee);
        }else{
            tvRoute.setText("0");
        }
        if (couponMoney > 0){
            tvCoupon.setText("-"+ couponMoney +"元");
        }else{
            tvCoupon.setText("无可用电子券");
        }
        double payAmount = (totalFee>0?totalFee:0) - (couponMoney>0?couponMoney:0);
        if (payAmount >= 0){
            payMoney = (int) payAmount;
        }else{
            payMoney = 0;
        }
        payParams.put("money",payMoney);
        if (costInfo.getUserCouponUuid() != null){
            userCouponUuid = costInfo.getUserCouponUuid();
            payParams.put("userCouponUuid",userCouponUuid);
        }
        tvTotal.setText("" + payMoney);
        btnPay.setText("确认支付￥" + payMoney);
    }

    /**
     * Shared completion path for the presenter and for event codes 1008 and 4001. It posts the
     * "changed" string on the bus, opens the evaluation screen for orderUuid, and closes this
     * screen.
     */
    @Override
    public void onPaid() {
        loadingDialog.dismiss();
        EventBus.getDefault().post("changed");
        EvaActivity.startEvaActivity(PayActivity.this,0,orderUuid,null);
        PayActivity.this.finish();
    }

    /**
     * All rows and the pay button are routed here through the Butter Knife binding.
     */
    @OnClick({R.id.ll_coupon, R.id.ll_account, R.id.ll_credit, R.id.ll_alipay, R.id.ll_wechat, R.id.btn_pay,R.id.ll_cost})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_coupon: // 电子券
                SelectActivity.startByOrder(this, orderUuid,userCouponUuid,useCoupon);
                break;
            case R.id.ll_account: // 账户
                // Balance is only selectable when it covers payMoney. Otherwise the current
                // selection stays.
                if (payMoney - balance > 0){
                    showToast("账户余额不足");
                }else{
                    Logger.d("账户");
                    resetPaySelection();
                    imgAccount.setSelected(true);
                    payType = 2;
                }
                break;
            case R.id.ll_credit: // 信用卡
                Logger.d("信用卡");
                resetPaySelection();
                imgCredit.setSelected(true);
                payType = 5;
                break;
            case R.id.ll_alipay: // 支付宝
                Logger.d("支付宝");
                resetPaySelection();
                imgAlipay.setSelected(true);
                payType = 3;
                break;
            case R.id.ll_wechat: // 微信
                Logger.d("微信");
                resetPaySelection();
                imgWechat.setSelected(true);
                payType = 4;
                break;
            case R.id.ll_cost: // 费用明细
                // The fare is passed to the cost-detail screen truncated to an int, so 35.8 shows
                // as 35.
                CostActivity.startCostActivity(this,levelType,(int)totalFee,0.0,costItems);
                break;
            case R.id.btn_pay: // 确认支付
                // Type and sign are refreshed right before dispatch, so the signature always
                // reflects the currently selected method and amount.
                payParams.put("type",payType);
                payParams.put("sign",buildSign());
                switch (payType){
                    case 2: // 余额
                        loadingDialog.show();
                        payPresenter.payWithBalance(payParams);
                        break;
                    case 3: // 支付宝
                        payPresenter.payWithAlipay(payParams);
                        break;
                    case 4: // 微信
                        loadingDialog.show();
                        payPresenter.payWithWechat(payParams);
                        break;
                    case 5: // 信用卡
                        loadingDialog.show();
                        payPresenter.payWithWechat(payParams);
                        break;
                }
                break;
        }
    }

    /**
     * Binds views, registers on EventBus, then takes one of two paths. With an "orderUuid" extra
     * it asks the presenter for the cost; without one it binds the parcelable "costInfo" at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_pay);

        ButterKnife.bind(this);
        // Must stay paired with the unregister in onDestroy, or events would reach a destroyed
        // activity.
        EventBus.getDefault().register(this);
        title.setOnClickListener(this);
        imgAccount.setSelected(true);

        orderUuid = getIntent().getStringExtra("orderUuid");
        payPresenter = new CostPresenter(this);
        if (orderUuid != null){
            payPresenter.requestCost(orderUuid);
            payParams.put("orderUuid",orderUuid);
            stringParams.put("orderUuid",orderUuid);
        }else{
            // In this branch a missing "costInfo" extra throws at getOrderUuid.
            costInfo = getIntent().getParcelableExtra("costInfo");
            orderUuid = costInfo.getOrderUuid();
            payParams.put("orderUuid",orderUuid);
            stringParams.put("orderUuid",orderUuid);
            bindCostInfo(costInfo);
        }
    }

    /**
     * The title bar's right action dials a fixed phone number.
     */
    @Override
    public void onRightClick(View view) {
        PhoneUtil.dial(this, "000-00000000");
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because every branch touches views or dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarEvent event){
        switch (event.getCode()){
            // Code 1008 carries a DriverInfo. Its order uuid replaces ours before completing.
            case 1008:
                DriverInfo driverInfo = (DriverInfo) event.getData();
                orderUuid = driverInfo.getOrderUuid();
                onPaid();
                break;
            case 4001:
                loadingDialog.dismiss();
                onPaid();
                break;
            // Code 4002 hides the progress dialog and asks the presenter for the payment status.
            case 4002:
                loadingDialog.dismiss();
                payPresenter.requestPayStatus(userCouponUuid);
                break;
            // Code 4003 is posted by SelectActivity.onRightClick. Type 0 drops the coupon, and
            // payMoney becomes the truncated fare, so 35.8 gives 35. Any other type re-prices only
            // when the uuid differs, and onCostUpdated then refreshes the amounts.
            case 4003: // 选择电子券返回
                CouponInfo couponInfo = (CouponInfo) event.getData();
                Logger.d(JSON.toJSONString(couponInfo));
                if (couponInfo.getType() == 0) { // 选择“不使用”
                    couponMoney = 0;
                    payMoney = (int) totalFee;
                    userCouponUuid = null;
                    payParams.remove("userCouponUuid");
                    useCoupon = false;
                    tvCoupon.setText("不使用电子券");
                    payParams.put("money",payMoney);
                    tvTotal.setText("" + payMoney);
                    btnPay.setText("确认支付￥" + payMoney);
                }else{
                    useCoupon = true;
                    if (!couponInfo.getUuid().equals(userCouponUuid)){
                        stringParams.put("userCouponUuid",couponInfo.getUuid());
                        payPresenter.requestCostInfo(stringParams);
                    }
                }
                break;
            // Code 5000 wraps a socket message. Operate codes 3000 and 3003 to 3005 show its text;
            // confirming posts "changed" and closes the screen.
            case 5000:
                SocketBean socketBean = (SocketBean) event.getData();
                switch (socketBean.getOperateCode()){
                    case 3000:
                    case 3003:
                    case 3004:
                    case 3005:
                        MessageDialog.showMessage(this, socketBean.getMsg(), "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                EventBus.getDefault().post("changed");
                                dialog.dismiss();
                                finish();
                            }
                        });
                        break;
                }
                break;
        }
    }
}
