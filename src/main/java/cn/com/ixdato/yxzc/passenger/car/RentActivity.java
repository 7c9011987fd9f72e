/*
 * Lets a passenger book one to ten cars of a single selected model as a daily (order type 7) or
 * half-day (order type 6) rental, and submits the order through RentPresenter. Two maps carry the
 * state: levelParams is the quote request passed to loadCost, and params is the full order request
 * passed to loadRent. Changes to model, count, tab, time or places request a new quote once an
 * origin and a time are set, while a coupon choice requests one at once. The submit button stays
 * disabled until the first quote reaches onCostLoaded. Results of other screens come back as
 * CarEvent codes equal to the request codes used to open them.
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
import cn.com.ixdato.yxzc.passenger.api.MoneyFormat;
import cn.com.ixdato.yxzc.passenger.api.PrefCipher;
import cn.com.ixdato.yxzc.passenger.car.callback.RentCallbacks;
import cn.com.ixdato.yxzc.passenger.car.entities.CarInfo;
import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;
import cn.com.ixdato.yxzc.passenger.car.entities.PassBean;
import cn.com.ixdato.yxzc.passenger.car.entities.RentBean;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;
import cn.com.ixdato.yxzc.passenger.car.presenter.RentPresenter;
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
import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.base.EventMessage;
import com.cynemex.library.util.PreferenceUtil;
import com.cynemex.library.util.SpanBuilder;
import com.cynemex.library.util.StringUtil;
import com.cynemex.library.widget.AddSubView;
import com.cynemex.library.widget.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RentActivity extends BaseActivity implements RentCallbacks.RentListener {

	@BindView(R.id.tv_start) TextView tvStart;
	@BindView(R.id.tv_end) TextView tvEnd;
	@BindView(R.id.tv_coupon) TextView tvCoupon;
	@BindView(R.id.tv_total) TextView tvTotal;
	@BindView(R.id.tv_pass) TextView tvPass;
	@BindView(R.id.tv_hint) TextView tvHint;
	@BindView(R.id.tv_time) TextView tvTime;
	@BindView(R.id.tv_driver) TextView tvDriver;
	@BindView(R.id.tv_paytype) TextView tvPaytype;
    @BindView(R.id.img_type1) ImageView imgType1;
    @BindView(R.id.img_type2) ImageView imgType2;
    @BindView(R.id.img_type3) ImageView imgType3;
    @BindView(R.id.tv_change) TextView tvChange;
    @BindView(R.id.tv_type1) TextView tvType1;
    @BindView(R.id.tv_type2) TextView tvType2;
    @BindView(R.id.tv_type3) TextView tvType3;
    @BindView(R.id.tv_daily) TextView tvDaily;
    @BindView(R.id.tv_half) TextView tvHalf;
    @BindView(R.id.line1) ImageView line1;
    @BindView(R.id.line2) ImageView line2;
    @BindView(R.id.btn_next) Button btnNext;
    @BindView(R.id.addSubView) AddSubView addSubView;
    @BindView(R.id.ll_money) LinearLayout llMoney;
    @BindView(R.id.ll_paytype) LinearLayout llPaytype;

    /**
     * Labels built by onCostLoaded for the personal and company rows of PayTypeDialog; payText
     * also carries the reason when company pay is unusable.
     */
    private String balanceText;
    private String payText;
    private int nums = 1; // 叫几辆车
    /**
     * Fare shown and submitted, in whole units: totalFee truncated, minus the coupon under
     * personal pay and floored at zero.
     */
    private int planFare;
    private double totalFee;
    private double couponMoney;
    /**
     * Selected model slot, 1 to 3. Only that slot's count below is non-zero and nums mirrors it;
     * the three counts are copied into levelParams before each quote.
     */
    private int levelType = 1;
    private int orderType = 7;
    private int levelType1Num = 1;
	private int levelType2Num = 0;
	private int levelType3Num = 0;
    /**
     * The value "-1" marks that the user chose no coupon; onCostLoaded then stops adopting the
     * coupon that the quote picks.
     */
    private String couponUuid;
    private String couponName;
    private boolean couponEnabled = true;
    /**
     * Lets the first quote with usable company funds switch the order to company pay once; later
     * quotes leave the user's choice alone.
     */
    private boolean autoCompanyPending = true;
    /**
     * Set only by the time picker; it gates quote requests, the driver screen and submission.
     */
    private boolean timeSelected = false;
    private boolean allowAssignOtherDriver = true;
    /**
     * Whether the latest quote allows company pay; the pay dialog and its company listener read
     * it.
     */
    private boolean entBalanceEnough = false;

    private LatLonPoint originPoint;
    private LatLonPoint destPoint;
    /**
     * Filled by onCarsLoaded; the model click handlers read it by position to decide whether a
     * slot is open.
     */
    private List<CarInfo> carInfos = new ArrayList<>();
    /**
     * Drivers picked on the driver screen; onSub refuses to lower nums below this size.
     */
    private List<DriverInfo> drivers = new ArrayList<>();
    private List<CostItemsInfo> costItems = new ArrayList<>();
	private HashMap<String, Object> params = new HashMap<>();
	private HashMap<String, Object> levelParams = new HashMap<>();

	RentPresenter presenter;

	/**
	 * start view
	 */
	public static void start(Context context, String address, String detail, LatLonPoint point) {
		// The extras set here are the ones onCreate reads; point must be non-null because onCreate
		// reads its coordinates straight away.
		Intent intent = new Intent(context, RentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        bundle.putString("detail", detail);
        bundle.putParcelable("point", point);
        intent.putExtras(bundle);
		context.startActivity(intent);
	}

    /**
     * Returns the count to one and clears the selected look of all three slots; each caller then
     * highlights the slot it switches to.
     */
    private void resetCarTypeViews() {
        nums = 1;
        addSubView.setNums(nums);
        imgType1.setSelected(false);
        imgType2.setSelected(false);
        imgType3.setSelected(false);
        tvType1.setTextColor(Color.parseColor("#a8abaf"));
        tvType2.setTextColor(Color.parseColor("#a8abaf"));
        tvType3.setTextColor(Color.parseColor("#a8abaf"));
    }

    @Override
    public void onRentLoaded(RentBean data) {
        Logger.d(JSON.toJSONString(data));
        // Closes the loading dialog the submit button opened before acting on the result.
        loadingDialog.dismiss();
        if (data.isSuccess()) {
            List<String> orders = data.getData().getOrderUuids();
            // When the response lists several order UUIDs, the order screen opens on the last one
            // and this screen closes.
            OrderActivity.start(this, false, orders.get(orders.size() - 1));
            finish();
        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    public void onCostLoaded(CostInfo data) {
        Logger.d(JSON.toJSONString(data));
        // The payment and price rows stay hidden until a quote arrives.
        llPaytype.setVisibility(View.VISIBLE);
        llMoney.setVisibility(View.VISIBLE);
        totalFee = data.getTotalFee();

        // isShowEnt 1 means a company account exists; the balance is checked before the limit, and
        // company pay counts as usable only when both suffice.
        if (data.getIsShowEnt() == 1) {
            if (!data.isEntBalanceIsEnough()) {
                payText = "企业支付（余额不足）";
                entBalanceEnough = false;
            } else if (!data.isLimitIsEnough()) {
                entBalanceEnough = false;
                payText = "企业支付（限额不足）";
            } else {
                entBalanceEnough = true;
                payText = "企业支付（可用限额" + data.getEntAvailableBalance() + "元）";
                // On the first usable quote the order switches to company pay without asking; the
                // flag stops later quotes from overriding a personal choice.
                if (autoCompanyPending) {
                    params.put("prepayType", 1);
                    tvPaytype.setText(payText);
                    tvHint.setText(R.string.auto_company);
                    autoCompanyPending = false;
                }
            }
        } else {
            payText = "企业支付（无企业账户）";
            entBalanceEnough = false;
        }
        balanceText = getResources().getString(R.string.person_staus, data.getBalance() + "");
        couponMoney = data.getCouponMoney();
        // The quote's coupon name and UUID are adopted unless event 4003 set the "-1" no-coupon
        // marker.
        if (!"-1".equals(couponUuid)) {
            couponName = data.getCouponName();
            couponUuid = data.getUserCouponUuid();
        }

        // The unboxing cast relies on "prepayType" always being present. onCreate puts 2, personal
        // payment, before any click or response.
        // Company pay that this quote reports unusable falls back to personal pay.
        if (!entBalanceEnough) {
            params.put("prepayType", 2);
        }
        if ((int) params.get("prepayType") == 2) {
            tvCoupon.setVisibility(View.VISIBLE);
            tvChange.setVisibility(View.VISIBLE);
            tvPaytype.setText(balanceText);
            tvHint.setText(R.string.auto_person);
            if (data.getCouponMoney() > 0) {
                // Example: totalFee 58.6 with couponMoney 10 gives 48.6, shown and submitted as
                // 48; a coupon of 70 gives 0.
                planFare = totalFee - couponMoney > 0 ? (int) (totalFee - couponMoney) : 0;
                String couponText = MoneyFormat.round(data.getCouponMoney(), 2) + "";
                SpanBuilder.create(getResources().getString(R.string.coupon)).append(couponName == null ? "" : couponName)
                        .setForegroundColor(getResources().getColor(R.color.theme_color)).append("抵扣").append(couponText)
                        .setForegroundColor(getResources().getColor(R.color.theme_color)).append("元，").into(tvCoupon);
            } else {
                // Without a coupon the fare is just the truncated total, so 58.6 becomes 58.
                planFare = (int)totalFee;
                SpanBuilder.create(getResources().getString(R.string.coupon)).append("抵扣").append("0")
                        .setForegroundColor(getResources().getColor(R.color.theme_color)).append("元，").into(tvCoupon);
            }
            String fareText = planFare + "";
            tvTotal.setText(fareText);
        } else if ((int) params.get("prepayType") == 1) {
            planFare = (int)totalFee;
            String fareText = planFare + "";
            tvTotal.setText(fareText);
            tvCoupon.setVisibility(View.GONE);
            tvChange.setVisibility(View.GONE);
        }
        // Kept for the cost detail screen opened by img_fee.
        costItems = data.getCostItems();
        // Enabling submit here means no order can be sent before at least one quote has arrived.
        btnNext.setEnabled(true);
        btnNext.setBackgroundResource(R.drawable.rectangle_blue);
    }

    @Override
    public void onCarsLoaded(List<CarInfo> data) {
        // modelNum 1 to 3 picks the slot and picNum 1 to 3 picks its image; an entry with other
        // values leaves that slot's image or name unchanged.
        carInfos = data;
        for (CarInfo info : data) {
            if (info.getModelNum() == 1) {
                if (info.getPicNum() == 1) {
                    imgType1.setImageResource(R.drawable.selector_car_type_1);
                } else if (info.getPicNum() == 2) {
                    imgType1.setImageResource(R.drawable.selector_car_type_2);
                } else if (info.getPicNum() == 3){
                    imgType1.setImageResource(R.drawable.selector_car_type_3);
                }
                tvType1.setText(info.getModelName());
            } else if (info.getModelNum() == 2) {
                tvType2.setText(info.getModelName());
                if (info.getPicNum() == 1) {
                    imgType2.setImageResource(R.drawable.selector_car_type_1);
                } else if (info.getPicNum() == 2) {
                    imgType2.setImageResource(R.drawable.selector_car_type_2);
                } else if (info.getPicNum() == 3){
                    imgType2.setImageResource(R.drawable.selector_car_type_3);
                }
            } else if (info.getModelNum() == 3){
                tvType3.setText(info.getModelName());
                if (info.getPicNum() == 1) {
                    imgType3.setImageResource(R.drawable.selector_car_type_1);
                } else if (info.getPicNum() == 2) {
                    imgType3.setImageResource(R.drawable.selector_car_type_2);
                } else if (info.getPicNum() == 3){
                    imgType3.setImageResource(R.drawable.selector_car_type_3);
                }
            }
        }
    }


	/**
	 * Handles every listed tap. Model, tab and time changes request a fresh quote only when an
	 * origin point exists and a time has been picked.
	 */
	@OnClick({
		R.id.btn_next,
		R.id.ll_time,
		R.id.ll_pass,
		R.id.img_back,
		R.id.tv_type1,
		R.id.tv_type2,
		R.id.tv_daily,
		R.id.tv_start,
		R.id.tv_end,
		R.id.tv_change,
		R.id.img_fee,
		R.id.ll_paytype,
		R.id.ll_driver,
		R.id.tv_type3,
		R.id.img_type3,
		R.id.img_type1,
		R.id.img_type2,
		R.id.tv_half
	})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_pass:
			// The chosen passenger returns as CarEvent 3001.
			PassActivity.start(this, 3001);
			break;
        case R.id.img_back:
            finish();
            break;
		case R.id.img_type1:
		case R.id.tv_type1:
			// The list index is taken as slot number minus one. A slot that onCarsLoaded has not
			// delivered yet counts as not open.
			if (carInfos.size() <= 0 || carInfos.get(0).getStatus() == -1) {
				showToast("暂未开通，敬请期待");
				return;
			}
			// Re-tapping the selected model does nothing. A real switch resets the count and
			// clears the chosen drivers, their label and driver params.
			if (levelType != 1) {
                resetCarTypeViews();
				levelType = 1;
				levelType1Num = 1;
				levelType2Num= 0;
				levelType3Num= 0;

				tvType1.setTextColor(Color.parseColor("#4b4e51"));
                imgType1.setSelected(true);

                tvDriver.setText("指定司机");
                tvDriver.setTextColor(Color.parseColor("#a8abaf"));
                params.remove("driverUuid");
                params.remove("allowAssignOtherDriver");
                drivers.clear();

				// A new quote is needed because the count fell back to one car of the new model.
				if (originPoint != null && timeSelected) {
					levelParams.put("levelType1Num", levelType1Num);
					levelParams.put("levelType2Num", levelType2Num);
					levelParams.put("levelType3Num", levelType3Num);
					presenter.loadCost(levelParams);
				}
			}
			break;
		case R.id.img_type2:
		case R.id.tv_type2:
			// Same steps as slot one, checked against the second list entry.
			if (carInfos.size() <= 1 || carInfos.get(1).getStatus() == -1) {
				showToast("暂未开通，敬请期待");
				return;
			}
			if (levelType != 2) {
                resetCarTypeViews();
				levelType = 2;
				levelType1Num = 0;
                levelType2Num = 1;
                levelType3Num= 0;

				tvType2.setTextColor(Color.parseColor("#4b4e51"));
                imgType2.setSelected(true);

                tvDriver.setText("指定司机");
                tvDriver.setTextColor(Color.parseColor("#a8abaf"));
                params.remove("driverUuid");
                params.remove("allowAssignOtherDriver");
                drivers.clear();

				if (originPoint != null && timeSelected) {
					levelParams.put("levelType1Num", levelType1Num);
					levelParams.put("levelType2Num", levelType2Num);
					levelParams.put("levelType3Num", levelType3Num);
					presenter.loadCost(levelParams);
				}
			}
			break;
		case R.id.img_type3:
		case R.id.tv_type3:
			// Same steps again, checked against the third list entry.
			if (carInfos.size() <= 2 || carInfos.get(2).getStatus() == -1) {
				showToast("暂未开通，敬请期待");
				return;
			}
			if (levelType != 3) {
                resetCarTypeViews();
                levelType = 3;
                levelType1Num = 0;
                levelType2Num = 0;
                levelType3Num = 1;

				tvType3.setTextColor(Color.parseColor("#4b4e51"));
                imgType3.setSelected(true);

                tvDriver.setText("指定司机");
                tvDriver.setTextColor(Color.parseColor("#a8abaf"));
                params.remove("driverUuid");
                params.remove("allowAssignOtherDriver");
                drivers.clear();

				if (originPoint != null && timeSelected) {
					levelParams.put("levelType1Num", levelType1Num);
					levelParams.put("levelType2Num", levelType2Num);
					levelParams.put("levelType3Num", levelType3Num);
					presenter.loadCost(levelParams);
				}
			}
			break;
		case R.id.tv_daily:
			tvDaily.setSelected(true);
			tvHalf.setSelected(false);
			line2.setVisibility(View.INVISIBLE);
			line1.setVisibility(View.VISIBLE);

			// The order type goes into both maps so that the quote and the order describe the same
			// rental.
			orderType = 7;
			params.put("orderType", orderType);
			levelParams.put("orderType", orderType);
			if (originPoint != null && timeSelected) {
				levelParams.put("levelType1Num", levelType1Num);
				levelParams.put("levelType2Num", levelType2Num);
				levelParams.put("levelType3Num", levelType3Num);
				presenter.loadCost(levelParams);
			}
			break;
		case R.id.tv_half:
			tvDaily.setSelected(false);
			tvHalf.setSelected(true);
			line2.setVisibility(View.VISIBLE);
			line1.setVisibility(View.INVISIBLE);
			
			// Half-day rental is order type 6, written to both maps as for the daily tab.
			orderType = 6;
			params.put("orderType", orderType);
			levelParams.put("orderType", orderType);
			if (originPoint != null && timeSelected) {
				levelParams.put("levelType1Num", levelType1Num);
				levelParams.put("levelType2Num", levelType2Num);
				levelParams.put("levelType3Num", levelType3Num);
				presenter.loadCost(levelParams);
			}
			break;
		case R.id.tv_start:
			// The picked start place returns as CarEvent 2001; the destination below returns as
			// 2002.
			PlaceActivity.start(this, 2001);
			break;
		case R.id.tv_end:
			PlaceActivity.start(this, 2002);
			break;
		case R.id.img_fee:
			// Personal pay passes the coupon deduction rounded to two places; company pay passes 0
			// because no coupon applies.
			if ((int) params.get("prepayType") == 2) {
				CostActivity.startCostActivity(this, levelType, planFare, MoneyFormat.round(couponMoney, 2), costItems);
			} else if((int) params.get("prepayType") == 1) {
				CostActivity.startCostActivity(this, levelType, planFare, 0.0, costItems);
			}
			break;
		case R.id.tv_change:
			// Passes the current coupon UUID, which may be the "-1" marker, and the couponEnabled
			// flag set by event 4003.
			SelectActivity.startByType(this, orderType, couponUuid, couponEnabled);
			break;
		case R.id.ll_paytype:
            PayTypeDialog payDialog = new PayTypeDialog(this).build();
            payDialog.setPersonText(balanceText);
            // Without enough company funds the company row is shown as disabled, carrying the
            // reason text.
            if (entBalanceEnough) {
                payDialog.setCompanyText(payText);
            } else {
                payDialog.setCompanyDisabledText(payText);
            }
            payDialog.setPersonListener(new PayTypeDialog.PayTypeListener() {
                @Override
                public void onSelected() {
                    // Personal pay restores the coupon deduction from the last quote's values with
                    // the same formula as onCostLoaded, without a new request.
                    tvPaytype.setText(balanceText);
                    tvHint.setText(R.string.auto_person);
                    params.put("prepayType", 2);
                    planFare = totalFee - couponMoney > 0 ? (int) (totalFee - couponMoney) : 0;
                    String fareText = planFare + "";
                    tvTotal.setText(fareText);
                    tvCoupon.setVisibility(View.VISIBLE);
                    tvChange.setVisibility(View.VISIBLE);

                    String couponText = MoneyFormat.round(couponMoney, 2) + "";
                    SpanBuilder.create(getResources().getString(R.string.coupon)).append(couponName == null ? "" : couponName)
                            .setForegroundColor(getResources().getColor(R.color.theme_color)).append("抵扣").append(couponText)
                            .setForegroundColor(getResources().getColor(R.color.theme_color)).append("元，").into(tvCoupon);
                }
            }).setCompanyListener(new PayTypeDialog.PayTypeListener() {
                @Override
                public void onSelected() {
                    // Company pay is taken only if the last quote allowed it; otherwise the toast
                    // shows the reason held in payText.
                    if (entBalanceEnough) {
                        tvPaytype.setText(payText);
                        tvHint.setText(R.string.auto_company);
                        params.put("prepayType", 1);
                        planFare = (int) totalFee;
                        String fareText = planFare + "";
                        tvTotal.setText(fareText);
                        tvCoupon.setVisibility(View.GONE);
                        tvChange.setVisibility(View.GONE);
                    } else {
                        showToast(payText);
                    }
                }
            }).show();
			break;
		case R.id.ll_time:
			TimePickerDialog picker = new TimePickerDialog(this);
			picker.build().setListener(new TimePickerDialog.DateTimeListener() {
				@Override
				public void onTimeSelected(String showString, String apiString,String compactTime) {
                    // The first picked time makes quotes possible; apiString is the form the order
                    // sends as deparTime.
                    timeSelected = true;
					tvTime.setText(showString);
					tvTime.setTextColor(Color.parseColor("#4b4e51"));
					params.put("deparTime", apiString);
					if (originPoint != null) {
						levelParams.put("levelType1Num", levelType1Num);
						levelParams.put("levelType2Num", levelType2Num);
						levelParams.put("levelType3Num", levelType3Num);
						presenter.loadCost(levelParams);
					}
				}
			}).show();
			break;
		case R.id.ll_driver:
            Logger.d(nums);
            // The driver screen needs a departure time, so it stays closed until one is picked;
            // its result returns as CarEvent 3003.
            if (!timeSelected) {
                showToast("请选择预约时间段");
            } else {
                DriverActivity.start(this, 3003, levelType, orderType, allowAssignOtherDriver, (String)params.get("deparTime"), drivers, nums);
            }
			break;
		case R.id.btn_next:
			// Without an origin or a time the dialog closes again and the tap does nothing.
			loadingDialog.show();
			if (originPoint == null || !timeSelected) {
				loadingDialog.dismiss();
				return;
			}
			// Builds one comma-separated entry per car: chosen driver UUIDs first, then "-1" for
			// each car without one. Example: drivers a and b with nums 4 give "a,b,-1,-1"; no
			// drivers and nums 3 give "-1,-1,-1".
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < drivers.size(); i++) {
				builder.append(drivers.get(i).getUuid());
				if (i != drivers.size() - 1) {
					builder.append(",");
				}
			}
			// The joining comma is added only when both parts are non-empty, so three drivers with
			// nums 3 give no trailing comma.
			if (drivers.size() != 0 && drivers.size() < nums ) {
				builder.append(",");
			}
			for (int i = drivers.size(); i < nums; i++) {
				builder.append("-1");
				if (i != nums - 1) {
					builder.append(",");
				}
			}
			// A coupon is sent only under personal pay, and one left from an earlier personal
			// choice is removed under company pay. The "-1" marker is non-empty, so it is sent as
			// is.
			if (!TextUtils.isEmpty(couponUuid) && (int) params.get("prepayType") == 2) {
				params.put("preChoiceUserCouponUuid", couponUuid);
			} else {
				params.remove("preChoiceUserCouponUuid");
			}
			params.put("nums", nums);
			params.put("levelType", levelType);
			params.put("driverUuids", builder.toString());
			params.put("planFare", planFare);
			presenter.loadRent(params);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_rent);

		ButterKnife.bind(this);
		// Registered here and unregistered in onDestroy, so the CarEvent and EventMessage handlers
		// run only while the screen exists.
		EventBus.getDefault().register(this);
		PreferenceUtil.getInstance().putString("select", "");
		presenter = new RentPresenter(this);
		// The car list is requested at once; onCarsLoaded later fills the three slots.
		presenter.loadCars();

		tvDaily.setSelected(true);
		// Stays disabled until onCostLoaded enables it.
		btnNext.setEnabled(false);
		tvStart.setText(getIntent().getStringExtra("address"));
		tvStart.setTextColor(Color.parseColor("#4b4e51"));
		tvEnd.setText("您要去哪里（选填）");
		// Read from the extras start() writes; the lines below use its coordinates directly.
		originPoint = getIntent().getParcelableExtra("point");
		imgType1.setSelected(true);


		params.put("orderType", orderType);
		params.put("prepayType", 2);
		params.put("orderSource", 1);
		params.put("originLng", originPoint.getLongitude());
		params.put("originLat", originPoint.getLatitude());
		// The stored city stays in the order until the start picker replaces it with a place name
		// string.
		params.put("originCity", PrefCipher.decrypt(PreferenceUtil.getInstance().getString("city")));
		params.put("originAddress", tvStart.getText().toString());
		params.put("originDetailAddress", getIntent().getStringExtra("detail"));

		// Without a stored nickname a fixed default name is sent; the passenger screen can replace
		// both name and mobile through event 3001.
		if(!PreferenceUtil.getInstance().getString("nickname").isEmpty()){
			params.put("actualPassengeName", PreferenceUtil.getInstance().getString("nickname"));
		}else {
			params.put("actualPassengeName", "乘客");
		}
		params.put("actualPassengeMobile", PrefCipher.decrypt(PreferenceUtil.getInstance().getString("mobile"))) ;

		// Only the order type is set here; the counts are put before every quote, and the coupon
		// UUID is added by event 4003.
		levelParams.put("orderType", orderType);

		addSubView.setOnClickListener(new AddSubView.OnAddSubClickListener() {
			@Override
			public void onAdd(View v) {
				// The cap applies to the selected model's count: at 10 it refuses, otherwise that
				// count is incremented and copied into nums.
				if (nums >= 10) {
					showToast("最多选择十辆");
				} else {
					if (levelType == 1) {
						nums = ++levelType1Num;
                    } else if (levelType == 2) {
						nums = ++levelType2Num;
					} else if (levelType == 3) {
						nums = ++levelType3Num;
					}

					if (originPoint != null && timeSelected) {
						levelParams.put("levelType1Num", levelType1Num);
						levelParams.put("levelType2Num", levelType2Num);
						levelParams.put("levelType3Num", levelType3Num);
						presenter.loadCost(levelParams);
					}
					addSubView.setNums(nums);
				}
			}

			@Override
			public void onSub(View v) {
				// The count cannot drop below one, nor below the number of drivers already chosen;
				// with three drivers picked it stops at 3.
				if (nums <= 1) {
					showToast("最少选择一辆");
				} else if (nums <= drivers.size()) {
					showToast("您已指定" + drivers.size() + "个司机");
				} else {
					if (levelType == 1) {
						nums = --levelType1Num;
                    } else if (levelType == 2) {
						nums = --levelType2Num;
					} else if (levelType == 3) {
						nums = --levelType3Num;
					}

					if (originPoint != null && timeSelected) {
						levelParams.put("levelType1Num", levelType1Num);
						levelParams.put("levelType2Num", levelType2Num);
						levelParams.put("levelType3Num", levelType3Num);
						presenter.loadCost(levelParams);
					}
					addSubView.setNums(nums);
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CarEvent event) {
		// Codes 2001, 2002, 3001 and 3003 equal the request codes this screen opens other screens
		// with, and each event carries that screen's result.
		switch (event.getCode()) {
		case 2001:
			PoiItem startPoi = (PoiItem)event.getData();
			tvStart.setText(startPoi.getTitle());
			// Once the origin is replaced, later quote and submit checks find it present.
			originPoint = startPoi.getLatLonPoint();

			params.put("originLng", originPoint.getLongitude());
			params.put("originLat", originPoint.getLatitude());
			// The city is province, city and district names joined when a district name exists,
			// otherwise the POI id.
			if (startPoi.getAdName() != null) {
				params.put("originCity", startPoi.getProvinceName() + startPoi.getCityName() + startPoi.getAdName());
			} else {
				params.put("originCity", startPoi.getPoiId());
			}
			params.put("originAddress", tvStart.getText().toString());
			// The detail address falls back to the title when the snippet is null or empty.
			if (!StringUtil.nullToEmpty(startPoi.getSnippet()).isEmpty()) { //补充地址不为空
				params.put("originDetailAddress", startPoi.getSnippet());
			} else {
				params.put("originDetailAddress", startPoi.getTitle());
			}

			// The origin was just set, so only the time is checked before requesting a quote.
			if (timeSelected) {
				levelParams.put("levelType1Num", levelType1Num);
				levelParams.put("levelType2Num", levelType2Num);
				levelParams.put("levelType3Num", levelType3Num);
				presenter.loadCost(levelParams);
			}
			break;
		case 2002:
			PoiItem endPoi = (PoiItem)event.getData();
			tvEnd.setText(endPoi.getTitle());
			tvEnd.setTextColor(Color.parseColor("#4b4e51"));
			destPoint = endPoi.getLatLonPoint();

			params.put("destLng", destPoint.getLongitude());
			params.put("destLat", destPoint.getLatitude());
		    // The destination follows the same city and detail fallbacks as the origin.
		    if (endPoi.getAdName() != null) {
		    	params.put("destCity", endPoi.getProvinceName() + endPoi.getCityName() + endPoi.getAdName());
		    } else {
		    	params.put("destCity", endPoi.getPoiId());
		    }
			params.put("destAddress", tvEnd.getText().toString());
			if (!StringUtil.nullToEmpty(endPoi.getSnippet()).isEmpty()) { //补充地址不为空
				params.put("destDetailAddress", endPoi.getSnippet());
			} else {
				params.put("destDetailAddress", endPoi.getTitle());
			}

			if (originPoint != null && timeSelected) {
				levelParams.put("levelType1Num", levelType1Num);
				levelParams.put("levelType2Num", levelType2Num);
				levelParams.put("levelType3Num", levelType3Num);
				presenter.loadCost(levelParams);
			}
			break;
		case 3001:
			PassBean bean = (PassBean)event.getData();
			tvPass.setText(bean.getName());
			tvPass.setTextColor(Color.parseColor("#4b4e51"));
			params.put("actualPassengeName", bean.getName());
			params.put("actualPassengeMobile", bean.getMobile());
			break;
		case 3003:
            // The returned list replaces earlier picks. Extra 1 allows other drivers and sends 1,
            // extra -1 disallows and removes the key, and any other value keeps the previous
            // setting.
            drivers = (List<DriverInfo>)event.getData();
			if (event.getExtra() == 1) {
				allowAssignOtherDriver = true;
				params.put("allowAssignOtherDriver", 1);
			} else if (event.getExtra() == -1) {
				allowAssignOtherDriver = false;
				params.remove("allowAssignOtherDriver");
			}
            // Names are joined with "、"; an empty list restores the placeholder label and clears
            // the driver keys.
            if (!drivers.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < drivers.size(); i++) {
                    sb.append(drivers.get(i).getUserName());
                    if (i != drivers.size() - 1) {
                        sb.append("、");
                    }
                }
                tvDriver.setText(sb.toString());
                tvDriver.setTextColor(Color.parseColor("#4b4e51"));
            } else {
                tvDriver.setText("指定司机");
                tvDriver.setTextColor(Color.parseColor("#a8abaf"));
                params.remove("driverUuid");
                params.remove("allowAssignOtherDriver");
            }
			break;
		case 4002:
			// Only closes the loading dialog that the submit button opened.
			loadingDialog.dismiss();
			break;
		case 4003:
			CouponInfo coupon = (CouponInfo)event.getData();
            Logger.d(JSON.toJSONString(coupon));
			// Type 0 means no coupon: the amount is cleared and the "-1" marker stops onCostLoaded
			// from adopting the quote's coupon. Picking the current coupon again leaves the switch
			// with no new quote.
			if(coupon.getType() == 0) {
                couponEnabled = false;
                couponMoney = 0;
                couponUuid = "-1";
            } else {
                couponEnabled = true;
                if (coupon.getUuid().equals(couponUuid)) {
                    break;
                }
                couponUuid = coupon.getUuid();
            }
            // Unlike the other handlers, this requests a quote without checking for an origin or a
            // time.
            levelParams.put("userCouponUuid", couponUuid);
            presenter.loadCost(levelParams);
            break;
		default:
			break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventMessage message) {
		switch(message.getCode()) {
		case 201:
			// A code 201 message is handled only when its data names RentPresenter, so failures
			// reported by other presenters show no dialog here.
			if (message.getData().toString().equals("cn.com.ixdato.yxzc.passenger.car.presenter.RentPresenter")) {
				MessageDialog.show(this, "无法连接服务器", "请检查您的网络设置，或稍后重试。若仍无法连接请联系客服000-00000000。", "取消", "设置网络",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Intent intent = new Intent();
								// The second button opens the system data roaming settings screen.
								intent.setAction(Settings.ACTION_DATA_ROAMING_SETTINGS);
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
