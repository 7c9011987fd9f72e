/*
 * Collects the details of a scheduled ride (start, destination, departure time, passenger, car
 * type, optional driver, coupon and pay method) and submits them as a booking. Two maps hold the
 * state: orderParams becomes the booking request and quoteParams the fare request, and each user
 * choice or incoming event updates one or both. Choices made on other screens come back as
 * EventBus CarEvents whose codes match the request codes passed when those screens were launched.
 * Once both points are known, a route search fills in distance, duration and polyline, and after a
 * time is chosen a fare quote is requested through OrderPresenter. onCostLoaded settles the pay
 * method, coupon and integer fare and enables the submit button; submitting checks the distance
 * limits before loadOrder, whose reply opens the order screen.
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
import cn.com.ixdato.yxzc.passenger.api.MoneyFormat;
import cn.com.ixdato.yxzc.passenger.api.PrefCipher;
import cn.com.ixdato.yxzc.passenger.car.callback.OrderCallbacks;
import cn.com.ixdato.yxzc.passenger.car.entities.CarInfo;
import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;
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
import cn.com.ixdato.yxzc.passenger.widge.TimePickerDialog;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.base.EventMessage;
import com.cynemex.library.util.PreferenceUtil;
import com.cynemex.library.util.SpanBuilder;
import com.cynemex.library.util.StringUtil;
import com.cynemex.library.widget.MessageDialog;
import com.cynemex.library.widget.TitleBar;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约订单
 */
public class BookingActivity extends BaseActivity implements OrderCallbacks.OrderListener {

    /**
     * startPoint comes from the launch intent and is replaced by event 2001; endPoint stays null
     * until event 2002. Route search, fare quotes and submission all wait until both are set.
     */
    private LatLonPoint startPoint, endPoint;
    /**
     * Shared route planner. Each search installs a new callback, so only the latest callback
     * handles a route result.
     */
    private DriveRouteManager routePlanner;
    /**
     * Driver chosen on the driver screen (event 3003). It is cleared whenever the user switches
     * car type, and it is passed back to the driver screen as the preselected entry.
     */
    private DriverInfo selectedDriver;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.img_type1)
    ImageView imgType1;
    @BindView(R.id.img_type2)
    ImageView imgType2;
    @BindView(R.id.img_type3)
    ImageView imgType3;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_paytype)
    LinearLayout llPaytype;
    /**
     * Loads cars, quotes and bookings; results come back through the OrderListener methods
     * onCarsLoaded, onCostLoaded and onOrderLoaded.
     */
    OrderPresenter bookingPresenter;
    /**
     * Whole-number fare that is shown in tvTotal and sent as planFare. It is recomputed by
     * onCostLoaded and by both pay-type listeners.
     */
    private int planFare;
    /**
     * Total from the most recent quote, before any coupon is taken off.
     */
    private double totalFee;
    /**
     * Coupon discount from the most recent quote; set to zero when the user declines coupons.
     */
    private double couponMoney;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_attach)
    TextView tvAttach;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    /**
     * Personal-pay label built from the quoted balance; it stays null until the first quote
     * arrives.
     */
    private String personPayText;
    private final int initialOrderType = 1;
    /**
     * Selected car type, 1 to 3, kept in step with the highlighted tile and copied into
     * orderParams on submit.
     */
    private int levelType = 1;
    private float planDistance = 0; //规划里程
    private boolean couponSelectable = true; // 是否可用抵用券
    /**
     * Lets the first quote that offers usable company pay switch the order to company pay once.
     * Later quotes leave the user's choice alone.
     */
    private boolean autoCompanyPending = true; // 是否自动触发选择企业支付
    /**
     * Becomes true after a time is picked. Cost requests triggered by route results and car-type
     * switches, as well as submission and driver selection, all wait for it.
     */
    private boolean timeSelected = false; // 是否选择预约时间
    /**
     * Mirrored into orderParams as 1 or -1 when the driver screen reports a choice.
     */
    private boolean allowAssignOtherDriver = true; // 是否允许派给其他司机 true 是 false 否
    private String companyPayText;
    /**
     * Recomputed on every quote from the company balance and limit flags.
     */
    private boolean companyPayEnabled = false;
    /**
     * Read by position in the car-type click handlers: index 0 for type 1, 1 for type 2 and 2 for
     * type 3.
     */
    private List<CarInfo> carList = new ArrayList<>();
    /**
     * Fare breakdown from the latest quote, forwarded to CostActivity.
     */
    private List<CostItemsInfo> costItems = new ArrayList<>();
    /**
     * Request body for loadOrder. Fields are added as the user fills the form and removed when a
     * choice is undone.
     */
    private HashMap<String, Object> orderParams = new HashMap<>();
    /**
     * Null until a quote or coupon pick sets it. "-1" marks that the user declined coupons, and
     * onCostLoaded keeps that marker instead of overwriting it.
     */
    private String couponUuid;
    private String couponName;
    /**
     * Request body for loadCost: levelType, planMileage, planDuration, deparTimeStr and
     * userCouponUuid.
     */
    private HashMap<String, Object> quoteParams = new HashMap<>();

    /**
     * Passes the start address, detail address and start point as extras. The point must not be
     * null, because onCreate reads its coordinates straight away.
     */
    public static void launch(Context context, String address, String detailAddress, LatLonPoint startPoint) {
        Intent intent = new Intent(context, BookingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        bundle.putString("detail", detailAddress);
        bundle.putParcelable("point", startPoint);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Binds the views, registers for events, starts the car-list load and seeds orderParams with
     * the start point, city, default pay type and passenger identity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_booking);
        ButterKnife.bind(this);
        // Must be balanced by the unregister in onDestroy; both onEvent methods receive their
        // events on the main thread.
        EventBus.getDefault().register(this);
        PreferenceUtil.getInstance().putString("select", "");
        // Stays disabled until onCostLoaded has produced a fare, so nothing can be submitted
        // without a quote.
        btnNext.setEnabled(false);
        title.setOnClickListener(this);
        bookingPresenter = new OrderPresenter(this);
        // Runs asynchronously; the car tiles are labelled later in onCarsLoaded.
        bookingPresenter.loadCars();
        routePlanner = DriveRouteManager.getInstance(this);
        tvStart.setText(getIntent().getStringExtra("address"));
        tvStart.setTextColor(Color.parseColor("#4b4e51"));
        startPoint = getIntent().getParcelableExtra("point");
        imgType1.setSelected(true);
        // Defaults are personal pay (prepayType 2) and car type 1; quoteParams starts with the
        // same type.
        orderParams.put("orderType", 1);
        orderParams.put("prepayType", 2);
        orderParams.put("orderSource", 1);
        orderParams.put("originLng", startPoint.getLongitude());
        orderParams.put("originLat", startPoint.getLatitude());
        // City and mobile are stored encrypted in preferences and are decrypted before going into
        // the request.
        orderParams.put("originCity", PrefCipher.decrypt(PreferenceUtil.getInstance().getString("city")));
        orderParams.put("originAddress", tvStart.getText().toString());
        orderParams.put("originDetailAddress", getIntent().getStringExtra("detail"));
        // With no stored nickname, the passenger name defaults to the literal "乘客".
        if (!PreferenceUtil.getInstance().getString("nickname").isEmpty()) {
            orderParams.put("actualPassengeName", PreferenceUtil.getInstance().getString("nickname"));
        } else {
            orderParams.put("actualPassengeName", "乘客");
        }
        orderParams.put("actualPassengeMobile", PrefCipher.decrypt(PreferenceUtil.getInstance().getString("mobile")));
        quoteParams.put("orderType", 1);
        quoteParams.put("levelType", 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Handles results from the other screens. 2001 and 2002 are the start and end places from
     * PlaceActivity, 3001 the passenger, 3003 the driver, 4003 the coupon choice, and 4002 only
     * closes the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final CarEvent event) {
        switch (event.getCode()) {
            case 2001:
                PoiItem item = (PoiItem) event.getData();
                tvStart.setText(item.getTitle());
                startPoint = item.getLatLonPoint();
                orderParams.put("originLng", startPoint.getLongitude());
                orderParams.put("originLat", startPoint.getLatitude());
                // With a district name, the city is province + city + district joined with no
                // separator; without one, the POI id is stored in its place.
                if (item.getAdName() != null) {
                    orderParams.put("originCity", "" + item.getProvinceName() + item.getCityName() + item.getAdName());
                } else {
                    orderParams.put("originCity", item.getPoiId());
                }
                orderParams.put("originAddress", tvStart.getText().toString());
                // nullToEmpty makes a null snippet count as empty, so the title is used as the
                // detail address in that case.
                if (StringUtil.nullToEmpty(item.getSnippet()).isEmpty()) {
                    orderParams.put("originDetailAddress", item.getTitle());
                } else {
                    orderParams.put("originDetailAddress", item.getSnippet());
                }
                // The route is only searched once a destination exists. The callback stores the
                // polyline for the order and the mileage and truncated duration (for example
                // 1234.7 becomes 1234) for the quote, and re-quotes only if a time has been
                // chosen.
                if (endPoint != null) {
                    routePlanner.searchDriveRoute(null, startPoint, endPoint, 22);
                    routePlanner.setCallback(new DriveRouteManager.RouteCallback() {
                        @Override
                        public void onRouteResult(float distance, String polyline, float time) {
                            planDistance = distance;
                            orderParams.put("latLngs", polyline);
                            quoteParams.put("planMileage", distance);
                            quoteParams.put("planDuration", (int) time);
                            if (timeSelected) {
                                bookingPresenter.loadCost(quoteParams);
                            }
                        }
                    });
                }
                break;
            case 2002:
                // Same steps as the start point, applied to the destination fields.
                PoiItem poiItem = (PoiItem) event.getData();
                Logger.d(JSON.toJSONString(poiItem));
                tvEnd.setText(poiItem.getTitle());
                tvEnd.setTextColor(Color.parseColor("#4b4e51"));
                endPoint = poiItem.getLatLonPoint();
                orderParams.put("destLng", endPoint.getLongitude());
                orderParams.put("destLat", endPoint.getLatitude());
                if (poiItem.getAdName() != null) {
                    orderParams.put("destCity", "" + poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());
                } else {
                    orderParams.put("destCity", poiItem.getPoiId());
                }
                orderParams.put("destAddress", tvEnd.getText().toString());
                if (StringUtil.nullToEmpty(poiItem.getSnippet()).isEmpty()) {
                    orderParams.put("destDetailAddress", poiItem.getTitle());
                } else {
                    orderParams.put("destDetailAddress", poiItem.getSnippet());
                }
                // startPoint is normally already set from the intent, so picking a destination
                // usually starts the route search right away.
                if (startPoint != null) {
                    routePlanner.searchDriveRoute(null, startPoint, endPoint, 22);
                    routePlanner.setCallback(new DriveRouteManager.RouteCallback() {
                        @Override
                        public void onRouteResult(float distance, String polyline, float time) {
                            planDistance = distance;
                            orderParams.put("latLngs", polyline);
                            quoteParams.put("planMileage", distance);
                            quoteParams.put("planDuration", (int) time);
                            if (timeSelected) {
                                bookingPresenter.loadCost(quoteParams);
                            }
                        }
                    });
                }
                break;
            case 3001:
                // Replaces the default name and mobile set in onCreate with the chosen passenger.
                PassBean passBean = (PassBean) event.getData();
                tvPass.setText(passBean.getName());
                tvPass.setTextColor(Color.parseColor("#4b4e51"));
                orderParams.put("actualPassengeName", passBean.getName());
                orderParams.put("actualPassengeMobile", passBean.getMobile());
                break;
            case 4003:
                CouponInfo couponInfo = (CouponInfo) event.getData();
                Logger.d(JSON.toJSONString(couponInfo));
                // Type 0 means the user declined coupons: the discount becomes zero and couponUuid
                // is set to "-1", which tells onCostLoaded not to pick a coupon again.
                if (couponInfo.getType() == 0) {
                    couponSelectable = false;
                    couponMoney = 0D;
                    couponUuid = "-1";
                } else {
                    couponSelectable = true;
                    // Choosing the coupon that is already applied exits the switch, so no new
                    // quote is requested.
                    if (!couponInfo.getUuid().equals(couponUuid)) {
                        couponUuid = couponInfo.getUuid();
                    } else {
                        break;
                    }
                }
                // Re-quotes with the new coupon; this path does not check that both points or a
                // time are set.
                quoteParams.put("userCouponUuid", couponUuid);
                bookingPresenter.loadCost(quoteParams);
                break;
            case 3003: // 指定司机
                selectedDriver = (DriverInfo) event.getData();
                // Only the extras 1 and -1 change the permission; any other value leaves both the
                // flag and orderParams as they were.
                if (event.getExtra() == 1) {
                    // 允许
                    allowAssignOtherDriver = true;
                    orderParams.put("allowAssignOtherDriver", 1);
                } else if (event.getExtra() == -1) {
                    // 不允许
                    allowAssignOtherDriver = false;
                    orderParams.put("allowAssignOtherDriver", -1);
                }
                if (selectedDriver != null) {
                    tvDriver.setText(selectedDriver.getUserName());
                    tvDriver.setTextColor(Color.parseColor("#4b4e51"));
                    orderParams.put("driverUuid", selectedDriver.getUuid());
                    // A driver forces the car type to match the driver's level. This reload checks
                    // only that both points are set, not timeSelected, although the driver screen
                    // can only be opened after a time is chosen.
                    if (selectedDriver.getLevelType() == 1) {
                        resetCarTypeSelection();
                        levelType = 1;
                        quoteParams.put("levelType", 1);
                        tvType1.setTextColor(Color.parseColor("#4b4e51"));
                        imgType1.setSelected(true);
                        if (startPoint != null && endPoint != null) {
                            bookingPresenter.loadCost(quoteParams);
                        }
                    } else if (selectedDriver.getLevelType() == 2) {
                        resetCarTypeSelection();
                        levelType = 2;
                        quoteParams.put("levelType", 2);
                        tvType2.setTextColor(Color.parseColor("#4b4e51"));
                        imgType2.setSelected(true);
                        if (startPoint != null && endPoint != null) {
                            bookingPresenter.loadCost(quoteParams);
                        }
                    } else if (selectedDriver.getLevelType() == 3) {
                        resetCarTypeSelection();
                        levelType = 3;
                        quoteParams.put("levelType", 3);
                        tvType3.setTextColor(Color.parseColor("#4b4e51"));
                        imgType3.setSelected(true);
                        if (startPoint != null && endPoint != null) {
                            bookingPresenter.loadCost(quoteParams);
                        }
                    }
                } else {
                    tvDriver.setText("指定司机");
                    tvDriver.setTextColor(Color.parseColor("#a8abaf"));
                    orderParams.remove("driverUuid");
                    orderParams.remove("allowAssignOtherDriver");
                }
                break;
            case 4002:
                // Closes the loading dialog opened by submission.
                loadingDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the connection-failure dialog only for code 201 events whose data string names
     * OrderPresenter's class; failures reported from other sources are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        switch (message.getCode()) {
            case 201:
                if (message.getData().toString().equals("cn.com.ixdato.yxzc.passenger.car.presenter.OrderPresenter")) {
                    MessageDialog.show(this, "无法连接服务器", "请检查您的网络设置，或稍后重试。若仍无法连接请联系客服000-00000000。",
                            "取消", "设置网络", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The second button opens the system data-roaming settings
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

    /**
     * 清除车型选中状态
     */
    private void resetCarTypeSelection() {
        // Clears all three tiles; every caller then highlights exactly one tile.
        imgType1.setSelected(false);
        imgType2.setSelected(false);
        imgType3.setSelected(false);
        tvType1.setTextColor(Color.parseColor("#a8abaf"));
        tvType2.setTextColor(Color.parseColor("#a8abaf"));
        tvType3.setTextColor(Color.parseColor("#a8abaf"));
    }

    /**
     * Routes taps on the form rows, car tiles, fee icon, coupon link and submit button.
     */
    @OnClick({R.id.ll_time,
            R.id.ll_pass,
            R.id.tv_type1, R.id.img_type1,
            R.id.tv_type2, R.id.img_type2,
            R.id.tv_start, R.id.tv_end,
            R.id.img_fee, R.id.tv_change,
            R.id.btn_next, R.id.ll_paytype,
            R.id.ll_driver, R.id.ll_attach,
            R.id.img_type3, R.id.tv_type3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_time: // 预约时间
                // The display text goes to tvTime, while serverTime goes into both request maps. A
                // quote is requested at once if both points are already known.
                new TimePickerDialog(BookingActivity.this)
                        .build()
                        .setListener(new TimePickerDialog.DateTimeListener() {
                            @Override
                            public void onTimeSelected(String time, String serverTime, String compactTime) {
                                timeSelected = true;
                                tvTime.setText(time);
                                tvTime.setTextColor(Color.parseColor("#4b4e51"));
                                orderParams.put("deparTime", serverTime);
                                quoteParams.put("deparTimeStr", serverTime);
                                if (startPoint != null && endPoint != null) {
                                    bookingPresenter.loadCost(quoteParams);
                                }
                            }
                        })
                        .show();
                break;
            case R.id.ll_pass: // 添加乘车人信息
                // The chosen passenger comes back as CarEvent 3001.
                PassActivity.start(BookingActivity.this, 3001);
                break;
            case R.id.tv_type1: // 类型1
            case R.id.img_type1:
                // Car types are indexed by position here, in type order. A type the list does not
                // reach yet counts as not open.
                if (carList.size() <= 0 || carList.get(0).getStatus() == -1) {
                    showToast("暂未开通，敬请期待"); // 车型已做关闭状态，不让选择。
                    break;
                }
                // Tapping the type that is already selected does nothing. Switching clears any
                // chosen driver, because a driver is tied to one car type.
                if (levelType != 1) {
                    resetCarTypeSelection();
                    levelType = 1;
                    tvType1.setTextColor(Color.parseColor("#4b4e51"));
                    imgType1.setSelected(true);
                    tvDriver.setText("指定司机");
                    tvDriver.setTextColor(Color.parseColor("#a8abaf"));
                    selectedDriver = null;
                    orderParams.remove("driverUuid");
                    orderParams.remove("allowAssignOtherDriver");
                    quoteParams.put("levelType", 1);
                    if (startPoint != null && endPoint != null && timeSelected) {
                        bookingPresenter.loadCost(quoteParams);
                    }
                }
                break;
            case R.id.tv_type2: // 类型2
            case R.id.img_type2:
                // Type 2 needs at least two entries in carList, and the second must not have
                // status -1.
                if (carList.size() <= 1 || carList.get(1).getStatus() == -1) {
                    showToast("暂未开通，敬请期待"); // 车型已做关闭状态，不让选择。
                    break;
                }
                if (levelType != 2) {
                    resetCarTypeSelection();
                    levelType = 2;
                    tvType2.setTextColor(Color.parseColor("#4b4e51"));
                    imgType2.setSelected(true);
                    tvDriver.setText("指定司机");
                    tvDriver.setTextColor(Color.parseColor("#a8abaf"));
                    selectedDriver = null;
                    orderParams.remove("driverUuid");
                    orderParams.remove("allowAssignOtherDriver");
                    quoteParams.put("levelType", 2);
                    if (startPoint != null && endPoint != null && timeSelected) {
                        bookingPresenter.loadCost(quoteParams);
                    }
                }
                break;
            case R.id.tv_type3: // 类型3
            case R.id.img_type3:
                // Type 3 needs at least three entries in carList, and the third must not have
                // status -1.
                if (carList.size() <= 2 || carList.get(2).getStatus() == -1) {
                    showToast("暂未开通，敬请期待");
                    break;
                }
                if (levelType != 3) {
                    resetCarTypeSelection();
                    levelType = 3;
                    tvType3.setTextColor(Color.parseColor("#4b4e51"));
                    imgType3.setSelected(true);
                    tvDriver.setText("指定司机");
                    tvDriver.setTextColor(Color.parseColor("#a8abaf"));
                    selectedDriver = null;
                    orderParams.remove("driverUuid");
                    orderParams.remove("allowAssignOtherDriver");
                    quoteParams.put("levelType", 3);
                    if (startPoint != null && endPoint != null && timeSelected) {
                        bookingPresenter.loadCost(quoteParams);
                    }
                }
                break;
            case R.id.tv_start: // 起点
                // The picked start place comes back as CarEvent 2001.
                PlaceActivity.start(BookingActivity.this, 2001);
                break;
            case R.id.tv_end: // 终点
                PlaceActivity.start(BookingActivity.this, 2002);
                break;
            case R.id.img_fee: // 跳转费用明细
                // prepayType is stored boxed and unboxed here; onCreate always sets it, so the key
                // is present. Under company pay the breakdown shows a discount of 0.0.
                if ((int) orderParams.get("prepayType") == 2) {
                    CostActivity.startCostActivity(this, levelType, planFare, MoneyFormat.round(couponMoney, 2), costItems);
                } else if ((int) orderParams.get("prepayType") == 1) {
                    CostActivity.startCostActivity(this, levelType, planFare, 0.0, costItems);
                }
                break;
            case R.id.tv_change: // 选择抵用券
                // Opens the coupon list with the current coupon and whether coupons are allowed;
                // the choice comes back as CarEvent 4003.
                SelectActivity.startByType(this, 1, couponUuid, couponSelectable);
                break;
            case R.id.btn_next: // 提交预约
                // The loading dialog opens before validation, so every early exit below has to
                // dismiss it. The loadOrder path leaves it open until onOrderLoaded.
                loadingDialog.show();
                if (startPoint != null && endPoint != null && timeSelected) {
                    // 里程限制
                    if (planDistance > PreferenceUtil.getInstance().getInt("max_distance")) {
                        showMaxDistanceDialog();
                        break;
                    }
                    // Under the minimum, showMinDistanceDialog shows the short-trip message
                    // and dismisses the loading dialog.
                    if (planDistance < PreferenceUtil.getInstance().getInt("min_distance")) {
                        showMinDistanceDialog();
                        break;
                    }
                    // The coupon is only sent under personal pay. The decline marker "-1" is not
                    // empty, so it is sent as the coupon id in that case.
                    if (!TextUtils.isEmpty(couponUuid)
                            && (int) orderParams.get("prepayType") == 2) {
                        orderParams.put("preChoiceUserCouponUuid", couponUuid);
                    } else {
                        orderParams.remove("preChoiceUserCouponUuid");
                    }
                    // Car type, planned distance and fare are copied in at submit time, so the
                    // request carries their latest values.
                    orderParams.put("levelType", levelType);
                    orderParams.put("planTrip", planDistance);
                    orderParams.put("planFare", planFare);
                    bookingPresenter.loadOrder(orderParams);
                } else {
                    loadingDialog.dismiss();
                }
                break;
            case R.id.ll_paytype: // 选择支付方式
                // Company pay is offered as a disabled entry, with a text giving the reason, when
                // the last quote made it unusable.
                PayTypeDialog payTypeDialog = new PayTypeDialog(this).build();
                payTypeDialog.setPersonText(personPayText);
                if (companyPayEnabled) {
                    payTypeDialog.setCompanyText(companyPayText);
                } else {
                    payTypeDialog.setCompanyDisabledText(companyPayText);
                }

                payTypeDialog.setPersonListener(new PayTypeDialog.PayTypeListener() {
                    @Override
                    public void onSelected() {
                        tvPaytype.setText(personPayText);
                        tvHint.setText(R.string.auto_person);
                        orderParams.put("prepayType", 2);
                        // Coupon amount is taken off the total and clamped at zero, then
                        // truncated: 35.8 - 10 = 25.8 gives 25, and 8 - 10 gives 0.
                        planFare = (int) ((totalFee - couponMoney) > 0 ? (totalFee - couponMoney) : 0);
                        tvTotal.setText("" + planFare);
                        tvCoupon.setVisibility(View.VISIBLE);
                        tvChange.setVisibility(View.VISIBLE);
                        // The coupon row is rebuilt because the company branch hides it.
                        SpanBuilder.create(getResources().getString(R.string.coupon))
                                .append(couponName == null ? "" : couponName)
                                .setForegroundColor(getResources().getColor(R.color.theme_color))
                                .append("抵扣").append("" + MoneyFormat.round(couponMoney, 2))
                                .setForegroundColor(getResources().getColor(R.color.theme_color))
                                .append("元，").into(tvCoupon);
                    }
                }).setCompanyListener(new PayTypeDialog.PayTypeListener() {
                    @Override
                    public void onSelected() {
                        // When company pay is disabled, tapping it only shows the reason and
                        // changes nothing.
                        if (companyPayEnabled) {
                            tvPaytype.setText(companyPayText);
                            tvHint.setText(R.string.auto_company);
                            orderParams.put("prepayType", 1);
                            // Company pay ignores the coupon and truncates the total; 35.8 becomes
                            // 35.
                            planFare = (int) totalFee;
                            tvTotal.setText("" + planFare);
                            tvCoupon.setVisibility(View.GONE);
                            tvChange.setVisibility(View.GONE);
                        } else {
                            showToast(companyPayText);
                        }
                    }
                }).show();
                break;
            case R.id.ll_driver: // 指定司机
                // A time is required because the departure time is passed to the driver screen.
                if (timeSelected) {
                    List<DriverInfo> infoList = new ArrayList<>();
                    if (selectedDriver != null) {
                        infoList.add(selectedDriver);
                    }
                    // The preselection list holds either the current driver or nothing; the result
                    // comes back as CarEvent 3003.
                    DriverActivity.start(BookingActivity.this, 3003,
                            levelType, 1, allowAssignOtherDriver, (String) orderParams.get("deparTime"), infoList, 1);
                } else {
                    showToast("请选择预约时间段");
                }
                break;
            case R.id.ll_attach: // 附加选择
                showToast("暂未开通，敬请期待");
                break;
            default:
                break;
        }
    }

    /**
     * Stores the car list and labels each tile by modelNum (1 to 3). picNum 1 to 3 picks the
     * image; any other picNum leaves the tile's image unchanged.
     */
    @Override
    public void onCarsLoaded(List<CarInfo> carInfoList) {
        // Replaces the list that the tile click handlers check by position.
        carList = carInfoList;
        for (CarInfo car : carInfoList) {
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

    /**
     * Applies a fare quote. It decides whether company pay is usable, may switch to it
     * automatically the first time, takes over the coupon, computes planFare for the active pay
     * type and enables submission.
     */
    @Override
    public void onCostLoaded(CostInfo costInfo) {
        Logger.d(JSON.toJSONString(costInfo));
        llPaytype.setVisibility(View.VISIBLE);
        llMoney.setVisibility(View.VISIBLE);
        totalFee = costInfo.getTotalFee();

        // The balance check comes before the limit check, so when both fail the label shows the
        // balance message.
        if (costInfo.getIsShowEnt() == 1) {
            if (!costInfo.isEntBalanceIsEnough()) {
                companyPayText = "企业支付（余额不足）";
                companyPayEnabled = false;
            } else if (!costInfo.isLimitIsEnough()) {
                companyPayEnabled = false;
                companyPayText = "企业支付（限额不足）";
            } else {
                companyPayEnabled = true;
                companyPayText = "企业支付（可用限额" + costInfo.getEntAvailableBalance() + "元）";
                // Switches to company pay only the first time company pay is usable.
                if (autoCompanyPending) {
                    orderParams.put("prepayType", 1);
                    tvPaytype.setText(companyPayText);
                    tvHint.setText(R.string.auto_company);
                    autoCompanyPending = false;
                }
            }
        } else {
            companyPayText = "企业支付（无企业账户）";
            companyPayEnabled = false;
        }
        // The label includes the personal balance reported by the quote.
        personPayText = getResources().getString(R.string.person_staus, "" + costInfo.getBalance());

        couponMoney = costInfo.getCouponMoney();
        // Unless coupons were declined, the quote's coupon becomes the current one, so a coupon
        // chosen by the server replaces couponUuid.
        if (!"-1".equals(couponUuid)) {
            couponName = costInfo.getCouponName();
            couponUuid = costInfo.getUserCouponUuid();
        }

        // prepayType 2 is personal pay and 1 is company pay. Only personal pay shows the coupon
        // row and subtracts its amount.
        // Company pay that this quote reports unusable falls back to personal pay.
        if (!companyPayEnabled) {
            orderParams.put("prepayType", 2);
        }
        if ((int) orderParams.get("prepayType") == 2) { // 个人支付
            tvCoupon.setVisibility(View.VISIBLE);
            tvChange.setVisibility(View.VISIBLE);
            tvPaytype.setText(personPayText);
            tvHint.setText(R.string.auto_person);
            // Checks the quote's own coupon amount; with no discount the fare is the truncated
            // total and the row shows a deduction of 0.
            if (costInfo.getCouponMoney() > 0) {
                planFare = (int) ((totalFee - couponMoney) > 0 ? (totalFee - couponMoney) : 0);
                SpanBuilder.create(getResources().getString(R.string.coupon))
                        .append(couponName == null ? "" : couponName)
                        .setForegroundColor(getResources().getColor(R.color.theme_color))
                        .append("抵扣").append("" + MoneyFormat.round(costInfo.getCouponMoney(), 2))
                        .setForegroundColor(getResources().getColor(R.color.theme_color))
                        .append("元，").into(tvCoupon);
            } else {
                planFare = (int) totalFee;
                SpanBuilder.create(getResources().getString(R.string.coupon)).append("抵扣").append("" + 0).setForegroundColor(getResources().getColor(R.color.theme_color)).append("元，").into(tvCoupon);
            }
            tvTotal.setText("" + planFare);
        } else if ((int) orderParams.get("prepayType") == 1) {
            // Company pay shows the truncated total and hides the coupon controls.
            planFare = (int) totalFee;
            tvTotal.setText("" + planFare);
            tvCoupon.setVisibility(View.GONE);
            tvChange.setVisibility(View.GONE);
        }
        // Kept for the fee breakdown screen.
        costItems = costInfo.getCostItems();
        // The first successful quote is what allows the booking to be submitted.
        btnNext.setEnabled(true);
        btnNext.setBackgroundResource(R.drawable.rectangle_blue);
    }

    /**
     * On success, opens the order screen with the returned data and finishes, so Back does not
     * return to this form. On failure it shows the server message and keeps the form.
     */
    @Override
    public void onOrderLoaded(OrderBean orderBean) {
        loadingDialog.dismiss();
        if (orderBean.isSuccess()) {
            OrderActivity.start(BookingActivity.this, false, orderBean.getData());
            finish();
        } else {
            showToast(orderBean.getMsg());
        }
    }

    /**
     * 超过里程
     */
    private void showMaxDistanceDialog() {
        // Dismisses the loading dialog left open by the submit path, then names the stored maximum
        // in the message.
        loadingDialog.dismiss();
        MessageDialog.showMessage(BookingActivity.this, "暂不提供" + PreferenceUtil.getInstance().getInt("max_distance") + "公里以上的长途服务，请重新选择。", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 小于里程
     */
    private void showMinDistanceDialog() {
        // Dismisses the loading dialog left open by the submit path, then names the stored minimum
        // in the message.
        loadingDialog.dismiss();
        MessageDialog.showMessage(BookingActivity.this, "暂不提供" + PreferenceUtil.getInstance().getInt("min_distance") + "公里以下的短途服务，请重新选择。", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}
