/*
 * Runs a booking screen for a ride to one of two fixed airport destinations. The user picks a
 * start point, departure time, car type, passenger, flight, optional driver, payment mode and
 * coupon, and then submits. Each choice is written into one of two shared maps. orderParams
 * becomes the body of the order request, and quoteParams becomes the body of the fare quote
 * request. DriveRouteManager supplies the route mileage and duration. OrderPresenter answers
 * through onCarsLoaded, onCostLoaded and onOrderLoaded, and picker screens report back as EventBus
 * CarEvents whose codes match the request codes passed when they were started.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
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
 * Is the OrderPresenter's listener. The presenter's three callbacks and the two EventBus
 * subscribers all write into the same fields and views, so the current state is whatever arrived
 * last.
 */
public class SendFrg extends BaseFragment implements OrderCallbacks.OrderListener {

    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_flight)
    TextView tvFlight;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_attach)
    TextView tvAttach;
    @BindView(R.id.img_type1)
    ImageView imgType1;
    @BindView(R.id.img_type2)
    ImageView imgType2;
    @BindView(R.id.img_type3)
    ImageView imgType3;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_paytype)
    LinearLayout llPaytype;

    /**
     * Parses the flight's scheduled departure in the 2012 event, and displayDateFormat re-renders
     * it for the date label. Both are used only from the MAIN-thread subscriber.
     */
    SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final int maxLevel = 3;
    /**
     * Holds the selected car type, 1 to 3. Every change is mirrored into quoteParams right away,
     * but it is copied into orderParams only when the order is submitted.
     */
    private int levelType = 1;//车型
    OrderPresenter carPresenter;
    private LoadingDialog loadingDialog;
    private DriveRouteManager routePlanner;
    private LatLonPoint originPoint;
    private LatLonPoint destPoint;
    /**
     * Holds the last route mileage and stays 0 until the first route result arrives. A submit
     * before then is judged against the min_distance preference using 0.
     */
    private float planMileage = 0f;
    /**
     * Is false once the user opts out of coupons in the selector. It is passed back to
     * SelectActivity so the selector can show that choice.
     */
    private boolean useCoupon = true;
    /**
     * Makes the automatic switch to company pay in onCostLoaded happen only on the first quote
     * where company pay is usable. Later quotes keep whatever mode the user chose.
     */
    private boolean firstPrepay = true;

    /**
     * The three argument keys are read back in onCreateView. originPoint must not be null, because
     * onCreateView reads its longitude and latitude unconditionally.
     */
    public static SendFrg newInstance(String address, String detail, LatLonPoint originPoint) {

        Bundle args = new Bundle();
        args.putString("address", address);
        args.putString("detail", detail);
        args.putParcelable("point", originPoint);
        SendFrg fragment = new SendFrg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Becomes true once a departure time is picked. Quote requests after route or car-type
     * changes, driver selection and order submission all wait on it.
     */
    private boolean timeSelected = false;

    /**
     * Holds the fee breakdown from the last quote, handed to CostActivity when the fee detail is
     * opened.
     */
    private List<CostItemsInfo> costItems = new ArrayList<>();
    /**
     * Is the driver chosen in DriverActivity, or null. It is cleared whenever the user taps a
     * different car type.
     */
    private DriverInfo selectedDriver;
    /**
     * Records the last "allow other driver" answer (event extra 1 or -1) so DriverActivity reopens
     * with it.
     */
    private boolean allowOtherDriver = true;

    /**
     * Both payment labels are built in onCostLoaded and are null until the first quote arrives.
     * They feed the payment dialog and the payment label.
     */
    private String personBalanceText;
    private String enterprisePayText;
    private double totalFee;
    private double couponMoney;
    /**
     * Is the whole-number amount shown in tvTotal and sent as planFare. It is derived by
     * truncating a double, so a total of 57.8 becomes 57.
     */
    private int payableFee;
    private boolean entPayEnabled = false;
    /**
     * Is null before any quote and then takes the quote's coupon uuid. It becomes "-1" after the
     * user opts out, and from then on onCostLoaded no longer overwrites it.
     */
    private String couponUuid;
    /**
     * orderParams is the body for loadOrder and quoteParams the body for loadCost. They share some
     * fields, but each is updated separately at every point where data changes.
     */
    private HashMap<String, Object> orderParams = new HashMap<>();
    private HashMap<String, Object> quoteParams = new HashMap<>();
    private List<CarInfo> carList = new ArrayList<>();//车型对象
    private String couponName;

    /**
     * Replans the route after the destination changes, with nothing done while the start point is
     * unknown. The registered callback stores mileage, polyline and duration in the two maps and
     * then asks for a fresh quote if a time has already been picked.
     */
    private void requestRoute() {
        if (originPoint != null) {
            routePlanner.searchDriveRoute(null, originPoint, destPoint, 22);
            routePlanner.setCallback(new DriveRouteManager.RouteCallback() {
                @Override
                public void onRouteResult(float mileage, String polyPoints, float duration) {
                    planMileage = mileage;
                    orderParams.put("latLngs", polyPoints);
                    quoteParams.put("planMileage", mileage);
                    // The duration is truncated to an int for the quote request, while the mileage
                    // is passed as a float.
                    quoteParams.put("planDuration", (int) duration);
                    if (timeSelected) {
                        carPresenter.loadCost(quoteParams);
                    }
                }
            });
        }
    }

    /**
     * Dismisses the loading dialog that btn_next showed before it displays the limit. The limit is
     * read from the max_distance preference, the same value the submit check compares against.
     */
    private void showLongDistanceTip() {
        loadingDialog.dismiss();
        MessageDialog.showMessage(getActivity(), "暂不提供" + PreferenceUtil.getInstance().getInt("max_distance") + "公里以上的长途服务，请重新选择。",
                "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Mirrors showLongDistanceTip for the min_distance preference, again dismissing the loading
     * dialog first.
     */
    private void showShortDistanceTip() {
        loadingDialog.dismiss();
        MessageDialog.showMessage(getActivity(), "暂不提供" + PreferenceUtil.getInstance().getInt("min_distance") + "公里以下的短途服务，请重新选择。",
                "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Clears the highlight from all three car-type slots. Each caller then highlights one slot, so
     * exactly one shows as selected.
     */
    private void resetCarTypeSelection() {
        imgType1.setSelected(false);
        imgType2.setSelected(false);
        imgType3.setSelected(false);
        tvType1.setTextColor(Color.parseColor("#a8abaf"));
        tvType2.setTextColor(Color.parseColor("#a8abaf"));
        tvType3.setTextColor(Color.parseColor("#a8abaf"));
    }

    @Override
    public void onOrderLoaded(OrderBean orderBean) {
        // The loading dialog was shown by btn_next and is closed here whatever the outcome.
        loadingDialog.dismiss();
        if (orderBean.isSuccess()) {
            // On success, OrderActivity opens with the returned order data, and the host activity
            // is finished so going back does not return to this booking form. On failure, the
            // server message is shown and the form is kept.
            OrderActivity.start(getActivity(), false, orderBean.getData());
            getActivity().finish();
        } else {
            showToast(orderBean.getMsg());
        }
    }

    @Override
    public void onCostLoaded(CostInfo costInfo) {
        // Updates the payment, coupon and total display from a fresh quote, and then enables the
        // submit button.
        Logger.d(JSON.toJSONString(costInfo));
        llPaytype.setVisibility(View.VISIBLE);
        llMoney.setVisibility(View.VISIBLE);
        totalFee = costInfo.getTotalFee();

        // Checks the enterprise balance before the limit, so when both are short the user sees the
        // balance message. Only the last branch makes company pay selectable.
        if (costInfo.getIsShowEnt() == 1) {//开通了企业
            if (!costInfo.isEntBalanceIsEnough()) {
                enterprisePayText = "企业支付（余额不足）";
                entPayEnabled = false;
            } else if (!costInfo.isLimitIsEnough()) {
                entPayEnabled = false;
                enterprisePayText = "企业支付（限额不足）";
            } else {
                entPayEnabled = true;
                enterprisePayText = "企业支付（可用限额" + costInfo.getEntAvailableBalance() + "元）";
                // Switches to company pay automatically only on the first quote where it is
                // usable. tvHint explains the automatic choice.
                if (firstPrepay) {
                    orderParams.put("prepayType", 1);
                    tvPaytype.setText(enterprisePayText);
                    tvHint.setText(R.string.auto_company);
                    firstPrepay = false;
                }
            }
        } else {
            enterprisePayText = "企业支付（无企业账户）";
            entPayEnabled = false;
        }
        personBalanceText = getResources().getString(R.string.person_staus, costInfo.getBalance() + "");
        couponMoney = costInfo.getCouponMoney();
        // Once the user has opted out (couponUuid "-1"), the quote's suggested coupon is ignored
        // so the opt-out survives requotes.
        if (!"-1".equals(couponUuid)) {
            couponName = costInfo.getCouponName();
            couponUuid = costInfo.getUserCouponUuid();
        }
        // Company pay that this quote reports unusable falls back to personal pay.
        if (!entPayEnabled) {
            orderParams.put("prepayType", 2);
        }
        // prepayType is always present because onCreateView stores 2. The stored Integer unboxes
        // through the int cast.
        if ((int) orderParams.get("prepayType") == 2) {
            tvCoupon.setVisibility(View.VISIBLE);
            tvChange.setVisibility(View.VISIBLE);
            tvPaytype.setText(personBalanceText);
            tvHint.setText(R.string.auto_person);
            if (costInfo.getCouponMoney() > 0) {
                // Clamps the payable amount at zero and then truncates. For example, a total of
                // 35.6 with a 40 coupon gives 0, and 57.8 with a 10 coupon gives 47.
                payableFee = (int) (totalFee - couponMoney > 0 ? totalFee - couponMoney : 0);
                // This local shadows the couponMoney field, which is why the name below is read as
                // this.couponName.
                String couponMoney = "" + MoneyFormat.round(costInfo.getCouponMoney(), 2);
                SpanBuilder.create(getResources().getString(R.string.coupon))
                        .append(this.couponName == null ? "" : this.couponName)
                        .setForegroundColor(getResources().getColor(R.color.theme_color))
                        .append("抵扣").append(couponMoney)
                        .setForegroundColor(getResources().getColor(R.color.theme_color))
                        .append("元，").into(tvCoupon);
            } else {
                // With no coupon value, the full total is payable, truncated to a whole number.
                // The coupon line still reads a deduction of 0.
                payableFee = (int) totalFee;
                SpanBuilder.create(getResources().getString(R.string.coupon))
                        .append("抵扣").append("0")
                        .setForegroundColor(getResources().getColor(R.color.theme_color))
                        .append("元，").into(tvCoupon);
            }
            String text = "" + payableFee;
            tvTotal.setText(text);
        } else if ((int) orderParams.get("prepayType") == 1) {
            // Company pay ignores coupons: the full truncated total is shown and the coupon line
            // and change link are hidden.
            payableFee = (int) totalFee;
            String text = "" + payableFee;
            tvTotal.setText(text);
            tvCoupon.setVisibility(View.GONE);
            tvChange.setVisibility(View.GONE);
        }

        costItems = costInfo.getCostItems();
        // Submission is possible only after a quote has arrived, because onCreateView disables the
        // button.
        btnNext.setEnabled(true);
        btnNext.setBackgroundResource(R.drawable.rectangle_blue);
    }

    @Override
    public void onCarsLoaded(List<CarInfo> cars) {
        // Stores the list in server order. The type-3 handler in onClick checks the list by
        // position, not by modelNum.
        carList = cars;
        // Places each car by modelNum into one of the three fixed slots, with picNum choosing the
        // drawable. A modelNum outside 1–3 is ignored, and a picNum outside 1–3 leaves that slot's
        // image unchanged.
        for (CarInfo carInfo : cars) {
            if (carInfo.getModelNum() == 1) {
                if (carInfo.getPicNum() == 1) {
                    imgType1.setImageResource(R.drawable.selector_car_type_1);
                } else if (carInfo.getPicNum() == 2) {
                    imgType1.setImageResource(R.drawable.selector_car_type_2);
                } else if (carInfo.getPicNum() == 3) {
                    imgType1.setImageResource(R.drawable.selector_car_type_3);
                }
                tvType1.setText(carInfo.getModelName());
            } else if (carInfo.getModelNum() == 2) {
                tvType2.setText(carInfo.getModelName());
                if (carInfo.getPicNum() == 1) {
                    imgType2.setImageResource(R.drawable.selector_car_type_1);
                } else if (carInfo.getPicNum() == 2) {
                    imgType2.setImageResource(R.drawable.selector_car_type_2);
                } else if (carInfo.getPicNum() == 3) {
                    imgType2.setImageResource(R.drawable.selector_car_type_3);
                }
            } else if (carInfo.getModelNum() == 3) {
                tvType3.setText(carInfo.getModelName());
                if (carInfo.getPicNum() == 1) {
                    imgType3.setImageResource(R.drawable.selector_car_type_1);
                } else if (carInfo.getPicNum() == 2) {
                    imgType3.setImageResource(R.drawable.selector_car_type_2);
                } else if (carInfo.getPicNum() == 3) {
                    imgType3.setImageResource(R.drawable.selector_car_type_3);
                }
            }
        }
    }

    @OnClick({R.id.btn_next, R.id.tv_start, R.id.tv_end,
            R.id.ll_time, R.id.ll_pass, R.id.ll_flight,
            R.id.img_type1, R.id.img_type2, R.id.tv_type1,
            R.id.tv_type2, R.id.img_fee, R.id.tv_change,
            R.id.ll_paytype, R.id.ll_driver, R.id.ll_attach,
            R.id.tv_type3, R.id.img_type3
    })
    public void onClick(View view) {
        // Routes each bound view's tap. The picker cases only start another screen, and their
        // results come back through onEvent(CarEvent).
        switch (view.getId()) {
            case R.id.btn_next: {
                // The dialog is shown before validation, so every exit path closes it. Early
                // returns and the distance tips close it themselves. A submitted order closes it
                // in onOrderLoaded or through CarEvent 4002.
                loadingDialog.show();
                // Missing points or time abort silently, without a message.
                if (originPoint == null || destPoint == null || !timeSelected) {
                    loadingDialog.dismiss();
                    return;
                }
                // Rejects trips whose route mileage falls outside the min_distance..max_distance
                // preferences, before any order is sent.
                if (planMileage > PreferenceUtil.getInstance().getInt("max_distance")) {
                    showLongDistanceTip();
                } else if (planMileage < PreferenceUtil.getInstance().getInt("min_distance")) {
                    showShortDistanceTip();
                } else {
                    // Attaches a coupon only for personal pay. It is removed otherwise, so a
                    // coupon stored earlier does not go out with a company-paid order. The "-1"
                    // opt-out value is non-empty, so it is also sent under personal pay.
                    if (!TextUtils.isEmpty(couponUuid) && (int) orderParams.get("prepayType") == 2) {
                        orderParams.put("preChoiceUserCouponUuid", couponUuid);
                    } else {
                        orderParams.remove("preChoiceUserCouponUuid");
                    }
                    // Copies the current car type, mileage and payable amount into the order at
                    // submit time.
                    orderParams.put("levelType", levelType);
                    orderParams.put("planTrip", planMileage);
                    orderParams.put("planFare", payableFee);
                    carPresenter.loadOrder(orderParams);
                }
                break;
            }
            case R.id.ll_time: {
                // Writes the picked time into both maps. A quote is requested only when both route
                // points are known.
                new TimePickerDialog(getContext()).build().setListener(new TimePickerDialog.DateTimeListener() {
                    @Override
                    public void onTimeSelected(String displayDate, String serverDate, String compactDate) {
                        timeSelected = true;
                        tvTime.setText(displayDate);
                        tvTime.setTextColor(Color.parseColor("#4b4e51"));
                        orderParams.put("deparTime", serverDate);
                        quoteParams.put("deparTimeStr", serverDate);
                        if (originPoint != null && destPoint != null) {
                            carPresenter.loadCost(quoteParams);
                        }
                    }
                }).show();
                break;
            }
            case R.id.ll_pass: {
                // Opens the passenger picker, whose result arrives as CarEvent 3007.
                PassActivity.start(getActivity(), 3007);
                break;
            }
            case R.id.tv_type3:
            // Checks the third carList entry by list position, not by modelNum. A missing entry
            // or status -1 means the type is not open yet.
            case R.id.img_type3: {
                // Refuses the third type when the list has no third entry or that entry's status
                // is -1.
                if (carList.size() <= 2 || carList.get(2).getStatus() == -1) {
                    showToast("暂未开通，敬请期待");
                } else {
                    // Tapping the type already selected does nothing. A real change drops any
                    // chosen driver, because DriverActivity was opened for the previous levelType.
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
                        if (originPoint != null && destPoint != null && timeSelected) {
                            carPresenter.loadCost(quoteParams);
                        }
                    }
                }
                break;
            }
            case R.id.ll_driver: {//指定司机
                // The driver picker receives the current levelType, the previously chosen driver
                // and the departure time. It is therefore blocked until a time is picked.
                if (timeSelected) {
                    List<DriverInfo> selection = new ArrayList<>();
                    if (selectedDriver != null) {
                        selection.add(selectedDriver);
                    }
                    DriverActivity.start(getActivity(), 3009,
                            levelType, 3, allowOtherDriver,
                            (String) orderParams.get("deparTime"), selection, 1);
                } else {
                    showToast("请选择预约时间段");
                }
                break;
            }
            // Unlike type 3, the first two types are selectable without checking carList status.
            case R.id.img_type1:
            case R.id.tv_type1: {
                if (levelType != 1) {
                    resetCarTypeSelection();
                    levelType = 1;
                    tvType1.setTextColor(Color.parseColor("#4b4e51"));
                    imgType1.setSelected(true);
                    tvDriver.setText("指定司机");
                    tvDriver.setTextColor(Color.parseColor("#a8abaf"));
                    orderParams.remove("driverUuid");
                    orderParams.remove("allowAssignOtherDriver");
                    selectedDriver = null;
                    quoteParams.put("levelType", 1);
                    if (originPoint != null && destPoint != null && timeSelected) {
                        carPresenter.loadCost(quoteParams);
                    }
                }
                break;
            }
            case R.id.img_type2:
            case R.id.tv_type2: {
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
                    if (originPoint != null && destPoint != null && timeSelected) {
                        carPresenter.loadCost(quoteParams);
                    }
                }
                break;
            }
            case R.id.tv_start: {//开始位置
                // Opens the start-point picker. Its PoiItem result arrives as CarEvent 2005.
                PlaceActivity.start(getActivity(), 2005);
                break;
            }
            case R.id.tv_end: {//目的地
                // Offers the two fixed destinations. Each option stores its coordinates and
                // address fields in orderParams and then replans through requestRoute, which
                // requotes when a time is set.
                new ActionSheetDialog(getActivity()).build()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addItem("深圳宝安国际机场", ActionSheetDialog.SheetColor.Blue, new ActionSheetDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int which) {
                                tvEnd.setText("深圳宝安国际机场");
                                tvEnd.setTextColor(Color.parseColor("#4b4e51"));
                                destPoint = new LatLonPoint(22.63336, 113.814549);
                                orderParams.put("destLng", 113.814549);
                                orderParams.put("destLat", 22.63336);
                                orderParams.put("destCity", "广东省深圳市宝安区");
                                orderParams.put("destAddress", "深圳宝安国际机场");
                                orderParams.put("destDetailAddress", "深圳市宝安大道");
                                requestRoute();
                            }
                        }).addItem("深圳宝安国际机场T3航站楼", ActionSheetDialog.SheetColor.Blue, new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        tvEnd.setText("深圳宝安国际机场T3航站楼");
                        tvEnd.setTextColor(Color.parseColor("#4b4e51"));
                        destPoint = new LatLonPoint(22.627334, 113.811803);
                        orderParams.put("destLng", 113.811803);
                        orderParams.put("destLat", 22.627334);
                        orderParams.put("destCity", "广东省深圳市宝安区");
                        orderParams.put("destAddress", "深圳宝安国际机场T3航站楼");
                        orderParams.put("destDetailAddress", "深圳市宝安大道");
                        requestRoute();
                    }
                }).show();
                break;
            }
            case R.id.ll_flight: {//航班
                // Opens the flight picker. Its FlightInfo result arrives as CarEvent 2012.
                FlightActivity.start(getActivity(), 2012);
                break;
            }
            case R.id.img_fee: {
                // For personal pay the fee detail shows the coupon deduction rounded to two
                // places. For company pay the deduction is passed as 0.0, matching the hidden
                // coupon line.
                if ((int) orderParams.get("prepayType") == 2) {
                    CostActivity.startCostActivity(getActivity(), levelType, payableFee, MoneyFormat.round(couponMoney, 2), costItems);
                } else if ((int) orderParams.get("prepayType") == 1) {
                    CostActivity.startCostActivity(getActivity(), levelType, payableFee, 0.0, costItems);
                }
                break;
            }
            case R.id.tv_change: {
                // Passes the current coupon uuid and opt-out flag to the coupon selector. The
                // selection comes back as CarEvent 4003.
                SelectActivity.startByType(getActivity(), 3, couponUuid, useCoupon);
                break;
            }
            case R.id.ll_attach: {
                showToast("暂未开通，敬请期待");
                break;
            }
            case R.id.ll_paytype: {
                // Builds the payment chooser from the labels of the last quote. When company pay
                // is unusable, its option is shown as disabled with the reason text.
                PayTypeDialog payTypeDialog = new PayTypeDialog(getActivity()).build();
                payTypeDialog.setPersonText(personBalanceText);
                if (entPayEnabled) {
                    payTypeDialog.setCompanyText(enterprisePayText);
                } else {
                    payTypeDialog.setCompanyDisabledText(enterprisePayText);
                }
                payTypeDialog.setPersonListener(new PayTypeDialog.PayTypeListener() {
                    @Override
                    public void onSelected() {
                        tvPaytype.setText(personBalanceText);
                        tvHint.setText(R.string.auto_person);
                        orderParams.put("prepayType", 2);
                        // Recomputes the personal amount from the stored totalFee and couponMoney
                        // without a new quote, using the same clamp-and-truncate rule as
                        // onCostLoaded.
                        payableFee = (int) (totalFee - couponMoney > 0 ? totalFee - couponMoney : 0);
                        String text = "" + payableFee;
                        tvTotal.setText(text);
                        tvCoupon.setVisibility(View.VISIBLE);
                        tvChange.setVisibility(View.VISIBLE);
                        // This local shadows the field, so the field is reached through
                        // SendFrg.this.
                        String couponMoney = "" + MoneyFormat.round(SendFrg.this.couponMoney, 2);
                        SpanBuilder.create(getResources().getString(R.string.coupon))
                                .append(SendFrg.this.couponName == null ? "" : SendFrg.this.couponName)
                                .setForegroundColor(getResources().getColor(R.color.theme_color))
                                .append("抵扣").append(couponMoney)
                                .setForegroundColor(getResources().getColor(R.color.theme_color))
                                .append("元，").into(tvCoupon);
                    }
                }).setCompanyListener(new PayTypeDialog.PayTypeListener() {
                    @Override
                    public void onSelected() {
                        // Re-checks entPayEnabled, because this listener is attached even when the
                        // option was rendered as disabled. If company pay is unusable, the reason
                        // text is shown as a toast.
                        if (entPayEnabled) {
                            tvPaytype.setText(enterprisePayText);
                            tvHint.setText(R.string.auto_company);
                            orderParams.put("prepayType", 1);
                            payableFee = (int) totalFee;
                            String text = "" + payableFee;
                            tvTotal.setText(text);
                            tvCoupon.setVisibility(View.GONE);
                            tvChange.setVisibility(View.GONE);
                        } else {
                            showToast(enterprisePayText);
                        }
                    }
                }).show();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_send, container, false);
        ButterKnife.bind(this, rootView);
        // Registering here is paired with unregistering in onDestroy. The subscriber methods rely
        // on the views bound above.
        EventBus.getDefault().register(this);
        PreferenceUtil.getInstance().putString("select", "");
        carPresenter = new OrderPresenter(this);
        carPresenter.loadCars();
        btnNext.setEnabled(false);
        tvStart.setText(getArguments().getString("address"));
        tvStart.setTextColor(Color.parseColor("#4b4e51"));
        originPoint = getArguments().getParcelable("point");
        routePlanner = DriveRouteManager.getInstance(getActivity());
        // Selects the first car type by default, matching the levelType field's initial 1 and the
        // quoteParams levelType set below.
        imgType1.setSelected(true);
        // Defaults the destination to the first of the two destination options, with the same
        // coordinates and address fields as that option.
        tvEnd.setText("深圳宝安国际机场");
        tvEnd.setTextColor(Color.parseColor("#4b4e51"));
        destPoint = new LatLonPoint(22.63336, 113.814549);
        orderParams.put("destLng", 113.814549);
        orderParams.put("destLat", 22.63336);
        orderParams.put("destCity", "广东省深圳市宝安区");
        orderParams.put("destAddress", "深圳宝安国际机场");
        orderParams.put("destDetailAddress", "深圳市宝安大道");
        // The initial route callback only stores mileage, polyline and duration, and requests no
        // quote. A quote comes later, when a time is picked or a car type changes.
        routePlanner.searchDriveRoute(null, originPoint, destPoint, 22);
        routePlanner.setCallback(new DriveRouteManager.RouteCallback() {
            @Override
            public void onRouteResult(float mileage, String points, float duration) {
                planMileage = mileage;
                orderParams.put("latLngs", points);
                quoteParams.put("planMileage", mileage);
                quoteParams.put("planDuration", (int) duration);
            }
        });
        orderParams.put("orderType", 3);
        // Defaults to personal pay. onCostLoaded and the payment dialog later rely on this key
        // always being present.
        orderParams.put("prepayType", 2);//默认个人支付
        orderParams.put("orderSource", 1);
        orderParams.put("originLng", originPoint.getLongitude());
        orderParams.put("originLat", originPoint.getLatitude());
        // City and mobile are kept in preferences in enciphered form, so both pass through
        // PrefCipher.decrypt.
        orderParams.put("originCity", PrefCipher.decrypt(PreferenceUtil.getInstance().getString("city")));
        orderParams.put("originAddress", tvStart.getText().toString());
        orderParams.put("originDetailAddress", getArguments().get("detail"));
        // Falls back to a generic passenger name when no nickname is saved. CarEvent 3007 can
        // later replace both name and mobile.
        if (!PreferenceUtil.getInstance().getString("nickname").isEmpty()) {
            orderParams.put("actualPassengeName", PreferenceUtil.getInstance().getString("nickname"));
        } else {
            orderParams.put("actualPassengeName", "乘客");
        }
        orderParams.put("actualPassengeMobile", PrefCipher.decrypt(PreferenceUtil.getInstance().getString("mobile")));
        quoteParams.put("orderType", 3);
        quoteParams.put("levelType", 1);
        // Created last. Only click handlers and presenter callbacks use the dialog, and those run
        // after the view exists.
        loadingDialog = new LoadingDialog(getActivity()).create();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus here, matching the registration in onCreateView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarEvent event) {
        switch (event.getCode()) {
            case 2005: {
                // Replaces the start point and every origin field. When the district name is
                // missing, the POI id is stored as the city, and an empty snippet falls back to
                // the title for the detail address.
                PoiItem poiItem = (PoiItem) event.getData();
                tvStart.setText(poiItem.getTitle());
                originPoint = poiItem.getLatLonPoint();
                orderParams.put("originLng", originPoint.getLongitude());
                orderParams.put("originLat", originPoint.getLatitude());

                if (poiItem.getAdName() != null) {
                    orderParams.put("originCity", poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());
                } else {
                    orderParams.put("originCity", poiItem.getPoiId());
                }

                orderParams.put("originAddress", tvStart.getText().toString());
                if (StringUtil.nullToEmpty(poiItem.getSnippet()).isEmpty()) {
                    orderParams.put("originDetailAddress", poiItem.getTitle());
                } else {
                    orderParams.put("originDetailAddress", poiItem.getSnippet());
                }

                // Replans only when a destination is set. As in requestRoute, the new callback
                // requotes only if a time has already been picked.
                if (destPoint != null) {//起点更改后重新规划路线
                    routePlanner.searchDriveRoute(null, originPoint, destPoint, 22);
                    routePlanner.setCallback(new DriveRouteManager.RouteCallback() {
                        @Override
                        public void onRouteResult(float mileage, String points, float duration) {
                            planMileage = mileage;
                            orderParams.put("latLngs", points);
                            quoteParams.put("planMileage", mileage);
                            quoteParams.put("planDuration", (int) duration);
                            if (timeSelected) {
                                carPresenter.loadCost(quoteParams);
                            }
                        }
                    });
                }
                break;
            }
            case 2012: {
                FlightInfo flightInfo = (FlightInfo) event.getData();
                tvFlight.setText(flightInfo.getFlight());
                tvFlight.setTextColor(Color.parseColor("#4b4e51"));
                try {
                    // If the scheduled departure fails to parse, the date label keeps its old
                    // text, but the flight number is still stored below.
                    Date date = compactDateFormat.parse(flightInfo.getScheduledeparturetime());
                    tvDate.setText(displayDateFormat.format(date) + " 出发");
                    tvDate.setTextColor(Color.parseColor("#4b4e51"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                orderParams.put("deparTimeDiff", 0);
                orderParams.put("flightNum", flightInfo.getFlight());
                break;
            }
            case 3007: {
                // Replaces the default passenger name and mobile set in onCreateView.
                PassBean passBean = (PassBean) event.getData();
                tvPass.setText(passBean.getName());
                tvPass.setTextColor(Color.parseColor("#4b4e51"));
                orderParams.put("actualPassengeName", passBean.getName());
                orderParams.put("actualPassengeMobile", passBean.getMobile());
                break;
            }
            case 3009: {
                selectedDriver = (DriverInfo) event.getData();
                // Extra 1 or -1 is the "allow other driver" answer. Any other value leaves both
                // the flag and the order field unchanged.
                if (event.getExtra() == 1) {
                    allowOtherDriver = true;
                    orderParams.put("allowAssignOtherDriver", 1);
                } else if (event.getExtra() == -1) {
                    allowOtherDriver = false;
                    orderParams.put("allowAssignOtherDriver", -1);
                }
                if (selectedDriver != null) {
                    tvDriver.setText(selectedDriver.getUserName());
                    tvDriver.setTextColor(Color.parseColor("#4b4e51"));
                    orderParams.put("driverUuid", selectedDriver.getUuid());
                    // Moves the car-type selection to the chosen driver's levelType and requotes
                    // when both points are known. A levelType outside 1–3 keeps the current type.
                    if (selectedDriver.getLevelType() == 1) {
                        resetCarTypeSelection();
                        levelType = 1;
                        quoteParams.put("levelType", 1);
                        tvType1.setTextColor(Color.parseColor("#4b4e51"));
                        imgType1.setSelected(true);
                        if (originPoint != null && destPoint != null) {
                            carPresenter.loadCost(quoteParams);
                        }
                    } else if (selectedDriver.getLevelType() == 2) {
                        resetCarTypeSelection();
                        levelType = 2;
                        quoteParams.put("levelType", 2);
                        tvType2.setTextColor(Color.parseColor("#4b4e51"));
                        imgType2.setSelected(true);
                        if (originPoint != null && destPoint != null) {
                            carPresenter.loadCost(quoteParams);
                        }
                    } else if (selectedDriver.getLevelType() == 3) {
                        resetCarTypeSelection();
                        levelType = 3;
                        quoteParams.put("levelType", 3);
                        tvType3.setTextColor(Color.parseColor("#4b4e51"));
                        imgType3.setSelected(true);
                        if (originPoint != null && destPoint != null) {
                            carPresenter.loadCost(quoteParams);
                        }
                    }
                } else {
                    // A null driver clears the driver label and both driver fields in orderParams.
                    tvDriver.setText("指定司机");
                    tvDriver.setTextColor(Color.parseColor("#a8abaf"));
                    orderParams.remove("driverUuid");
                    orderParams.remove("allowAssignOtherDriver");
                }
                break;
            }
            case 4002: {
                // Closes the loading dialog opened by btn_next.
                loadingDialog.dismiss();
                break;
            }
            case 4003: {
                CouponInfo couponInfo = (CouponInfo) event.getData();
                Logger.d(JSON.toJSONString(couponInfo));
                // Type 0 means no coupon: couponMoney is zeroed and couponUuid set to "-1", so
                // onCostLoaded stops taking the quote's suggested coupon.
                if (couponInfo.getType() == 0) {
                    useCoupon = false;
                    couponMoney = 0d;
                    couponUuid = "-1";
                } else {
                    useCoupon = true;
                    // Picking the coupon already in use returns early with no requote.
                    if (couponInfo.getUuid().equals(couponUuid)) {
                        return;
                    }
                    couponUuid = couponInfo.getUuid();
                }
                // The chosen uuid, or "-1", is sent with the quote request. The resulting
                // onCostLoaded refreshes couponMoney and the total.
                quoteParams.put("userCouponUuid", couponUuid);
                carPresenter.loadCost(quoteParams);
                break;
            }
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.getCode()) {
            case 201: {
                // Responds only to connection failures reported with OrderPresenter's class name
                // as data, so errors from other presenters do not raise this dialog here.
                if (event.getData().toString().equals("cn.com.ixdato.yxzc.passenger.car.presenter.OrderPresenter")) {
                    MessageDialog.show(getActivity(), "无法连接服务器", "请检查您的网络设置，或稍后重试。若仍无法连接请联系客服000-00000000。",
                            "取消", "设置网络", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens the system data-roaming settings screen from the
                                    // dialog's second button.
                                    Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                }
                break;
            }
            default:
                break;
        }
    }
}
