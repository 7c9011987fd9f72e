/*
 * Builds an airport pickup order screen: the passenger fixes an airport origin, a destination, a
 * pickup time, a car level, a driver, a passenger, a coupon and a pay type, then submits the
 * order. Two maps carry the state: orderParams is the order body sent by presenter.loadOrder, and
 * planParams is the quote request sent by presenter.loadCost. Picker screens and dialogs return
 * their results as CarEvent codes on EventBus. Each change of origin or destination starts a route
 * search, whose callback stores the mileage and asks for a new quote once a time is chosen.
 * onCostLoaded then settles the fare, the coupon and the pay type, and enables the submit button.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.api.DriveRouteManager;
import cn.com.ixdato.yxzc.passenger.api.MoneyFormat;
import cn.com.ixdato.yxzc.passenger.api.PrefCipher;
import cn.com.ixdato.yxzc.passenger.car.callback.OrderCallbacks;
import cn.com.ixdato.yxzc.passenger.car.entities.CarInfo;
import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;
import cn.com.ixdato.yxzc.passenger.car.entities.FlightInfo;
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
import cn.com.ixdato.yxzc.passenger.widge.MinutePicker;
import cn.com.ixdato.yxzc.passenger.widge.PayTypeDialog;
import cn.com.ixdato.yxzc.passenger.widge.TimePickerDialog;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.orhanobut.logger.Logger;
import com.cynemex.library.base.BaseFragment;
import com.cynemex.library.base.EventMessage;
import com.cynemex.library.util.ActionSheetDialog;
import com.cynemex.library.util.PreferenceUtil;
import com.cynemex.library.util.SpanBuilder;
import com.cynemex.library.util.StringUtil;
import com.cynemex.library.widget.LoadingDialog;
import com.cynemex.library.widget.MessageDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 接机业务
 */
public class ReceiveFrg extends BaseFragment implements OrderCallbacks.OrderListener {

    private final int defaultLevel = 2;
    /**
     * Current car level, 1 to 3, matching the three slots in the layout; it is written to
     * orderParams on submit and mirrored in planParams under the same key whenever it changes.
     */
    private int levelType = 1;
    /**
     * 预计金额（不包含抵用券）
     */
    private int planFare;
    /**
     * 预计金额（包含抵用券）
     */
    private double totalFee;
    /**
     * 计划里程
     */
    private float planMileage = 0;
    /**
     * 是否允许使用抵用券
     */
    private boolean useCoupon = true;
    /**
     * 选中的司机
     */
    private DriverInfo selectedDriver;
    /**
     * 是否首次查询计费时自动选中企业支付
     */
    private boolean firstPayAuto = true;
    /**
     * 日期时间格式化， 源格式
     */
    SimpleDateFormat compactFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
    /**
     * 目标格式，用于页面显示
     */
    SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * 用车时间是否有效
     */
    private boolean timeChosen = false;
    /**
     * 航班模式
     */
    private boolean flightMode = false;
    /**
     * 是否允许平台调用其它司机
     */
    private boolean allowAssignOther = true;
    /**
     * 选中的抵用券金额
     */
    private double couponMoney;
    /**
     * 选中的抵用券名称
     */
    private String couponName;
    /**
     * 选中的抵用券uuid
     */
    private String couponUuid;
    /**
     * 企业支付是否可用
     */
    private boolean enterpriseAvailable = false;
    /**
     * 个人余额提示文字
     */
    private String personStatusText;
    /**
     * 企业支付提示文字
     */
    private String enterprisePayText;

    /**
     * These views are injected by ButterKnife.bind in onCreateView and must not be touched before
     * that call.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_flight)
    TextView tvFlight;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.img_type1)
    ImageView imgType1;
    @BindView(R.id.img_type2)
    ImageView imgType2;
    @BindView(R.id.img_type3)
    ImageView imgType3;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.ll_paytype)
    LinearLayout llPaytype;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_attach)
    TextView tvAttach;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;

    /**
     * 可用车型
     */
    private List<CarInfo> carList = new ArrayList<>();
    /**
     * 各项费用
     */
    private List<CostItemsInfo> costItems = new ArrayList<>();
    /**
     * 出发时间
     */
    private String departTimeStr;
    /**
     * 到达时间
     */
    private Date arrivalDate;
    /**
     * 出发时间
     */
    private Date departDate;
    /**
     * 出发地
     */
    private LatLonPoint originPoint;
    /**
     * 目的地
     */
    private LatLonPoint destPoint;

    /**
     * Created at the end of onCreateView; shown on submit and dismissed by the distance dialogs,
     * onOrderLoaded or event 4002.
     */
    private LoadingDialog loadingDialog;
    /**
     * Shared route helper; each search is followed by setCallback, so the most recently set
     * callback receives the result.
     */
    private DriveRouteManager routePlanner;

    /**
     * 下单参数
     */
    private HashMap<String, Object> orderParams = new HashMap<>();
    /**
     * 计费参数
     */
    private HashMap<String, Object> planParams = new HashMap<>();
    /**
     * Created in onCreateView with this fragment as the listener, so results come back through
     * onOrderLoaded, onCostLoaded and onCarsLoaded.
     */
    OrderPresenter presenter;

    public ReceiveFrg() {
    }

    /**
     * Takes no arguments; all the initial state is set in onCreateView.
     */
    public static ReceiveFrg newInstance() {
        return new ReceiveFrg();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before any view access below, and EventBus registration before any
        // picker can post a result.
        rootView = inflater.inflate(R.layout.frg_receive, container, false);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        // Resets the stored "select" preference to an empty string each time the view is built.
        PreferenceUtil.getInstance().putString("select", "");
        presenter = new OrderPresenter(this);
        // Asynchronous; its result arrives in onCarsLoaded, which fills carList for the slot
        // checks in onClick.
        presenter.loadCars();
        // Stays disabled until the first successful quote in onCostLoaded enables it.
        btnNext.setEnabled(false);
        routePlanner = DriveRouteManager.getInstance(getActivity());
        // Matches the initial levelType of 1, so the first slot shows as selected.
        imgType1.setSelected(true);
        tvStart.setText("深圳宝安国际机场");
        tvStart.setTextColor(Color.parseColor("#4b4e51"));
        // The default origin is the first fixed airport option, with the same coordinates and
        // address fields as the first choice in the origin sheet.
        originPoint = new LatLonPoint(22.633360, 113.814549);
        // Fields that never change for this screen; prepayType starts at 2 (personal pay) and may
        // be switched to 1 by the first quote or by the pay dialog.
        orderParams.put("orderType", 2);
        orderParams.put("orderSource", 1);
        orderParams.put("prepayType", 2);
        orderParams.put("originLng", originPoint.getLongitude());
        orderParams.put("originLat", originPoint.getLatitude());
        orderParams.put("originCity", "广东省深圳市宝安区");
        orderParams.put("originAddress", "深圳宝安国际机场");
        orderParams.put("originDetailAddress", "深圳市宝安大道");

        // Falls back to a generic passenger label when no nickname is stored.
        if (!PreferenceUtil.getInstance().getString("nickname").isEmpty())
            orderParams.put("actualPassengeName", PreferenceUtil.getInstance().getString("nickname"));
        else
            orderParams.put("actualPassengeName", "乘客");
        // The stored mobile number is kept encrypted and is decrypted only to fill the order body.
        orderParams.put("actualPassengeMobile", PrefCipher.decrypt(PreferenceUtil.getInstance().getString("mobile")));
        // Distance, duration, time and coupon keys are added to the quote request later, as those
        // values become known.
        planParams.put("orderType", 2);
        planParams.put("levelType", 1);

        // Created last, after the view is ready.
        loadingDialog = new LoadingDialog(getActivity()).create();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onCreateView, so the subscription lasts until the fragment
        // itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A single click handler for every bound view; slot, origin and driver changes feed back into
     * the quote through planParams.
     */
    @OnClick({R.id.btn_next, R.id.ll_time, R.id.ll_flight, R.id.ll_pass, R.id.img_type1, R.id.tv_type1,
            R.id.tv_type2, R.id.img_type2, R.id.tv_change, R.id.ll_paytype,
            R.id.img_fee, R.id.ll_driver, R.id.ll_attach, R.id.img_type3, R.id.tv_type3, R.id.tv_start, R.id.tv_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                loadingDialog.show();
                // Nothing is sent until origin, destination and a time are set. The mileage must
                // also lie within the stored min/max bounds, which the dialogs describe in
                // kilometres. The loading dialog shown above is dismissed by those dialogs, by
                // onOrderLoaded, by event 4002, or at once when something is missing.
                if (originPoint != null && destPoint != null && timeChosen) {
                    // planMileage is a float compared with the stored integer bounds; for example,
                    // with max_distance 40, a route of 40.3 opens the long-distance dialog and
                    // nothing is sent.
                    if (planMileage > PreferenceUtil.getInstance().getInt("max_distance")) {
                        showMaxDistanceDialog();
                    } else if (planMileage < PreferenceUtil.getInstance().getInt("min_distance")) {
                        showMinDistanceDialog();
                    } else {
                        // A coupon is attached only for personal pay (prepayType 2) when a uuid is
                        // held; otherwise any earlier coupon key is removed so it is not sent with
                        // a company-paid order.
                        if (!TextUtils.isEmpty(couponUuid)
                                && (Integer) orderParams.get("prepayType") == 2)
                            orderParams.put("preChoiceUserCouponUuid", couponUuid);
                        else
                            orderParams.remove("preChoiceUserCouponUuid");
                        // The last chosen level, route length and displayed fare are copied in
                        // just before sending, so the order matches the latest quote shown.
                        orderParams.put("levelType", levelType);
                        orderParams.put("planTrip", planMileage);
                        orderParams.put("planFare", planFare);
                        // The result comes back in onOrderLoaded.
                        presenter.loadOrder(orderParams);
                    }
                } else {
                    loadingDialog.dismiss();
                }
                break;
            case R.id.ll_time:
                // In flight mode the time is an offset from the flight's scheduled arrival instead
                // of a wall-clock time.
                if (flightMode) {
                    new MinutePicker(getContext()).build().setListener(new MinutePicker.MinuteListener() {
                        @Override
                        public void onMinuteSelected(int minutes) {
                            timeChosen = true;
                            // minutes is turned into milliseconds; for example 45 minutes adds 45
                            // × 60 × 1000 = 2,700,000 ms to arrivalDate.
                            departDate = new Date(arrivalDate.getTime() + minutes * 60 * 1000);
                            departTimeStr = displayFormat.format(departDate);
                            tvTime.setText(Html.fromHtml("<font color = '#4b4e51'>航班到达后 </font><font color = '#00b5e6'>"
                                    + minutes + "</font> <font color = '#4b4e51'> 分钟用车</font>"));
                            // Both the offset and the absolute time go into the order, and the
                            // quote is asked for straight away.
                            orderParams.put("deparTimeDiff", minutes);
                            orderParams.put("deparTime", departTimeStr);
                            planParams.put("deparTimeStr", departTimeStr);
                            presenter.loadCost(planParams);
                        }
                    }).show();
                } else {
                    // Outside flight mode a plain date-time picker is used; its server-form string
                    // becomes departTimeStr.
                    new TimePickerDialog(getContext()).build().setListener(new TimePickerDialog.DateTimeListener() {
                        @Override
                        public void onTimeSelected(String displayTime, String serverTime, String compactTime) {
                            timeChosen = true;
                            departTimeStr = serverTime;
                            tvTime.setText(displayTime);
                            tvTime.setTextColor(Color.parseColor("#4b4e51"));
                            orderParams.put("deparTime", departTimeStr);
                            planParams.put("deparTimeStr", departTimeStr);
                            // A quote needs both ends of the route; if the destination is missing,
                            // the route callback asks for the quote later.
                            if (originPoint != null && destPoint != null)
                                presenter.loadCost(planParams);
                        }
                    }).show();
                }
                break;
            case R.id.ll_pass://乘车人
                // Request code 3004; the chosen passenger comes back as CarEvent 3004.
                PassActivity.start(getActivity(), 3004);
                break;
            case R.id.tv_type1:
            case R.id.img_type1:
                // The three slots read status by list position 0, 1 and 2, in slot order. A slot
                // the list does not reach yet, or a status of -1, means the model is not open yet.
                if (carList.size() <= 0 || carList.get(0).getStatus() == -1)
                    showToast("暂未开通，敬请期待");
                else {
                    // Tapping the level already selected does nothing; switching levels clears the
                    // chosen driver, because a driver belongs to one level.
                    if (levelType != 1) {
                        resetLevelViews();
                        levelType = 1;
                        tvType1.setTextColor(Color.parseColor("#4b4e51"));
                        imgType1.setSelected(true);
                        tvDriver.setText("指定司机");
                        tvDriver.setTextColor(Color.parseColor("#a8abaf"));
                        selectedDriver = null;
                        orderParams.remove("driverUuid");
                        orderParams.remove("allowAssignOtherDriver");
                        planParams.put("levelType", 1);
                        // A new quote is asked for only when the route ends and the time are all
                        // known; otherwise the next route or time change triggers it.
                        if (originPoint != null && destPoint != null && timeChosen)
                            presenter.loadCost(planParams);
                    }
                }
                break;
            case R.id.tv_type2:
            case R.id.img_type2:
                // Same rule as the first slot, reading list position 1.
                if (carList.size() <= 1 || carList.get(1).getStatus() == -1)
                    showToast("暂未开通，敬请期待");
                else {
                    if (levelType != 2) {
                        resetLevelViews();
                        levelType = 2;
                        tvType2.setTextColor(Color.parseColor("#4b4e51"));
                        imgType2.setSelected(true);
                        tvDriver.setText("指定司机");
                        tvDriver.setTextColor(Color.parseColor("#a8abaf"));
                        selectedDriver = null;
                        orderParams.remove("driverUuid");
                        orderParams.remove("allowAssignOtherDriver");
                        planParams.put("levelType", 2);
                        if (originPoint != null && destPoint != null && timeChosen)
                            presenter.loadCost(planParams);
                    }
                }
                break;
            // The origin is locked once a flight has set it; otherwise one of two fixed airport
            // points is offered.
            case R.id.tv_start:
                if (flightMode)
                    showToast("已与航班号对应，无法修改");
                else
                    new ActionSheetDialog(getActivity()).build()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addItem("深圳宝安国际机场", ActionSheetDialog.SheetColor.Blue,
                                    new ActionSheetDialog.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int which) {
                                            tvStart.setText("深圳宝安国际机场");
                                            tvStart.setTextColor(Color.parseColor("#4b4e51"));
                                            originPoint = new LatLonPoint(22.633360, 113.814549);
                                            orderParams.put("originLng", 113.814549);
                                            orderParams.put("originLat", 22.633360);
                                            orderParams.put("originCity", "广东省深圳市宝安区");
                                            orderParams.put("originAddress", "深圳宝安国际机场");
                                            orderParams.put("originDetailAddress", "深圳市宝安大道");
                                            // A new origin changes the route, so the mileage and
                                            // the quote are worked out again if a destination
                                            // exists.
                                            updateRoute();
                                        }
                                    })
                            .addItem("深圳宝安国际机场T3航站楼 ", ActionSheetDialog.SheetColor.Blue,
                                    new ActionSheetDialog.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int which) {
                                            tvStart.setText("深圳宝安国际机场T3航站楼 ");
                                            tvStart.setTextColor(Color.parseColor("#4b4e51"));
                                            originPoint = new LatLonPoint(22.627334, 113.811803);
                                            orderParams.put("originLng", 113.811803);
                                            orderParams.put("originLat", 22.627334);
                                            orderParams.put("originCity", "广东省深圳市宝安区");
                                            orderParams.put("originAddress", "深圳宝安国际机场T3航站楼");
                                            orderParams.put("originDetailAddress", "深圳市宝安大道");
                                            // Same as the first option, with the coordinates and
                                            // address of the second terminal choice.
                                            updateRoute();
                                        }
                                    })
                            .show();
                break;
            case R.id.tv_end:
                // The chosen place comes back as CarEvent 2004.
                PlaceActivity.start(getActivity(), 2004);
                break;
            case R.id.ll_flight:
                // The chosen flight comes back as CarEvent 2009.
                FlightActivity.start(getActivity(), 2009);
                break;
            case R.id.img_fee:
                // The fee detail shows the coupon deduction only under personal pay; company pay
                // passes 0 because coupons do not apply to it.
                if ((Integer) orderParams.get("prepayType") == 2) {
                    CostActivity.startCostActivity(getActivity(), levelType, planFare,
                            MoneyFormat.round(couponMoney, 2), costItems);
                } else if ((Integer) orderParams.get("prepayType") == 1) {
                    CostActivity.startCostActivity(getActivity(), levelType, planFare,
                            0, costItems);
                }
                break;
            case R.id.tv_change:
                // Passes the current coupon uuid and whether coupons are in use, so the selection
                // screen can show the present choice.
                SelectActivity.startByType(getActivity(), 2, couponUuid, useCoupon);
                break;
            case R.id.ll_paytype:
                // Dialog texts come from the last quote; if no quote has arrived yet, both texts
                // are still null.
                PayTypeDialog payTypeDialog = new PayTypeDialog(getActivity()).build();
                payTypeDialog.setPersonText(personStatusText);
                if (enterpriseAvailable)
                    payTypeDialog.setCompanyText(enterprisePayText);
                else
                    payTypeDialog.setCompanyDisabledText(enterprisePayText);
                payTypeDialog.setPersonListener(new PayTypeDialog.PayTypeListener() {//个人支付
                    @Override
                    public void onSelected() {
                        tvPaytype.setText(personStatusText);
                        tvHint.setText(R.string.auto_person);
                        orderParams.put("prepayType", 2);
                        // Personal pay subtracts the coupon and truncates to whole units, never
                        // going below 0; for example totalFee 58.7 with couponMoney 10 gives 48,
                        // and a coupon of 70 gives 0.
                        planFare = (int) (totalFee - couponMoney > 0 ? (totalFee - couponMoney) : 0);
                        tvTotal.setText(planFare + "");
                        tvCoupon.setVisibility(View.VISIBLE);
                        tvChange.setVisibility(View.VISIBLE);

                        // Rebuilds the coupon line, since it is hidden while company pay is
                        // selected.
                        SpanBuilder.create(getResources().getString(R.string.coupon))
                                .append(couponName == null ? "" : couponName).setForegroundColor(getResources().getColor(R.color.theme_color))
                                .append("抵扣").append(MoneyFormat.round(couponMoney, 2) + "").setForegroundColor(getResources().getColor(R.color.theme_color))
                                .append("元，").into(tvCoupon);
                    }
                }).setCompanyListener(new PayTypeDialog.PayTypeListener() {//企业支付
                    @Override
                    public void onSelected() {
                        // A disabled company option still triggers this listener, so availability
                        // is checked again here and the reason is shown instead.
                        if (enterpriseAvailable) {
                            tvPaytype.setText(enterprisePayText);
                            tvHint.setText(R.string.auto_company);
                            orderParams.put("prepayType", 1);
                            // Company pay ignores the coupon, so the fare is the full quote
                            // truncated to an integer.
                            planFare = (int) totalFee;
                            tvTotal.setText(planFare + "");
                            tvCoupon.setVisibility(View.GONE);
                            tvChange.setVisibility(View.GONE);
                        } else
                            showToast(enterprisePayText);
                    }
                }).show();

                break;
            case R.id.ll_driver:
                // A pickup time is required first, because its deparTime value is passed on to the
                // driver list.
                if (timeChosen) {
                    List<DriverInfo> list = new ArrayList<>();
                    if (selectedDriver != null)
                        list.add(selectedDriver);
                    // The current driver, if any, is passed in a one-element list so it can show
                    // as already chosen; the result comes back as CarEvent 3006.
                    DriverActivity.start(getActivity(), 3006, levelType, 2, allowAssignOther,
                            (String) orderParams.get("deparTime"), list, 1);
                } else
                    showToast("请选择预约时间段");
                break;
            case R.id.ll_attach:
                showToast("暂未开通，敬请期待");
                break;
            case R.id.img_type3:
            case R.id.tv_type3:
                // Same rule as the other slots, reading list position 2.
                if (carList.size() <= 2 || carList.get(2).getStatus() == -1)
                    showToast("暂未开通，敬请期待");
                else {
                    if (levelType != 3) {
                        resetLevelViews();
                        levelType = 3;
                        tvType3.setTextColor(Color.parseColor("#4b4e51"));
                        imgType3.setSelected(true);
                        tvDriver.setText("指定司机");
                        tvDriver.setTextColor(Color.parseColor("#a8abaf"));
                        selectedDriver = null;
                        orderParams.remove("driverUuid");
                        orderParams.remove("allowAssignOtherDriver");
                        planParams.put("levelType", 3);
                        if (originPoint != null && destPoint != null && timeChosen)
                            presenter.loadCost(planParams);
                    }
                }
                break;
        }
    }

    /**
     * 更新路上里程
     */
    private void updateRoute() {
        // Without a destination there is no route, so nothing is searched.
        if (destPoint != null) {
            routePlanner.searchDriveRoute(null, originPoint, destPoint, 22);
            routePlanner.setCallback(new DriveRouteManager.RouteCallback() {
                @Override
                public void onRouteResult(float distance, String latLngs, float duration) {
                    // The route length feeds both the distance check on submit and the quote, and
                    // the route points go into the order body.
                    planMileage = distance;
                    orderParams.put("latLngs", latLngs);
                    planParams.put("planMileage", distance);
                    planParams.put("planDuration", (int) duration);
                    // Without a chosen time the quote waits until the time pickers ask for it.
                    if (timeChosen)
                        presenter.loadCost(planParams);
                }
            });
        }
    }

    /**
     * 超过最大公里数提示
     */
    private void showMaxDistanceDialog() {
        // The loading dialog is closed first so that only the message dialog is showing.
        loadingDialog.dismiss();
        MessageDialog.showMessage(getActivity(), "暂不提供" + PreferenceUtil.getInstance().getInt("max_distance")
                        + "公里以上的长途服务，请重新选择。",
                "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 低于最小公里数提示
     */
    private void showMinDistanceDialog() {
        // Same as the long-distance case, but quoting the stored minimum.
        loadingDialog.dismiss();
        MessageDialog.showMessage(getActivity(), "暂不提供" + PreferenceUtil.getInstance().getInt("min_distance")
                        + "公里以下的短途服务，请重新选择。",
                "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 重置控件状态
     */
    private void resetLevelViews() {
        // Clears all three slots; every caller then selects exactly one slot again.
        imgType1.setSelected(false);
        imgType2.setSelected(false);
        imgType3.setSelected(false);
        tvType1.setTextColor(Color.parseColor("#a8abaf"));
        tvType2.setTextColor(Color.parseColor("#a8abaf"));
        tvType3.setTextColor(Color.parseColor("#a8abaf"));
    }

    /**
     * 下单结果响应
     */
    @Override
    public void onOrderLoaded(OrderBean response) {
        loadingDialog.dismiss();
        // On success, the order screen opens with the returned data and this activity finishes, so
        // going back does not return to this form; on failure, the server message is shown and the
        // form stays as it was.
        if (response.isSuccess()) {//下单成功
            OrderActivity.start(getActivity(), false, response.getData());
            getActivity().finish();
        } else
            showToast(response.getMsg());
    }

    /**
     * Runs after every quote request: it refreshes the pay options, picks the pay type, works out
     * planFare and enables submitting.
     */
    @Override
    public void onCostLoaded(CostInfo response) {
        Logger.d(JSON.toJSONString(response));
        llPaytype.setVisibility(View.VISIBLE);
        llMoney.setVisibility(View.VISIBLE);
        totalFee = response.getTotalFee();
        /**
         * 解析是否支持企业支付
         */
        if (response.getIsShowEnt() == 1) {
            if (!response.isEntBalanceIsEnough()) {
                enterprisePayText = "企业支付（余额不足）";
                enterpriseAvailable = false;
            } else if (!response.isLimitIsEnough()) {
                enterpriseAvailable = false;
                enterprisePayText = "企业支付（限额不足）";
            } else {
                enterpriseAvailable = true;
                enterprisePayText = "企业支付（可用限额" + response.getEntAvailableBalance() + "元）";
                // Only the first usable quote switches to company pay automatically; later quotes
                // keep whatever the user has chosen.
                if (firstPayAuto) {
                    orderParams.put("prepayType", 1);
                    tvPaytype.setText(enterprisePayText);
                    tvHint.setText(R.string.auto_company);
                    firstPayAuto = false;
                }
            }
        } else {//无企业账号
            enterprisePayText = "企业支付（无企业账户）";
            enterpriseAvailable = false;
        }
        /**
         * 个人账户余额文字提示
         */
        personStatusText = getResources().getString(R.string.person_staus, "" + response.getBalance());

        // Taken from every quote, so it may change after the car level, route or time changes.
        couponMoney = response.getCouponMoney();

        // "-1" marks a user who chose not to use a coupon; in that case the name and uuid are kept
        // as they are, otherwise the server's choice is taken.
        if (!"-1".equals(couponUuid)) {
            couponName = response.getCouponName();
            couponUuid = response.getUserCouponUuid();
        }
        // Company pay that this quote reports unusable falls back to personal pay.
        if (!enterpriseAvailable) {
            orderParams.put("prepayType", 2);
        }
        // The fare and coupon line depend on the pay type settled above.
        if ((Integer) orderParams.get("prepayType") == 2) {
            tvCoupon.setVisibility(View.VISIBLE);
            tvChange.setVisibility(View.VISIBLE);
            tvPaytype.setText(personStatusText);
            tvHint.setText(R.string.auto_person);

            // With a coupon, the fare is the total minus the coupon, truncated and floored at 0;
            // for example 35.6 minus 5 gives 30.
            if (response.getCouponMoney() > 0) {
                planFare = (int) ((totalFee - couponMoney) > 0 ? (totalFee - couponMoney) : 0);
                String couponAmount = MoneyFormat.round(response.getCouponMoney(), 2) + "";
                SpanBuilder.create(getResources().getString(R.string.coupon))
                        .append(couponName == null ? "" : couponName).setForegroundColor(getResources().getColor(R.color.theme_color))
                        .append("抵扣").append(couponAmount).setForegroundColor(getResources().getColor(R.color.theme_color))
                        .append("元，").into(tvCoupon);
            } else {
                // With no coupon value the full total is used and the coupon line shows a
                // deduction of 0.
                planFare = (int) totalFee;
                SpanBuilder.create(getResources().getString(R.string.coupon))
                        .append("抵扣").append("0").setForegroundColor(getResources().getColor(R.color.theme_color))
                        .append("元，").into(tvCoupon);
            }
            tvTotal.setText(planFare + "");
        } else if ((Integer) orderParams.get("prepayType") == 1) {
            // Company pay hides the coupon controls and charges the truncated full total.
            planFare = (int) totalFee;
            tvTotal.setText(planFare + "");
            tvCoupon.setVisibility(View.GONE);
            tvChange.setVisibility(View.GONE);
        }

        // Kept for the fee detail screen opened from the fee icon.
        costItems = response.getCostItems();
        // Submitting is first enabled here; submit still checks the route ends, the time and the
        // distance bounds.
        btnNext.setEnabled(true);
        btnNext.setBackgroundResource(R.drawable.rectangle_blue);
    }

    @Override
    public void onCarsLoaded(List<CarInfo> list) {
        // carList keeps the server order, which the slot click checks read by position, while the
        // labels and pictures below are placed by modelNum; entries with other modelNum values, or
        // picNum outside 1 to 3, leave the slot's view unchanged.
        carList = list;
        for (CarInfo info : list) {
            if (info.getModelNum() == 1) {
                if (info.getPicNum() == 1)
                    imgType1.setImageResource(R.drawable.selector_car_type_1);
                else if (info.getPicNum() == 2)
                    imgType1.setImageResource(R.drawable.selector_car_type_2);
                else if (info.getPicNum() == 3)
                    imgType1.setImageResource(R.drawable.selector_car_type_3);
                tvType1.setText(info.getModelName());
            } else if (info.getModelNum() == 2) {
                tvType2.setText(info.getModelName());
                if (info.getPicNum() == 1)
                    imgType2.setImageResource(R.drawable.selector_car_type_1);
                else if (info.getPicNum() == 2)
                    imgType2.setImageResource(R.drawable.selector_car_type_2);
                else if (info.getPicNum() == 3)
                    imgType2.setImageResource(R.drawable.selector_car_type_3);
            } else if (info.getModelNum() == 3) {
                tvType3.setText(info.getModelName());
                if (info.getPicNum() == 1)
                    imgType3.setImageResource(R.drawable.selector_car_type_1);
                else if (info.getPicNum() == 2)
                    imgType3.setImageResource(R.drawable.selector_car_type_2);
                else if (info.getPicNum() == 3)
                    imgType3.setImageResource(R.drawable.selector_car_type_3);
            }
        }
    }

    /**
     * EventBus delivers these on the main thread, so the views can be updated directly; each code
     * matches the request code of the screen that produced the result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarEvent event) {
        switch (event.getCode()) {
            //航班信息
            case 2009:
                // A chosen flight replaces the origin with its terminal and sets a default pickup
                // 30 minutes after arrival.
                FlightInfo info = (FlightInfo) event.getData();
                tvFlight.setText(info.getFlight());
                tvFlight.setTextColor(Color.parseColor("#4b4e51"));
                tvStart.setText(info.getTerminal());
                tvStart.setTextColor(Color.parseColor("#4b4e51"));
                originPoint = new LatLonPoint(info.getLat(), info.getLng());
                orderParams.put("deparTimeDiff", 30);
                orderParams.put("flightNum", info.getFlight());
                orderParams.put("originLng", info.getLng());
                orderParams.put("originLat", info.getLat());
                // The origin city stays fixed whatever terminal the flight reports.
                orderParams.put("originCity", "广东省深圳市宝安区");
                orderParams.put("originAddress", tvStart.getText().toString());
                orderParams.put("originDetailAddress", info.getAddress());
                try {
                    // The scheduled arrival comes in the compact yyyyMMddHHmmss form. If parsing
                    // fails, the flight and terminal are kept but no pickup time is set: the time
                    // fields, timeChosen and flightMode keep their previous values.
                    arrivalDate = compactFormat.parse(info.getSchedulearrivaltime());
                    // Default pickup is 30 minutes after the scheduled arrival; for example an
                    // arrival at 14:20 gives a departure of 14:50.
                    departDate = new Date(arrivalDate.getTime() + 30 * 60 * 1000);
                    departTimeStr = displayFormat.format(departDate);
                    tvDate.setText(displayFormat.format(arrivalDate) + " 到达");
                    tvDate.setTextColor(Color.parseColor("#4b4e51"));
                    orderParams.put("deparTime", departTimeStr);
                    planParams.put("deparTimeStr", departTimeStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                    break;
                }
                // Shows the same 30-minute offset the minute picker would show.
                tvTime.setText(Html.fromHtml("<font color = '#4b4e51'>航班到达后 </font><font color = '#00b5e6'>30</font> <font color = '#4b4e51'> 分钟用车</font>"));
                timeChosen = true;
                // From here on the origin is locked and the time row opens the minute picker.
                flightMode = true;
                // The quote is asked for by the route callback, as timeChosen is already true at
                // this point.
                if (destPoint != null) {
                    routePlanner.searchDriveRoute(null, originPoint, destPoint, 22);
                    routePlanner.setCallback(new DriveRouteManager.RouteCallback() {
                        @Override
                        public void onRouteResult(float distance, String latLngs, float duration) {
                            planMileage = distance;
                            orderParams.put("latLngs", latLngs);
                            planParams.put("planMileage", distance);
                            planParams.put("planDuration", (int) duration);
                            if (timeChosen)
                                presenter.loadCost(planParams);
                        }
                    });
                }
                break;
            //目的地
            case 2004:
                // Fills the destination fields from the chosen place.
                PoiItem endAddress = (PoiItem) event.getData();
                tvEnd.setText(endAddress.getTitle());
                tvEnd.setTextColor(Color.parseColor("#4b4e51"));
                destPoint = endAddress.getLatLonPoint();
                orderParams.put("destLng", destPoint.getLongitude());
                orderParams.put("destLat", destPoint.getLatitude());
                // When the district name is missing, the place id is stored as the city value
                // instead.
                if (endAddress.getAdName() != null)
                    orderParams.put("destCity", endAddress.getProvinceName() + endAddress.getCityName() + endAddress.getAdName());
                else
                    orderParams.put("destCity", endAddress.getPoiId());
                orderParams.put("destAddress", tvEnd.getText().toString());
                // The detail address falls back to the title when the snippet is null or empty.
                if (StringUtil.nullToEmpty(endAddress.getSnippet()).isEmpty())
                    orderParams.put("destDetailAddress", endAddress.getTitle());
                else
                    orderParams.put("destDetailAddress", endAddress.getSnippet());
                // A new destination changes the route, so the mileage is searched again and the
                // quote follows once a time is chosen.
                if (originPoint != null) {
                    routePlanner.searchDriveRoute(null, originPoint, destPoint, 22);
                    routePlanner.setCallback(new DriveRouteManager.RouteCallback() {
                        @Override
                        public void onRouteResult(float distance, String latLngs, float duration) {
                            planMileage = distance;
                            orderParams.put("latLngs", latLngs);
                            planParams.put("planMileage", distance);
                            planParams.put("planDuration", (int) duration);
                            if (timeChosen)
                                presenter.loadCost(planParams);
                        }
                    });
                }
                break;
            //选择抵用券
            case 4003:
                // Handles a coupon choice and asks for a new quote, whose result sets the coupon
                // amount and name.
                CouponInfo couponInfo = (CouponInfo) event.getData();
                Logger.d(JSON.toJSONString(couponInfo));
                // Type 0 means no coupon; the "-1" uuid tells onCostLoaded not to take the
                // server's suggested coupon.
                if (couponInfo.getType() == 0) {//选择不使用抵用券
                    useCoupon = false;
                    couponMoney = 0;
                    couponUuid = "-1";
                } else {
                    useCoupon = true;
                    // Choosing the coupon already held returns early with no new quote.
                    if (couponInfo.getUuid().equals(couponUuid))
                        return;
                    else
                        couponUuid = couponInfo.getUuid();
                }
                // The quote request is sent even when no time or route is known yet.
                planParams.put("userCouponUuid", couponUuid);
                presenter.loadCost(planParams);
                break;
            //指定司机
            case 3006:
                // The extra sets whether the platform may reassign the order: 1 allows it, -1
                // forbids it, and any other value leaves the previous setting.
                selectedDriver = (DriverInfo) event.getData();
                if (event.getExtra() == 1) {
                    allowAssignOther = true;
                    orderParams.put("allowAssignOtherDriver", 1);
                } else if (event.getExtra() == -1) {
                    allowAssignOther = false;
                    orderParams.put("allowAssignOtherDriver", -1);
                }
                if (selectedDriver != null) {
                    tvDriver.setText(selectedDriver.getUserName());
                    tvDriver.setTextColor(Color.parseColor("#4b4e51"));
                    orderParams.put("driverUuid", selectedDriver.getUuid());
                    // The driver's level overrides the chosen slot so the quote matches that
                    // driver's car; a driver level outside 1 to 3 leaves the slot as it was.
                    if (selectedDriver.getLevelType() == 1) {
                        resetLevelViews();
                        levelType = 1;
                        planParams.put("levelType", 1);
                        tvType1.setTextColor(Color.parseColor("#4b4e51"));
                        imgType1.setSelected(true);
                        // Unlike the slot taps, this quote does not wait for a chosen time.
                        if (originPoint != null && destPoint != null)
                            presenter.loadCost(planParams);
                    } else if (selectedDriver.getLevelType() == 2) {
                        resetLevelViews();
                        levelType = 2;
                        planParams.put("levelType", 2);
                        tvType2.setTextColor(Color.parseColor("#4b4e51"));
                        imgType2.setSelected(true);
                        if (originPoint != null && destPoint != null)
                            presenter.loadCost(planParams);
                    } else if (selectedDriver.getLevelType() == 3) {
                        resetLevelViews();
                        levelType = 3;
                        planParams.put("levelType", 3);
                        tvType3.setTextColor(Color.parseColor("#4b4e51"));
                        imgType3.setSelected(true);
                        if (originPoint != null && destPoint != null)
                            presenter.loadCost(planParams);
                    }
                } else {
                    // No driver chosen: both driver keys are dropped from the order.
                    tvDriver.setText("指定司机");
                    tvDriver.setTextColor(Color.parseColor("#a8abaf"));
                    orderParams.remove("driverUuid");
                    orderParams.remove("allowAssignOtherDriver");
                }

                break;
            //乘车人
            case 3004:
                // The passenger's name and mobile replace the defaults set in onCreateView.
                PassBean passBean = (PassBean) event.getData();
                tvPass.setText(passBean.getName());
                tvPass.setTextColor(Color.parseColor("#4b4e51"));
                orderParams.put("actualPassengeName", passBean.getName());
                orderParams.put("actualPassengeMobile", passBean.getMobile());
                break;
            //关闭加载框
            case 4002:
                // Lets other code close the loading dialog after submitting.
                loadingDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 无法连接服务器时提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 201:
                // Only connection failures reported for OrderPresenter open this dialog. Code
                // 201 from any other source is ignored here.
                if (eventMessage.getData().toString().equals("cn.com.ixdato.yxzc.passenger.car.presenter.OrderPresenter")) {
                    MessageDialog.show(getActivity(), "无法连接服务器",
                            "请检查您的网络设置，或稍后重试。若仍无法连接请联系客服000-00000000。",
                            "取消", "设置网络", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The second button opens the system data roaming settings
                                    // screen.
                                    Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                }
                break;
            default:
                break;
        }
    }
}
