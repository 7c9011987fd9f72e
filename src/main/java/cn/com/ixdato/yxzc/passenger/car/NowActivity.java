/*
 * Runs the immediate ride booking form: the pickup comes from the launching intent, and the user
 * picks a destination, car type, passenger, coupon and pay type. Two maps are shared by every
 * step: orderParams is the order body and quoteParams is the price-quote body. Once both ends are
 * known, a driving-route search yields the distance and duration, which are put into quoteParams
 * before a quote is requested through OrderPresenter. The quote result sets the pay type, fare and
 * coupon text and enables the next button. The next button checks distance limits and how far the
 * pickup is from the launch position, then places the order. Results arrive through the
 * OrderListener callbacks and through EventBus events.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.api.DriveRouteManager;
import cn.com.ixdato.yxzc.passenger.api.MapLocationHelper;
import cn.com.ixdato.yxzc.passenger.api.MoneyFormat;
import cn.com.ixdato.yxzc.passenger.api.PrefCipher;
import cn.com.ixdato.yxzc.passenger.car.callback.OrderCallbacks;
import cn.com.ixdato.yxzc.passenger.car.entities.CarInfo;
import cn.com.ixdato.yxzc.passenger.car.entities.OrderBean;
import cn.com.ixdato.yxzc.passenger.car.entities.PassBean;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;
import cn.com.ixdato.yxzc.passenger.car.presenter.OrderPresenter;
import cn.com.ixdato.yxzc.passenger.order.CostActivity;
import cn.com.ixdato.yxzc.passenger.order.OrderActivity;
import cn.com.ixdato.yxzc.passenger.order.SelectActivity;
import cn.com.ixdato.yxzc.passenger.order.entities.CostInfo;
import cn.com.ixdato.yxzc.passenger.order.entities.CostItemsInfo;
import cn.com.ixdato.yxzc.passenger.wallet.entities.CouponInfo;
import cn.com.ixdato.yxzc.passenger.widge.PayTypeDialog;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.orhanobut.logger.Logger;
import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.base.EventMessage;
import com.cynemex.library.util.PreferenceUtil;
import com.cynemex.library.util.SpanBuilder;
import com.cynemex.library.util.StringUtil;
import com.cynemex.library.widget.MessageDialog;
import com.cynemex.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//即刻叫车
public class NowActivity extends BaseActivity implements OrderCallbacks.OrderListener {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.img_type1)
    ImageView imgType1;
    @BindView(R.id.img_type2)
    ImageView imgType2;
    @BindView(R.id.img_type3)
    ImageView imgType3;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.img_fee)
    ImageView imgFee;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_paytype)
    LinearLayout llPaytype;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_change)
    TextView tvChange;

    /**
     * Created in onCreate with this activity as its argument; loadCars, loadCost and loadOrder are
     * the requests made on it.
     */
    OrderPresenter bookingPresenter;
    /**
     * Sent in both maps and passed to coupon selection; nothing shown here changes it.
     */
    private int orderType = 5;//下单类型
    /**
     * Holds 1, 2 or 3 to match the tapped slot. It starts at 1, which agrees with imgType1 being
     * selected and quoteParams levelType being 1 in onCreate.
     */
    private int levelType = 1;//车型
    private LatLonPoint originPoint;//起点
    private LatLonPoint destPoint;//终点
    private DriveRouteManager routePlanner;
    /**
     * Set only by a route result and compared with the stored max and min distances at the next
     * button; it stays 0 until the first route arrives.
     */
    private float planDistance = 0;//里程
    /**
     * Refreshed by every quote and set to 0 when the user picks the no-coupon entry.
     */
    private double couponMoney = 0; //优惠券金额
    private String couponName;
    /**
     * The integer fare that is shown and sent; the casts below drop any fraction.
     */
    private int planFare;
    private double totalFee;
    /**
     * Passed to the coupon selection screen; it is false only after the no-coupon entry was
     * picked.
     */
    private boolean useCoupon = true;
    private boolean autoSelectCompany = true;//是否自动选择企业支付，只在第一次显示的时候起作用
    /**
     * True only when the latest quote reports that the company account exists and has enough
     * balance and limit. It decides whether the dialog enables company pay.
     */
    private boolean entBalanceEnough = false;

    /**
     * Both pay texts are rebuilt on each quote and reused by the pay-type dialog.
     */
    private String personPayText;
    private String companyPayText;

    /**
     * Fee breakdown from the latest quote, handed to the cost detail screen.
     */
    private List<CostItemsInfo> costItems = new ArrayList<>();

    /**
     * Filled in onCreate, updated by place, passenger and pay choices, and finished at the next
     * button before loadOrder sends it.
     */
    private HashMap<String, Object> orderParams = new HashMap<>();
    /**
     * Holds orderType, levelType, planMileage, planDuration and userCouponUuid for loadCost.
     */
    private HashMap<String, Object> quoteParams = new HashMap<>();
    /**
     * Null until a quote or a coupon pick sets it. "-1" marks a chosen no-coupon, and onCostLoaded
     * then leaves it and couponName untouched until a real coupon is picked.
     */
    private String couponUuid;
    /**
     * Indexed by slot: slot 1 is index 0. The onClick availability checks depend on this order.
     */
    private List<CarInfo> carInfos = new ArrayList<>();

    /**
     * onCreate reads "address", "detail" and "point" back to fill the pickup. "latLng" is read at
     * the next button as the position the pickup distance is measured from.
     */
    public static void start(Context context, String address, String detail, LatLng latLng, LatLonPoint point) {
        Intent starter = new Intent(context, NowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        bundle.putString("detail", detail);
        bundle.putParcelable("latLng", latLng);
        bundle.putParcelable("point", point);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    //下单操作
    @Override
    public void onOrderLoaded(OrderBean book) {
        // Dismisses the loading dialog shown by the next button. On success it opens the order
        // screen and finishes, so going back does not return to this form. On failure the server
        // message is shown and the form is kept.
        loadingDialog.dismiss();
        if (book.isSuccess()) {
            OrderActivity.start(this, false, book.getData());
            finish();
        } else {
            showToast(book.getMsg());
        }
    }

    //估价
    @Override
    public void onCostLoaded(CostInfo cost) {
        // Called after every loadCost, so everything below is recomputed from the newest quote.
        Logger.d(JSON.toJSONString(cost));

        llPaytype.setVisibility(View.VISIBLE);
        llMoney.setVisibility(View.VISIBLE);
        totalFee = cost.getTotalFee();

        //有企业账户
        if (cost.getIsShowEnt() == 1) {
            //余额不足，不可用
            if (!cost.isEntBalanceIsEnough()) {
                companyPayText = "企业支付（余额不足）";
                entBalanceEnough = false;
            } else if (!cost.isLimitIsEnough()) {
                entBalanceEnough = false;
                companyPayText = "企业支付（限额不足）";
            } else {
                entBalanceEnough = true;
                companyPayText = "企业支付（可用限额" + cost.getEntAvailableBalance() + "元）";
                //只在显示界面的时候企业账户可用且余额足够的情况会自动设置为企业支付
                if (autoSelectCompany) {
                    orderParams.put("prepayType", 1);
                    tvPaytype.setText(companyPayText);
                    tvHint.setText(R.string.auto_company);
                    autoSelectCompany = false;
                }
            }
        } else {
            companyPayText = "企业支付（无企业账户）";
            entBalanceEnough = false;
        }
        // The personal text fills the resource string with the returned balance.
        personPayText = getResources().getString(R.string.person_staus, cost.getBalance() + "");
        couponMoney = cost.getCouponMoney();
        // Skipped after a no-coupon pick, so the server's suggested coupon does not undo the
        // user's choice.
        if (!"-1".equals(couponUuid)) {
            couponName = cost.getCouponName();
            couponUuid = cost.getUserCouponUuid();
        }

        // prepayType is put as 2 in onCreate and is only ever replaced by 1 or 2, so this unboxing
        // always finds a value.
        // Company pay that this quote reports unusable falls back to personal pay.
        if (!entBalanceEnough) {
            orderParams.put("prepayType", 2);
        }
        // The branch follows whatever pay type is now in orderParams. A company choice made
        // earlier therefore survives a new quote as long as company pay is still usable.
        if ((Integer) orderParams.get("prepayType") == 2) {
            tvCoupon.setVisibility(View.VISIBLE);
            tvChange.setVisibility(View.VISIBLE);
            tvPaytype.setText(personPayText);
            tvHint.setText(R.string.auto_person);
            if (cost.getCouponMoney() > 0) {
                // Coupon is taken off the fee and floored at 0, then truncated. For example, 35.8
                // − 10 = 25.8 gives 25, and 35.8 − 40 gives 0.
                planFare = (int) (totalFee - couponMoney > 0 ? totalFee - couponMoney : 0);
                String fare = MoneyFormat.round(cost.getCouponMoney(), 2) + "";
                SpanBuilder.create(getResources().getString(R.string.coupon))
                        .append(couponName == null ? "" : couponName)
                        .setForegroundColor(getResources().getColor(R.color.theme_color))
                        .append("抵扣").append(fare).setForegroundColor(getResources().getColor(R.color.theme_color))
                        .append("元，")
                        .into(tvCoupon);
            } else {
                // Without a coupon the whole fee is truncated, so 35.8 gives 35.
                planFare = (int) totalFee;
                SpanBuilder.create(getResources().getString(R.string.coupon)).append("抵扣")
                        .append("0").setForegroundColor(getResources().getColor(R.color.theme_color)).append("元，")
                        .into(tvCoupon);
            }
            String fare = planFare + "";
            tvTotal.setText(fare);
        } else if ((Integer) orderParams.get("prepayType") == 1) {
            tvHint.setText(R.string.auto_company);
            // Company pay ignores the coupon, and the coupon row and its change link are hidden.
            planFare = (int) totalFee;
            String fare = planFare + "";
            tvTotal.setText(fare);
            tvCoupon.setVisibility(View.GONE);
            tvChange.setVisibility(View.GONE);
        }
        costItems = cost.getCostItems();
        // The button is disabled in onCreate, so an order cannot be placed before the first quote
        // arrives.
        btnNext.setEnabled(true);
        btnNext.setBackgroundResource(R.drawable.rectangle_blue);
    }

    /**
     * The account holder as the passenger, as the form starts. If no nickname is stored, a generic
     * passenger name is sent instead.
     */
    private void putOwnPassenger() {
        if (!PreferenceUtil.getInstance().getString("nickname").isEmpty()) {
            orderParams.put("actualPassengeName", PreferenceUtil.getInstance().getString("nickname"));//实际用车人名称
        } else {
            orderParams.put("actualPassengeName", "乘客");//实际用车人名称
        }
        // The mobile is read through PrefCipher, so it is decrypted before it goes into the order.
        orderParams.put("actualPassengeMobile", PrefCipher.decrypt(PreferenceUtil.getInstance().getString("mobile")));//实际用车人电话
    }

    //所有车信息
    @Override
    public void onCarsLoaded(List<CarInfo> cars) {
        // Kept for the slot availability checks in onClick.
        carInfos = cars;

        // modelNum picks the slot (1–3) and picNum picks one of three drawables. Any other value
        // leaves that slot's image or label as the layout set it.
        for (CarInfo car : cars) {
            if (car.getModelNum() == 1) {
                if (car.getPicNum() == 1) {
                    imgType1.setImageResource(R.drawable.selector_car_type_1);
                } else if (car.getPicNum() == 2) {
                    imgType1.setImageResource(R.drawable.selector_car_type_2);
                } else if (car.getPicNum() == 3) {
                    imgType1.setImageResource(R.drawable.selector_car_type_3);
                }
                tvType1.setText(car.getModelName());
            } else if (car.getModelNum() == 2) {
                tvType2.setText(car.getModelName());
                if (car.getPicNum() == 1) {
                    imgType2.setImageResource(R.drawable.selector_car_type_1);
                } else if (car.getPicNum() == 2) {
                    imgType2.setImageResource(R.drawable.selector_car_type_2);
                } else if (car.getPicNum() == 3) {
                    imgType2.setImageResource(R.drawable.selector_car_type_3);
                }
            } else if (car.getModelNum() == 3) {
                tvType3.setText(car.getModelName());
                if (car.getPicNum() == 1) {
                    imgType3.setImageResource(R.drawable.selector_car_type_1);
                } else if (car.getPicNum() == 2) {
                    imgType3.setImageResource(R.drawable.selector_car_type_2);
                } else if (car.getPicNum() == 3) {
                    imgType3.setImageResource(R.drawable.selector_car_type_3);
                }
            }
        }
    }

    @OnClick({R.id.tv_type1, R.id.tv_type2, R.id.tv_start, R.id.tv_change, R.id.tv_end, R.id.img_type1, R.id.img_type2,
            R.id.img_type3, R.id.tv_type3, R.id.ll_pass, R.id.ll_paytype, R.id.img_fee, R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_type1:
            case R.id.img_type1:
                // The car is looked up by list position: slots 1–3 are indexes 0–2 of the loaded
                // cars. A slot the list does not reach yet, or a status of -1, means that type is
                // not offered yet.
                if (carInfos.size() <= 0 || carInfos.get(0).getStatus() == -1) {
                    showToast("暂未开通，敬请期待");
                    return;
                }
                // Tapping the slot that is already selected does nothing, so no extra quote is
                // sent.
                if (levelType != 1) {
                    resetCarTypeViews();//先归零所有车型
                    levelType = 1;
                    tvType1.setTextColor(Color.parseColor("#4b4e51"));
                    imgType1.setSelected(true);
                    quoteParams.put("levelType", 1);
                    // Without both points the new levelType only waits in quoteParams, and the
                    // quote that follows the next route result uses it.
                    if (originPoint != null && destPoint != null) {
                        bookingPresenter.loadCost(quoteParams);
                    }
                }
                break;
            case R.id.tv_type2:
            case R.id.img_type2:
                if (carInfos.size() <= 1 || carInfos.get(1).getStatus() == -1) {
                    showToast("暂未开通，敬请期待");
                    return;
                }
                if (levelType != 2) {
                    resetCarTypeViews();//先归零所有车型
                    levelType = 2;
                    tvType2.setTextColor(Color.parseColor("#4b4e51"));
                    imgType2.setSelected(true);
                    quoteParams.put("levelType", 2);
                    if (originPoint != null && destPoint != null) {
                        bookingPresenter.loadCost(quoteParams);
                    }
                }
                break;
            case R.id.img_type3:
            case R.id.tv_type3:
                if (carInfos.size() <= 2 || carInfos.get(2).getStatus() == -1) {
                    showToast("暂未开通，敬请期待");
                    return;
                }
                if (levelType != 3) {
                    resetCarTypeViews();//先归零所有车型
                    levelType = 3;
                    tvType3.setTextColor(Color.parseColor("#4b4e51"));
                    imgType3.setSelected(true);
                    quoteParams.put("levelType", 3);
                    if (originPoint != null && destPoint != null) {
                        bookingPresenter.loadCost(quoteParams);
                    }
                }
                break;
            case R.id.tv_start:
                // 2001, 2002 and 3001 are also the CarEvent codes handled below for start,
                // destination and passenger.
                PlaceActivity.start(this, 2001);
                break;
            case R.id.tv_end:
                PlaceActivity.start(this, 2002);
                break;
            case R.id.ll_pass:
                PassActivity.start(this, 3001);
                break;
            case R.id.img_fee:
                // Company pay opens the detail screen with a zero coupon amount. Any other
                // prepayType value opens nothing.
                if ((Integer) orderParams.get("prepayType") == 2) {
                    CostActivity.startCostActivity(this, levelType, planFare, MoneyFormat.round(couponMoney, 2), costItems);
                } else if ((Integer) orderParams.get("prepayType") == 1) {
                    CostActivity.startCostActivity(this, levelType, planFare, 0, costItems);
                }
                break;
            case R.id.tv_change:
                // The selection screen gets the current coupon and whether coupons are in use. Its
                // answer arrives as CarEvent 4003.
                SelectActivity.startByType(this, orderType, couponUuid, useCoupon);
                break;
            case R.id.ll_paytype:
                PayTypeDialog payDialog = new PayTypeDialog(this).build();
                payDialog.setPersonText(personPayText);
                // When company pay is not usable, its option gets the reason text in its disabled
                // form.
                if (entBalanceEnough) {
                    payDialog.setCompanyText(companyPayText);
                } else {
                    payDialog.setCompanyDisabledText(companyPayText);
                }
                payDialog.setPersonListener(new PayTypeDialog.PayTypeListener() {
                    @Override
                    public void onSelected() {
                        // Switching to personal pay recomputes the fare from the last quote's
                        // totalFee and couponMoney without asking for a new quote.
                        tvPaytype.setText(personPayText);
                        tvHint.setText(R.string.auto_person);
                        orderParams.put("prepayType", 2);
                        planFare = (int) (totalFee - couponMoney > 0 ? totalFee - couponMoney : 0);
                        String fare = planFare + "";
                        tvTotal.setText(fare);
                        tvCoupon.setVisibility(View.VISIBLE);
                        tvChange.setVisibility(View.VISIBLE);
                        String couponText = MoneyFormat.round(couponMoney, 2) + "";
                        SpanBuilder.create(getResources().getString(R.string.coupon))
                                .append(couponName == null ? "" : couponName)
                                .setForegroundColor(getResources().getColor(R.color.theme_color))
                                .append("抵扣").append(couponText).setForegroundColor(getResources().getColor(R.color.theme_color))
                                .append("元，")
                                .into(tvCoupon);
                    }
                }).setCompanyListener(new PayTypeDialog.PayTypeListener() {
                    @Override
                    public void onSelected() {
                        // Checks entBalanceEnough again; if company pay is unusable, the reason
                        // text is shown as a toast and nothing changes.
                        if (entBalanceEnough) {
                            tvPaytype.setText(companyPayText);
                            tvHint.setText(R.string.auto_company);
                            orderParams.put("prepayType", 1);
                            planFare = (int) totalFee;
                            String fare = planFare + "";
                            tvTotal.setText(fare);
                            tvCoupon.setVisibility(View.GONE);
                            tvChange.setVisibility(View.GONE);
                        } else {
                            showToast(companyPayText);
                        }
                    }
                }).show();
                break;

            case R.id.btn_next:
                // Shown first. Each early exit dismisses it, either here or inside the distance
                // dialogs.
                loadingDialog.show();
                if (originPoint == null || destPoint == null) {
                    loadingDialog.dismiss();
                    return;
                }
                //大于最大里程
                if (planDistance > PreferenceUtil.getInstance().getInt("max_distance")) {
                    showMaxDistanceDialog();
                    return;
                }
                //小于最小里程
                if (planDistance < PreferenceUtil.getInstance().getInt("min_distance")) {
                    showMinDistanceDialog();
                    return;
                }
                // Level, distance and fare enter orderParams only now, so the latest values are
                // the ones sent.
                orderParams.put("levelType", levelType);
                orderParams.put("planTrip", planDistance);//里程
                orderParams.put("planFare", planFare);

                // 若选择了优惠券，则传入对应信息
                if (!TextUtils.isEmpty(couponUuid) && (Integer) orderParams.get("prepayType") == 2) {
                    orderParams.put("preChoiceUserCouponUuid", couponUuid);
                } else {
                    orderParams.remove("preChoiceUserCouponUuid");
                }
                //地图的点
                LatLng aLatLng = getIntent().getParcelableExtra("latLng");
                LatLng bLatLng = MapLocationHelper.toLatLng(originPoint);
                // calculateLineDistance gives metres, so dividing by 1000 gives kilometres. For
                // example, 4500 m becomes 4.5, which is more than 3 and asks for confirmation.
                float distance = AMapUtils.calculateLineDistance(aLatLng, bLatLng) / 1000;
                Logger.d(distance);
                //起点离当前位置超过3公里时先确认
                if (distance > 3) {
                    loadingDialog.dismiss();
                    MessageDialog.showConfirm(this, "您选择的地点离当前位置较远，确认在这个起点上车吗？",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancelling keeps the form as it is; the loading dialog was
                                    // already dismissed.
                                    dialog.dismiss();
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Confirming places the order and shows loading again until
                                    // onOrderLoaded dismisses it.
                                    bookingPresenter.loadOrder(orderParams);
                                    loadingDialog.show();
                                }
                            });
                    return;
                }
                bookingPresenter.loadOrder(orderParams);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_now);
        // Views must be bound before the lines below touch them, and EventBus must be registered
        // before any CarEvent can arrive.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        PreferenceUtil.getInstance().putString("select", "");
        bookingPresenter = new OrderPresenter(this);
        // The returned list feeds onCarsLoaded and the slot availability checks.
        bookingPresenter.loadCars();
        title.setOnClickListener(this);
        btnNext.setEnabled(false);
        tvStart.setText(getIntent().getStringExtra("address"));
        tvStart.setTextColor(Color.parseColor("#4b4e51"));
        // Read from the launching intent and used right away for the coordinates, so start must
        // have passed a point.
        originPoint = getIntent().getParcelableExtra("point");
        routePlanner = DriveRouteManager.getInstance(this);
        imgType1.setSelected(true);

        orderParams.put("orderType", orderType);//订单类型
        // Company pay replaces this only through onCostLoaded or the pay dialog.
        orderParams.put("prepayType", 2);//支付方式  1企业支付  2账户余额支付
        orderParams.put("orderSource", 1);//订单来源
        orderParams.put("originLng", originPoint.getLongitude());//起始地点经度
        orderParams.put("originLat", originPoint.getLatitude());//起始点纬度
        orderParams.put("originCity", PrefCipher.decrypt(PreferenceUtil.getInstance().getString("city")));//起始地点所在城市的地址
        orderParams.put("originAddress", tvStart.getText().toString());//起始地点所在地址
        orderParams.put("originDetailAddress", getIntent().getStringExtra("detail"));//起始具体地点地址
        putOwnPassenger();

        quoteParams.put("orderType", orderType);
        quoteParams.put("levelType", 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so events stop once the screen is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        switch (msg.getCode()) {
            case 201://无法连接服务器
                if (msg.getData().toString().equals("cn.com.ixdato.yxzc.passenger.car.presenter.OrderPresenter")) {
                    MessageDialog.show(this, "无法连接服务器",
                            "请检查您的网络设置，或稍后重试。若仍无法连接请联系客服0000-00000000。", "取消", "设置网络",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarEvent msg) {
        switch (msg.getCode()) {
            case 2001://选择起点
                // The pick replaces the pickup point shown and every origin entry in orderParams.
                PoiItem poiItem = (PoiItem) msg.getData();
                tvStart.setText(poiItem.getTitle());
                originPoint = poiItem.getLatLonPoint();
                orderParams.put("originLng", originPoint.getLongitude());//起始地点经度
                orderParams.put("originLat", originPoint.getLatitude());//起始地点纬度
                //是否指定城市
                if (poiItem.getAdName() != null) {
                    orderParams.put("originCity", poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());//起始地点所在城市的地址
                } else {
                    orderParams.put("originCity", poiItem.getPoiId());//起始地点所在城市的地址
                }
                orderParams.put("originAddress", tvStart.getText().toString());//起始地点所在地址
                // An empty or null snippet falls back to the title as the detail address.
                if (StringUtil.nullToEmpty(poiItem.getSnippet()).isEmpty()) {
                    orderParams.put("originDetailAddress", poiItem.getTitle());//起始具体地点地址
                } else {
                    orderParams.put("originDetailAddress", poiItem.getSnippet());//起始具体地点地址
                }

                // A route is searched only once both ends are known, and each pick installs a new
                // result callback.
                if (destPoint != null) {
                    routePlanner.searchDriveRoute(null, originPoint, destPoint, 22);
                    routePlanner.setCallback(new DriveRouteManager.RouteCallback() {
                        @Override
                        public void onRouteResult(float distance, String latLngs, float duration) {
                            // The route distance is kept for the next-button checks. The duration
                            // is truncated to an int, and a quote is then requested with the new
                            // route.
                            planDistance = distance;
                            orderParams.put("latLngs", latLngs);//经过地点的经纬度
                            quoteParams.put("planMileage", distance);//估计里程
                            quoteParams.put("planDuration", (int) duration);//预估时长
                            bookingPresenter.loadCost(quoteParams);
                        }
                    });
                }
                break;
            case 2002://选择终点
                // Mirrors the start case for the destination, including the city fallback and
                // route search.
                poiItem = (PoiItem) msg.getData();
                tvEnd.setText(poiItem.getTitle());
                tvEnd.setTextColor(Color.parseColor("#4b4e51"));
                destPoint = poiItem.getLatLonPoint();
                orderParams.put("destLng", destPoint.getLongitude());//目的经度
                orderParams.put("destLat", destPoint.getLatitude());//目的地点纬度
                //是否指定城市
                if (poiItem.getAdName() != null) {
                    orderParams.put("destCity", poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());//目的所在城市地址
                } else {
                    orderParams.put("destCity", poiItem.getPoiId());//目的所在城市地址
                }
                orderParams.put("destAddress", tvEnd.getText().toString());//目的所在地址
                if (StringUtil.nullToEmpty(poiItem.getSnippet()).isEmpty()) {
                    orderParams.put("destDetailAddress", poiItem.getTitle());//目的详细地点地址
                } else {
                    orderParams.put("destDetailAddress", poiItem.getSnippet());//目的详细地点地址
                }

                // The pickup is always set from the intent in onCreate, so in practice this runs
                // on every destination pick.
                if (originPoint != null) {
                    routePlanner.searchDriveRoute(null, originPoint, destPoint, 22);
                    routePlanner.setCallback(new DriveRouteManager.RouteCallback() {
                        @Override
                        public void onRouteResult(float distance, String latLngs, float duration) {
                            planDistance = distance;
                            orderParams.put("latLngs", latLngs);//经过地点的经纬度
                            quoteParams.put("planMileage", distance);//估计里程
                            quoteParams.put("planDuration", (int) duration);//预估时长
                            bookingPresenter.loadCost(quoteParams);
                        }
                    });
                }
                break;
            case 3001://选择乘车人
                PassBean pass = (PassBean) msg.getData();
                // A passenger with the account's own mobile puts back the name and number the form
                // started with.
                if (!pass.getMobile().equals(PrefCipher.decrypt(PreferenceUtil.getInstance().getString("mobile")))) {
                    tvName.setText(pass.getName());
                    tvTel.setText(pass.getMobile());
                    orderParams.put("actualPassengeName", pass.getName());//实际用车人名称
                    orderParams.put("actualPassengeMobile", pass.getMobile());//实际用车人电话
                } else {
                    // The labels are cleared and the account holder's details are sent again.
                    tvName.setText("");
                    tvTel.setText("");
                    putOwnPassenger();
                }
                break;

            // Closes the loading dialog; no other state changes.
            case 4002:
                loadingDialog.dismiss();
                break;
            case 4003://选择优惠券
                CouponInfo info = (CouponInfo) msg.getData();
                Logger.d(JSON.toJSONString(info));
                // Type 0 is the no-coupon entry: the amount is zeroed and "-1" is stored so later
                // quotes keep that choice.
                if (info.getType() == 0) {
                    useCoupon = false;
                    couponMoney = 0;
                    couponUuid = "-1";
                } else {
                    useCoupon = true;
                    // Picking the coupon already in use ends here, with no new quote.
                    if (info.getUuid().equals(couponUuid)) {
                        break;
                    }
                    couponUuid = info.getUuid();
                }
                // The new quote sets couponMoney and couponName and redraws the fare.
                quoteParams.put("userCouponUuid", couponUuid);
                bookingPresenter.loadCost(quoteParams);
                break;
        }
    }

    private void showMaxDistanceDialog() {
        // Closes the loading dialog that the next button showed, then states the configured upper
        // limit.
        loadingDialog.dismiss();
        MessageDialog.showMessage(this, "暂不提供" + PreferenceUtil.getInstance().getInt("max_distance")
                        + "公里以上的长途服务，请重新选择。",
                "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    private void showMinDistanceDialog() {
        // Same as the maximum dialog, but with the stored lower limit.
        loadingDialog.dismiss();
        MessageDialog.showMessage(this, "暂不提供" + PreferenceUtil.getInstance().getInt("min_distance")
                        + "公里以下的短途服务，请重新选择。",
                "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Clears the selected look on all three slots so the caller can highlight just one.
     */
    private void resetCarTypeViews() {
        imgType1.setSelected(false);
        imgType2.setSelected(false);
        imgType3.setSelected(false);
        tvType1.setTextColor(Color.parseColor("#a8abaf"));
        tvType2.setTextColor(Color.parseColor("#a8abaf"));
        tvType3.setTextColor(Color.parseColor("#a8abaf"));
    }
}
