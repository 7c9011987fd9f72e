/*
 * Shows the details of one order. onCreate binds the views and creates a RoDetailsPresenter, and
 * every onResume reloads the details for the intent's "orderUuid" extra. onDetailsLoaded stores
 * the order, cost items, coupon amount and actual driver in fields, then fills the screen and
 * chooses what to show from the order's main and sub status. The click handler reads those fields
 * to dial the driver or open the cost screen. onRatingChanged reads them to open the evaluation
 * screen at most once per resume, guarded by canEvaluate.
 */
package cn.com.ixdato.yxzc.passenger.others;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;
import cn.com.ixdato.yxzc.passenger.order.CostActivity;
import cn.com.ixdato.yxzc.passenger.order.EvaActivity;
import cn.com.ixdato.yxzc.passenger.order.entities.CostItemsInfo;
import cn.com.ixdato.yxzc.passenger.others.entities.OrderInfo;
import cn.com.ixdato.yxzc.passenger.others.entities.RoDetailsInfo;
import cn.com.ixdato.yxzc.passenger.others.presenter.RoDetailsPresenter;
import cn.com.ixdato.yxzc.passenger.others.view.RoDetailsView;

import com.bumptech.glide.Glide;
import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.util.PhoneUtil;
import com.cynemex.library.util.StringUtil;
import com.cynemex.library.widget.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apmem.tools.layouts.FlowLayout;

public class RoDetailsActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener, RoDetailsView.RoDetailsCallback {
    RoDetailsPresenter presenter;
    /**
     * Month, day and 24-hour time, without the year; only onDetailsLoaded uses it.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_flight)
    LinearLayout llFlight;
    @BindView(R.id.img_flight)
    ImageView imgFlight;
    @BindView(R.id.tv_flight)
    TextView tvFlight;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_attach)
    TextView tvAttach;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.img_trip)
    ImageView imgTrip;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_carno)
    TextView tvCarno;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.rating_eva)
    RatingBar ratingEva;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_goto)
    ImageView imgGoto;
    @BindView(R.id.ll_eva)
    LinearLayout llEva;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.tv_eva)
    TextView tvEva;

    /**
     * Stays null until the first load completes. The rating and cost-details handlers read it, but
     * only after checking driver.
     */
    private OrderInfo order;
    /**
     * Each load replaces the reference rather than copying into it, and the list is handed as it
     * is to CostActivity.
     */
    private List<CostItemsInfo> costItems = new ArrayList<>();
    private DriverInfo driver;
    /**
     * Coupon amount from the last load, forwarded to CostActivity; it is 0 before any load.
     */
    private double couponMoney;
    /**
     * Cleared once a rating change launches EvaActivity and set again by onResume. A rating change
     * therefore opens at most one evaluation screen per resume.
     */
    private boolean canEvaluate = true;

    /**
     * Entry point for other screens. The order id travels in the "orderUuid" extra that onResume
     * reads.
     */
    public static void start(final Context context, final String orderUuid) {
        Intent intent = new Intent(context, RoDetailsActivity.class);
        intent.putExtra("orderUuid", orderUuid);
        context.startActivity(intent);
    }

    /**
     * Stores the order and driver in fields first, because the rest of this method and the click
     * handlers use them. details.getOrder() must be non-null, since its values are read without a
     * check.
     */
    @Override
    public void onDetailsLoaded(RoDetailsInfo details) {
        couponMoney = details.getCouponMoney();
        costItems = details.getCostItems();
        order = details.getOrder();
        driver = details.getActualDriver();

        tvTime.setText(dateFormat.format(order.getDeparTime()));

        // 航班号
        if (order.getFlightNum() != null) {
            llFlight.setVisibility(View.VISIBLE);
            // Order types 2 and 3 each set their own flight background. Any other type keeps the
            // layout's default.
            if (order.getOrderType() == 2)
                llFlight.setBackgroundResource(R.mipmap.order_icon_flight_down);
            else if (order.getOrderType() == 3)
                llFlight.setBackgroundResource(R.mipmap.order_icon_flight_setup);

            tvFlight.setText(order.getFlightNum());
        }

        tvStart.setText(order.getOriginAddress());
        // A missing destination shows fixed placeholder text instead of an empty line.
        if (order.getDestAddress() == null)
            tvEnd.setText("未设置");
        else
            tvEnd.setText(order.getDestAddress());

        // Passenger, extra services and driver name switch to the dark text colour only when
        // present. A missing passenger or service list keeps the layout's own text and colour.
        if (order.getActualPassengeName() != null) {
            tvPass.setText(order.getActualPassengeName());
            tvPass.setTextColor(Color.parseColor("#4b4e51"));
        }

        if (order.getServiceNames() != null) {
            tvAttach.setText(order.getServiceNames());
            tvAttach.setTextColor(Color.parseColor("#4b4e51"));
        }

        if (details.getDriverName() != null) {
            tvDriver.setText(details.getDriverName());
            tvDriver.setTextColor(Color.parseColor("#4b4e51"));
        } else
            tvDriver.setText("无指定司机");

        // The actual trip picture is preferred and the planned one is the fallback. A null
        // placeholder leaves the image empty while it loads.
        if (order.getTripPic() != null)
            Glide.with(this).load(order.getTripPic()).placeholder((Drawable) null).into(imgTrip);
        else
            Glide.with(this).load(order.getPlanTripPic()).placeholder((Drawable) null).into(imgTrip);


        // An order cancelled before any driver answered has no driver to show or call.
        findViewById(R.id.img_tel).setVisibility(driver != null ? View.VISIBLE : View.GONE);
        if (driver != null) {
            Glide.with(this)
                    .load(driver.getFace())
                    .placeholder(R.mipmap.default_avatar)
                    .into(imgHead);
            tvName.setText(StringUtil.nullToEmpty(driver.getUserName()));
            // The "#0.0" pattern keeps exactly one decimal and at least one integer digit: an
            // average of 4.86 shows as 4.9, and 5 shows as 5.0.
            DecimalFormat df = new DecimalFormat("#0.0");
            tvStar.setText(df.format(driver.getAvgScore()));
            tvCarno.setText(StringUtil.nullToEmpty(driver.getCarNo()));
            // Colour and brand are joined with no separator. Each missing part becomes empty, so
            // if both are missing the text is blank.
            String brand = StringUtil.nullToEmpty(driver.getCarColor()) + StringUtil.nullToEmpty(driver.getBrandName());
            tvCar.setText(brand);
        }

        // Status 5 shows the paid fare and the evaluation area. Status 6 shows either the paid
        // fare or zero. Any other status leaves the money area as the layout defines it.
        if (order.getMainStatus() == 5) {
            // The int cast truncates toward zero, so a fare of 25.8 shows as 25.
            tvMoney.setText(((int) order.getPayFare()) + "");
            tvContent.setText("已支付，查看详情");
            imgGoto.setVisibility(View.VISIBLE);
            llEva.setVisibility(View.VISIBLE);

            // Sub status 501 shows the stored evaluation as read-only. Any other sub status waits
            // for the user to rate, and onRatingChanged turns that rating into the evaluation
            // screen. details.getEvaluate() must be non-null on this path.
            if (order.getSubStatus() == 501) {
                ratingEva.setRating(details.getEvaluate().getEvaluateScore());
                ratingEva.setIsIndicator(true);
                // Details load again on every resume, so the tags of the last load are removed.
                flow.removeAllViews();
                if (details.getEvaluate().getEvaluateTag() != null) {
                    // Tags are split on a literal pipe, which must be escaped because split takes
                    // a regex. "a|b" gives two tags, and an empty string gives one empty tag.
                    String[] tags = details.getEvaluate().getEvaluateTag().split("\\|");
                    for (String tag : tags) {
                        // Each tag gets its own view, inflated with no parent and added to the
                        // flow layout in order.
                        View view = LayoutInflater.from(getApplicationContext())
                                .inflate(R.layout.item_tag_show, null);
                        TextView tvTag = view.findViewById(R.id.tv_tag);
                        tvTag.setText(tag);
                        flow.addView(view);
                    }
                }

                if (details.getEvaluate().getEvaluateContent() != null) {
                    tvEva.setText(details.getEvaluate().getEvaluateContent());
                }
            } else
                ratingEva.setOnRatingBarChangeListener(this);
        } else if (order.getMainStatus() == 6) {
            // A non-zero actual fare shows the truncated paid fare and the details arrow. Zero
            // shows 0 and disables the details row.
            if (order.getActualFare() != 0) {
                tvMoney.setText(((int) order.getPayFare()) + "");
                tvContent.setText("已取消，已支付等待超时费用");
                imgGoto.setVisibility(View.VISIBLE);
            } else {
                tvMoney.setText("0");
                tvContent.setText("已取消，无等待超时费用");
                // A disabled row no longer delivers clicks, so CostActivity cannot be opened from
                // it for this order.
                llDetails.setEnabled(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.route_details);
        ButterKnife.bind(this);
        title.setOnClickListener(this);
        // Created once here. Loading waits for onResume, so coming back from another screen
        // refreshes the details.
        presenter = new RoDetailsPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String orderUuid = getIntent().getStringExtra("orderUuid");
        presenter.loadDetails(orderUuid);
        canEvaluate = true;
    }

    /**
     * Acts only when a driver is loaded and no evaluation screen has been opened since the last
     * resume. It passes the rating, the order id and the driver to EvaActivity. It then removes
     * the listener, so further changes do nothing until a later load attaches it again.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (driver != null && canEvaluate) {
            EvaActivity.startEvaActivity(this, rating, order.getUuid(), driver);
            canEvaluate = false;
            ratingEva.setOnRatingBarChangeListener(null);
        }
    }

    /**
     * ButterKnife wires this handler to both the phone icon and the details row, and the switch on
     * the view id picks the action.
     */
    @OnClick({R.id.img_tel, R.id.ll_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_tel:
                // Dials only when the driver has a mobile number.
                if (driver != null && driver.getMobile() != null)
                    PhoneUtil.call(this, driver.getMobile());
                break;
            case R.id.ll_details:
                // Passes the fare truncated to int, as displayed. Nothing opens before the
                // details, with their driver, have loaded.
                if (driver != null)
                    CostActivity.startCostActivity(this, driver.getLevelType(), (int) order.getPayFare(), couponMoney, costItems);
                break;
            default:
        }
    }

}
