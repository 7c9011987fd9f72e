/*
 * Drives the order screen of a ride-hailing passenger app through its stages, from waiting for a
 * driver to the end of the trip, by changing the bottom panel, the title bar and map markers on
 * the OrderActivity map. State changes come in two ways: handleStageCode renders a known status
 * code, and CarEvent code 5000 carries socket pushes, which are de-duplicated, checked against the
 * current order in most cases, parsed into the activity's shared fields and then routed to
 * handlePushCode. Three off-screen info windows are drawn into marker icons, and they are redrawn
 * when CarEvent 20, CarEvent 23 or OverPresenter results arrive. A 60-second StatusCountDownTimer
 * repeats these refreshes while the order waits for departure or the driver waits at pickup.
 * orderStage tells later location pushes (1005) which route or camera move to apply.
 */
package cn.com.ixdato.yxzc.passenger.order;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.api.CarMarkerManager;
import cn.com.ixdato.yxzc.passenger.api.DriveRouteManager;
import cn.com.ixdato.yxzc.passenger.api.MapLocationHelper;
import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;
import cn.com.ixdato.yxzc.passenger.home.entities.CoverInfo;
import cn.com.ixdato.yxzc.passenger.order.callback.OverCallbacks;
import cn.com.ixdato.yxzc.passenger.order.entities.CancelInfo;
import cn.com.ixdato.yxzc.passenger.order.entities.CostInfo;
import cn.com.ixdato.yxzc.passenger.order.entities.OverInfo;
import cn.com.ixdato.yxzc.passenger.order.entities.SocketBean;
import cn.com.ixdato.yxzc.passenger.order.presenter.OverPresenter;
import cn.com.ixdato.yxzc.passenger.splash.MainApplication;
import cn.com.ixdato.yxzc.passenger.widge.PriceDialog;
import cn.com.ixdato.yxzc.passenger.widge.TimeView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.cynemex.library.base.BaseFragment;
import com.cynemex.library.util.ActionSheetDialog;
import com.cynemex.library.util.PhoneUtil;
import com.cynemex.library.util.StringUtil;
import com.cynemex.library.widget.MessageDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFrg extends BaseFragment implements OverCallbacks.Callback {

    @BindView(R.id.time)
    TimeView time;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_carno)
    TextView tvCarno;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.ll_realdriver)
    LinearLayout llRealdriver;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    @BindView(R.id.ll_route)
    LinearLayout llRoute;

    /**
     * Index of the tip option last picked in PriceDialog; it is passed back into the dialog so the
     * previous choice is preselected.
     */
    int priceOption = 0;
    /**
     * Tip amount last picked; onFinished shows it once the presenter reports the submission is
     * done.
     */
    double priceAmount = 0;
    private OverPresenter presenter;
    private PriceDialog priceDialog;
    private MainApplication app;
    private OrderActivity activity;
    private CostInfo costInfo;


    /**
     * The three windows are inflated without a parent and are never shown directly; their views
     * are only turned into marker icons, and each is redrawn after its text views change.
     */
    private View notDepartedWindow;
    private TextView notDepartedStatus;
    private TextView notDepartedTime;
    private TextView notDepartedDay;

    private View departedWindow;
    private TextView departedStatus;
    private TextView departedTime;

    private View arrivedWindow;
    private TextView arrivedStatus;
    private TextView arrivedTime;


    /**
     * Markers created from the three windows at the pickup point; removeMarkers removes any that
     * are non-null before a new stage adds its own.
     */
    Marker notDepartedMarker;
    Marker departedMarker;
    Marker arrivedMarker;


    CarMarkerManager coverManager;
    DriveRouteManager routeDrawer;
    /**
     * Created in onCreateView; the stage handlers call start() on it with no null check, so they
     * must not run before the view exists.
     */
    StatusCountDownTimer statusTimer;
    /**
     * Whole hours until departure, truncated toward zero; showWaitingForDriver and CarEvent 23
     * both recompute it.
     */
    private int hoursToDeparture;


    /**
     * Must run before any stage method, because each one writes into these text views or builds a
     * marker icon from these windows. The arrived window uses a separate layout from the other
     * two.
     */
    private void initWindowViews() {
        notDepartedWindow = LayoutInflater.from(getContext()).inflate(R.layout.window_info, null);
        notDepartedStatus = notDepartedWindow.findViewById(R.id.tv_status);
        notDepartedTime = notDepartedWindow.findViewById(R.id.tv_time);
        notDepartedDay = notDepartedWindow.findViewById(R.id.tv_day);

        departedWindow = LayoutInflater.from(getContext()).inflate(R.layout.window_info, null);
        departedStatus = departedWindow.findViewById(R.id.tv_status);
        departedTime = departedWindow.findViewById(R.id.tv_time);

        arrivedWindow = LayoutInflater.from(getContext()).inflate(R.layout.window_info_wait, null);
        arrivedStatus = arrivedWindow.findViewById(R.id.tv_status);
        arrivedTime = arrivedWindow.findViewById(R.id.tv_time);
    }

    /**
     * Clears the last drawn route overlay that the activity's route helper holds, if there is one;
     * each push transition calls this before it draws its own route.
     */
    private void stopRouteTracking() {
        if (activity.routeHelper.lastRoute != null) {
            activity.routeHelper.lastRoute.clearOverlay();
        }
    }

    /**
     * Besides removing all four markers (the activity's own marker and this fragment's three stage
     * markers), this closes any open MessageDialog and posts the string "changed" on the default
     * EventBus. Every pushed stage change 1000 to 1003 calls it, so each stage starts with no
     * stale markers.
     */
    private void removeMarkers() {
        MessageDialog.dismiss();
        EventBus.getDefault().post("changed");
        if (activity.marker != null)
            activity.marker.remove();
        if (notDepartedMarker != null)
            notDepartedMarker.remove();
        if (departedMarker != null)
            departedMarker.remove();
        if (arrivedMarker != null)
            arrivedMarker.remove();
    }

    /**
     * Shows the counting state before any driver has accepted: starts the elapsed-time view and
     * hides the driver card.
     */
    private void showOrderTypeTip() {
        time.startTiming();
        llTime.setVisibility(View.VISIBLE);
        llRealdriver.setVisibility(View.GONE);
        // For order types 6 and 7 the status line shows how many cars are needed and how many have
        // answered, taken from the activity's counters.
        if (activity.orderInfo.getOrderType() == 6 || activity.orderInfo.getOrderType() == 7) {
            String str = "需要" + activity.totalNum + "辆车，已应答" + activity.successNum + "辆";
            tvStatus.setText(str);
        }
        if (activity.orderInfo.getOrderType() == 1) {
            rlTip.setVisibility(View.VISIBLE);
            // Bounces the tip banner up 100 px and back to where it started, once, after a
            // 5-second delay and over 2 seconds; for every other order type the banner is hidden.
            ObjectAnimator bta = ObjectAnimator.ofFloat(rlTip, "Y",
                    rlTip.getY(), rlTip.getY() - 100, rlTip.getY()
            );
            bta.setInterpolator(new BounceInterpolator());
            bta.setDuration(2000);
            bta.setStartDelay(5000);
            bta.start();
        } else {
            rlTip.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the departed marker at the pickup point, builds a fresh coverInfo from driverInfo,
     * moves the driver's car marker, then asks routeDrawer for a route from the driver to the
     * pickup point (argument 20; the trip stage passes 21). activity.driverInfo must be non-null
     * here because createCoverInfo dereferences it.
     */
    private void showDriverDeparted() {
        updateDriverInfo();
        time.stopTiming();
        activity.title.setCenterText("等待接驾");
        activity.title.setRightIcon(R.mipmap.nav_dropdown_arrow);

        departedStatus.setText("司机已出发");
        departedMarker = activity.aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(departedWindow))
                .position(MapLocationHelper.toLatLng(activity.startPoint))
                .title("司机已出发")
                .draggable(false));
        activity.title.showRight();
        createCoverInfo();
        coverManager.updateCar(activity.coverInfo);
        // clearRoute is called right after searchDriveRoute; in the 1005 push path it runs only
        // while autoFollow is true.
        routeDrawer.searchDriveRoute(activity.aMap, activity.driverPoint, activity.startPoint, 20);
        routeDrawer.clearRoute();
    }

    /**
     * Adds the waiting marker at the pickup point, zooms to the driver at level 17, and asks the
     * presenter for the overtime data; onOverLoaded fills in the marker and starts the one-minute
     * refresh loop.
     */
    private void showDriverArrived() {
        time.stopTiming();
        activity.title.setCenterText("已到达");
        activity.title.setRightIcon(R.mipmap.nav_dropdown_arrow);
        arrivedMarker = activity.aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(arrivedWindow))
                .position(MapLocationHelper.toLatLng(activity.startPoint))
                .title("司机已在等待")
                .draggable(false));
        activity.title.showRight();
        activity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(MapLocationHelper.toLatLng(activity.driverPoint), 17));
        // Because arrivedMarker is assigned just above, onOverLoaded can safely call setIcon on
        // it.
        presenter.requestOver(activity.orderUuid);
    }

    /**
     * A destination longitude or latitude of exactly 0 means there is no destination: the camera
     * then follows the driver at zoom 17 and no route is drawn. Otherwise a route from the driver
     * to endPoint is searched. The car marker is updated through updateCarWithFee, the fee-showing
     * variant used only in this stage.
     */
    private void showTripInProgress() {
        time.stopTiming();
        activity.title.setCenterText("行程中");
        activity.title.setRightIcon(R.mipmap.nav_dropdown_arrow);
        activity.title.showRight();
        createCoverInfo();
        coverManager.updateCarWithFee(activity.coverInfo);
        if (activity.orderInfo.getDestLng() == 0 || activity.orderInfo.getDestLat() == 0) {
            activity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(MapLocationHelper.toLatLng(activity.driverPoint), 17));
        } else {
            routeDrawer.searchDriveRoute(activity.aMap, activity.driverPoint, activity.endPoint, 21);
        }
        routeDrawer.clearRoute();
    }


    /**
     * Switches the panel from the timer to the driver card and fills in addresses and driver
     * details. Each part is skipped when its source (orderInfo or driverInfo) is null, so it can
     * be called before the driver data arrives.
     */
    private void updateDriverInfo() {
        llTime.setVisibility(View.GONE);
        llWait.setVisibility(View.VISIBLE);
        llRealdriver.setVisibility(View.VISIBLE);
        rlTip.setVisibility(View.GONE);
        if (activity.orderInfo != null) {
            tvStart.setText(activity.orderInfo.getOriginAddress());
            if (activity.orderInfo.getDestAddress() != null) {
                tvEnd.setText(activity.orderInfo.getDestAddress());
            } else {
                // A null destination address shows the placeholder text for "not set".
                tvEnd.setText("未设置");
            }

        }
        if (activity.driverInfo != null) {
            Glide.with(this).load(activity.driverInfo.getFace()).placeholder(R.mipmap.default_avatar).into(imgHead);
            // The score is shown with one decimal place, for example 4.85 becomes "4.8" or "4.9"
            // depending on DecimalFormat's rounding, and 5 becomes "5.0".
            DecimalFormat df = new DecimalFormat("#0.0");
            tvStar.setText(df.format(activity.driverInfo.getAvgScore()));
            tvName.setText(StringUtil.nullToEmpty(activity.driverInfo.getUserName()));
            tvCarno.setText(StringUtil.nullToEmpty(activity.driverInfo.getCarNo()));
            // Color and brand are joined with no separator, and a null part becomes an empty
            // string.
            String carStr = StringUtil.nullToEmpty(activity.driverInfo.getCarColor()) + StringUtil.nullToEmpty(activity.driverInfo.getBrandName());
            tvCar.setText(carStr);
        }
    }

    /**
     * Replaces activity.coverInfo with a new object that holds only the driver's uuid and current
     * position from driverInfo; updateCar and updateCarWithFee read it right after.
     */
    private void createCoverInfo() {
        activity.coverInfo = new CoverInfo();
        activity.coverInfo.setUuid(activity.driverInfo.getUuid());
        activity.coverInfo.setCurrentLat(activity.driverInfo.getCurrentLat());
        activity.coverInfo.setCurrentLng(activity.driverInfo.getCurrentLng());
    }

    // Touching the map pauses auto-follow; it resumes 5 seconds after the finger is lifted
    private void registerMapTouchListener() {
        activity.aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        cancelResumeTimer();
                        autoFollow = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        scheduleResumeTimer();
                        break;
                }
            }
        });
    }

    /**
     * java.util.Timer runs its task on a background thread, so autoFollow is written off the main
     * thread about 5 seconds after a touch ends.
     */
    private Timer resumeTimer;

    /**
     * Canceling and nulling the timer lets a new touch-down throw away a resume that is still
     * pending, and lets onDestroy stop it.
     */
    private void cancelResumeTimer() {
        if (resumeTimer != null) {
            resumeTimer.cancel();
            resumeTimer = null;
        }
    }

    /**
     * Each touch-up replaces any earlier pending resume, so autoFollow returns 5 seconds after the
     * last lift, not after the first one.
     */
    private void scheduleResumeTimer() {
        cancelResumeTimer();
        resumeTimer = new Timer();
        resumeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                autoFollow = true;
            }
        }, 5000);
    }

    @Override
    public void onFinished() {
        String priceStr = priceAmount + "元";
        tvTip.setText(priceStr);
    }


    /**
     * 0 until a driver departs, then 1 for departed, 2 for arrived and 3 for on trip; only the
     * 1005 location push reads it.
     */
    private int orderStage = 0;
    private boolean autoFollow = true;

    /**
     * One-minute countdown, ticking each second, that drives the periodic marker refresh; onTick
     * only logs the remaining milliseconds.
     */
    class StatusCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public StatusCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            Logger.d(l);

        }

        @Override
        public void onFinish() {
            if (activity.orderInfo.getSubStatus() == 200) {
                CarEvent event = new CarEvent();
                event.setCode(23);
                EventBus.getDefault().post(event);
            } else if (activity.orderInfo.getSubStatus() == 202) {
                presenter.requestOver(activity.orderUuid);
            }

        }
    }

    /**
     * Renders a status code directly, without the push bookkeeping in handlePushCode: no markers
     * are removed and the timer is not canceled. Codes 201, 202 and 300 set orderStage the same
     * way the pushes do. Code 100 leaves it at 0. 400 and 401 open payment and close the activity,
     * and unknown codes do nothing.
     */
    public void handleStageCode(int code) {
        switch (code) {
            case 100:
                showOrderTypeTip();
                break;
            case 200:
                // showWaitingForDriver already calls updateDriverInfo, so this branch fills in the
                // card twice.
                showWaitingForDriver();
                updateDriverInfo();
                break;
            case 201:
                orderStage = 1;
                showDriverDeparted();
                updateDriverInfo();
                break;
            case 202:
                orderStage = 2;
                showDriverArrived();
                updateDriverInfo();
                break;
            case 300:
                orderStage = 3;
                showTripInProgress();
                updateDriverInfo();
                break;
            case 400:
            case 401:
                showToast("该订单已经完成");
                PayActivity.start(getActivity(), activity.orderUuid);
                activity.finish();
                break;
        }
    }

    @Override
    public void onOverLoaded(OverInfo overInfo) {
        Logger.d(JSON.toJSONString(overInfo));
        arrivedTime.setText(overInfo.getBeyondWaitFee() + "");
        arrivedStatus.setText("司机已等待" + overInfo.getRealWaitTime() / 60 + "分钟");
        arrivedWindow.buildDrawingCache();
        Bitmap bitmap = arrivedWindow.getDrawingCache();
        BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(bitmap);
        arrivedWindow.destroyDrawingCache();
        arrivedMarker.setIcon(bd);
        statusTimer.start();
    }

    /**
     * Computes time to departure for the not-departed marker. For example, 50 hours ahead gives 50
     * > 23, so it shows 50/24 = 2 with the day unit. 5 hours ahead shows "5" with the hour unit.
     * 30 minutes ahead gives 0 hours and falls to the minute branch, which shows "30". A departure
     * time in the past also falls to the minute branch, and its negative count is clamped to 0.
     */
    public void showWaitingForDriver() {
        updateDriverInfo();
        time.stopTiming();
        activity.title.setCenterText("等待接驾");
        activity.title.setRightIcon(R.mipmap.nav_dropdown_arrow);
        hoursToDeparture = (int) ((activity.orderInfo.getDeparTime() - System.currentTimeMillis()) / (1000 * 60 * 60));
        if (hoursToDeparture > 23) {
            notDepartedTime.setText(hoursToDeparture / 24 + "");
            notDepartedDay.setText("天");
        } else if (hoursToDeparture >= 1) {
            notDepartedTime.setText(hoursToDeparture + "");
            notDepartedDay.setText("小时");
        } else {
            int count = (int) ((activity.orderInfo.getDeparTime() - System.currentTimeMillis()) / (1000 * 60));
            notDepartedTime.setText((count > 0 ? count : 0) + "");
            notDepartedDay.setText("分钟");
        }
        // Starts the one-minute loop; when it finishes with sub-status 200 it posts CarEvent 23,
        // which repeats this calculation.
        statusTimer.start();
        notDepartedStatus.setText("司机还未出发");
        notDepartedMarker = activity.aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(notDepartedWindow))
                .position(MapLocationHelper.toLatLng(activity.startPoint))
                .title("司机还未出发")
                .draggable(false));
    }

    /**
     * Applies a pushed state change. Codes 1000 to 1003 clear the old route and markers, write the
     * new main and sub status into orderInfo, set orderStage and redraw the stage. 1005 moves the
     * car for the current stage, and 1009 updates the answered count. 2006, 2010 and 2011 leave
     * for evaluation or payment. Codes with no branch do nothing.
     */
    public void handlePushCode(int opCode) {
        switch (opCode) {
            case 1000:
                // Closes the tip dialog if one is open, because this stage no longer shows the tip
                // banner.
                if (priceDialog != null) {
                    priceDialog.dismiss();
                }
                Logger.d("等待接驾，司机未出发");
                stopRouteTracking();
                removeMarkers();
                activity.orderInfo.setMainStatus(2);
                activity.orderInfo.setSubStatus(200);
                activity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(MapLocationHelper.toLatLng(activity.startPoint), 17));
                showWaitingForDriver();
                break;
            case 1001:
                // The later stages cancel the running countdown so that a finish left over from
                // the earlier sub-status does not fire a refresh.
                if (statusTimer != null) {
                    statusTimer.cancel();
                }
                Logger.d("等待接驾，司机已出发");
                orderStage = 1;
                stopRouteTracking();
                removeMarkers();
                activity.orderInfo.setMainStatus(2);
                activity.orderInfo.setSubStatus(201);
                showDriverDeparted();
                break;
            case 1002:
                if (statusTimer != null) {
                    statusTimer.cancel();
                }
                Logger.d("司机已到达，等待中");
                orderStage = 2;
                stopRouteTracking();
                removeMarkers();
                activity.orderInfo.setMainStatus(2);
                activity.orderInfo.setSubStatus(202);
                showDriverArrived();
                break;
            case 1003:
                if (statusTimer != null) {
                    statusTimer.cancel();
                }
                Logger.d("司机开始行程");
                orderStage = 3;
                stopRouteTracking();
                removeMarkers();
                // The car is removed both from the map and from the manager's marker map, so the
                // next updateCarWithFee adds a fresh marker and does not reuse the old one.
                coverManager.removeCarMarker(activity.driverInfo.getUuid());
                coverManager.markers.remove(activity.driverInfo.getUuid());
                activity.orderInfo.setMainStatus(3);
                activity.orderInfo.setSubStatus(300);
                showTripInProgress();
                break;
            case 1005:
                // Needs activity.coverInfo, which onEvent parses from the push before calling
                // this; the new position is used for the route origin or the camera target.
                LatLonPoint cpoint = new LatLonPoint(activity.coverInfo.getCurrentLat(), activity.coverInfo.getCurrentLng());
                if (orderStage == 1) {
                    coverManager.updateCar(activity.coverInfo);
                    routeDrawer.searchDriveRoute(activity.aMap, cpoint, activity.startPoint, 20);
                } else if (orderStage == 2) {
                    coverManager.updateCar(activity.coverInfo);
                    activity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(MapLocationHelper.toLatLng(cpoint), 17));
                } else if (orderStage == 3) {
                    coverManager.updateCarWithFee(activity.coverInfo);
                    if (activity.orderInfo.getDestLng() == 0 || activity.orderInfo.getDestLat() == 0) {
                        activity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(MapLocationHelper.toLatLng(cpoint), 17));
                    } else {
                        routeDrawer.searchDriveRoute(activity.aMap, cpoint, activity.endPoint, 21);
                    }
                }
                // The touch listener is set again on each location push; setting it replaces the
                // previous listener on the map.
                registerMapTouchListener();
                if (autoFollow) {
                    routeDrawer.clearRoute();
                }
                break;
            case 1009:
                Logger.d(JSON.toJSONString(activity.driverInfo));
                // Compares the driver payload's own counts; while fewer have answered than needed,
                // only the status line changes. Once all have answered, the 1000 branch runs, for
                // example 3 of 3.
                if (activity.driverInfo.getSuccessNum() < activity.driverInfo.getTotalNum()) {
                    tvStatus.setText("需要" + activity.totalNum + "辆车，已应答" + activity.driverInfo.getSuccessNum() + "辆");
                    Logger.d("还有司机未接单");
                } else {
                    handlePushCode(1000);
                }
                break;
            case 2006:
                EventBus.getDefault().post("changed");
                EvaActivity.startEvaActivity(getActivity(), 0, activity.driverInfo.getOrderUuid(), activity.driverInfo);
                activity.finish();
                break;
            case 2010:
            case 2011:
                EventBus.getDefault().post("changed");
                // Needs costInfo, which only the 5000 push path sets. A pending fee of exactly 0
                // goes to evaluation; a null or non-zero fee goes to payment.
                if (costInfo.getWaitPayFee() != null) {
                    if (costInfo.getWaitPayFee() == 0) {
                        EvaActivity.startEvaActivity(getActivity(), 0, activity.driverInfo.getOrderUuid(), activity.driverInfo);
                    } else {
                        PayActivity.start(getActivity(), costInfo.getOrderUuid());
                    }
                } else {
                    PayActivity.start(getActivity(), costInfo.getOrderUuid());
                }
                activity.finish();
                break;
        }
    }

    /**
     * Called from outside the fragment; flips the route panel between visible and gone.
     */
    public void toggleRouteView() {
        if (llRoute.getVisibility() == View.VISIBLE) {
            llRoute.setVisibility(View.GONE);
        } else {
            llRoute.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The null check lets this run before the views are bound or after they are gone.
     */
    public void updateTimeView(int count) {
        if (time != null) {
            time.setTime(count);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any Activity host is cast to OrderActivity, so another host type would throw here. The
        // rest of the class dereferences activity without null checks.
        if (context instanceof Activity) {
            activity = (OrderActivity) context;
        }
    }

    @OnClick({R.id.img_location, R.id.img_tel, R.id.img_emergency, R.id.rl_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_location:
                activity.mapHelper.startLocating();
                break;
            case R.id.img_emergency:
                // Action sheet with two items, each dialing the fixed number given in the code
                // through PhoneUtil.
                new ActionSheetDialog(getContext())
                        .build()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addItem("拨打报警电话", ActionSheetDialog.SheetColor.Blue, new ActionSheetDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int which) {
                                PhoneUtil.call(getContext(), "110");
                            }
                        })
                        .addItem("求助平台", ActionSheetDialog.SheetColor.Blue, new ActionSheetDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int which) {
                                PhoneUtil.call(getContext(), "000-00000000");
                            }
                        })
                        .show();
                break;
            case R.id.rl_tip:
                // Reopens the tip picker on the previous choice. Picking a price stores it and
                // submits it for this order, and the result comes back through onFinished.
                priceDialog = new PriceDialog(getActivity())
                        .build()
                        .setSelectedIndex(priceOption).setListener(new PriceDialog.OnPriceSelectedListener() {
                            @Override
                            public void onPriceSelected(int index, double price) {
                                priceOption = index;
                                priceAmount = price;
                                presenter.submitOver(activity.orderUuid, price);
                            }
                        });
                priceDialog.show();
                break;
            case R.id.img_tel:
                // Calls the driver only when both the driver info and a mobile number exist;
                // otherwise the tap does nothing.
                if (activity.driverInfo != null && activity.driverInfo.getMobile() != null) {
                    PhoneUtil.call(activity, activity.driverInfo.getMobile());
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_order, container, false);
        // Keeps the screen on while this order view exists.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        app = (MainApplication) getActivity().getApplication();
        presenter = new OverPresenter(this);
        coverManager = new CarMarkerManager(activity.aMap, activity);
        routeDrawer = DriveRouteManager.getInstance(activity);
        initWindowViews();
        statusTimer = new StatusCountDownTimer(60 * 1000, 1000);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops any pending auto-follow resume, so that its background task does not run after the
        // fragment is gone.
        cancelResumeTimer();
    }

    /**
     * Last push received, kept in a field because the switch below and the call to handlePushCode
     * both read it.
     */
    private SocketBean socketBean;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarEvent event) {
        switch (event.getCode()) {
            case 20:
                if (departedMarker != null) {
                    // The Float data is cut to an int before it is shown, for example 7.8 shows as
                    // "7".
                    departedTime.setText((int) ((Float) event.getData()).floatValue() + "");
                    departedWindow.buildDrawingCache();
                    Bitmap departedBitmap = departedWindow.getDrawingCache();
                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(departedBitmap);
                    departedWindow.destroyDrawingCache();
                    departedMarker.setIcon(descriptor);
                }
                break;
            case 23:
                if (notDepartedMarker != null) {
                    // Same calculation as showWaitingForDriver, repeated each minute while the
                    // not-departed marker exists. The restart at the end keeps the cycle going.
                    hoursToDeparture = (int) ((activity.orderInfo.getDeparTime() - System.currentTimeMillis()) / (1000 * 60 * 60));
                    if (hoursToDeparture > 23) {
                        notDepartedTime.setText(hoursToDeparture / 24 + "");
                        notDepartedDay.setText("天");
                    } else if (hoursToDeparture >= 1) {
                        notDepartedTime.setText(hoursToDeparture + "");
                        notDepartedDay.setText("小时");
                    } else {
                        int count = (int) ((activity.orderInfo.getDeparTime() - System.currentTimeMillis()) / (1000 * 60));
                        notDepartedTime.setText((count > 0 ? count : 0) + "");
                        notDepartedDay.setText("分钟");
                    }
                    notDepartedWindow.buildDrawingCache();
                    Bitmap bitmap = notDepartedWindow.getDrawingCache();
                    BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(bitmap);
                    notDepartedWindow.destroyDrawingCache();
                    notDepartedMarker.setIcon(bd);
                    statusTimer.start();
                }
                break;
            case 5000:
                // Pushes that carry an id already recorded in the application are dropped; ids
                // that are new are recorded first. A push with a null id, or one received before
                // app is set, skips this check.
                socketBean = (SocketBean) event.getData();
                // Skip push messages that have already been handled
                if (app != null && socketBean.getPushUUid() != null) {
                    Logger.d(socketBean.getPushUUid());
                    if (app.containsPushId(socketBean.getPushUUid())) {
                        Logger.d("消息已经存在");
                        return;
                    }
                    app.addPushId(socketBean.getPushUUid());
                }
                switch (socketBean.getOperateCode()) {
                    case 1000:
                    case 1001:
                    case 1002:
                    case 1003:
                        // For these stage pushes the driver info and position are stored before
                        // the order check, and pushes for another order stop here and never reach
                        // handlePushCode.
                        activity.driverInfo = JSON.parseObject(socketBean.getData(), DriverInfo.class);
                        activity.driverPoint = new LatLonPoint(activity.driverInfo.getCurrentLat(), activity.driverInfo.getCurrentLng());
                        if (!activity.orderUuid.equals(activity.driverInfo.getOrderUuid())) {
                            return;
                        }
                        break;
                    case 1005:
                        activity.coverInfo = JSON.parseObject(socketBean.getData(), CoverInfo.class);
                        String uuid = activity.coverInfo.getOrderUuid();
                        if (!activity.orderUuid.equals(uuid)) {
                            return;
                        }
                        break;
                    case 1009:
                        // 1009 and 2006 pushes are not checked against the current order before
                        // they are handled.
                        activity.driverInfo = JSON.parseObject(socketBean.getData(), DriverInfo.class);
                        activity.driverPoint = new LatLonPoint(activity.driverInfo.getCurrentLat(), activity.driverInfo.getCurrentLng());
                        break;

                    case 2006:
                        showToast(socketBean.getMsg());
                        activity.driverInfo = JSON.parseObject(socketBean.getData(), DriverInfo.class);
                        break;
                    case 2010:
                    case 2011:
                        // Stored in the field that handlePushCode's 2010 and 2011 branch reads.
                        costInfo = JSON.parseObject(socketBean.getData(), CostInfo.class);
                        if (!activity.orderUuid.equals(costInfo.getOrderUuid())) {
                            return;
                        }
                        break;
                    case 2007:
                        activity.driverInfo = JSON.parseObject(socketBean.getData(), DriverInfo.class);
                        if (activity.orderUuid.equals(activity.driverInfo.getOrderUuid())) {
                            // This code only shows the message and refreshes the driver card;
                            // handlePushCode has no branch for it.
                            MessageDialog.showMessage(activity, socketBean.getMsg(), "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            updateDriverInfo();
                        } else {
                            return;
                        }
                        break;
                    case 3002:
                        MessageDialog.showMessage(activity, socketBean.getMsg(), "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        break;
                    case 3000:
                    case 3003:
                    case 3004:
                    case 3005:
                        // For these cancel codes all the work happens when the dialog is
                        // confirmed: payment first if needed, otherwise evaluation if needed, then
                        // the activity closes. handlePushCode has no branch for them.
                        final CancelInfo cancelInfo = JSON.parseObject(socketBean.getData(), CancelInfo.class);
                        if (activity.orderUuid.equals(cancelInfo.getOrderUuid())) {
                            MessageDialog.showMessage(activity, socketBean.getMsg(), "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    EventBus.getDefault().post("changed");
                                    if (cancelInfo.isNeedToPay()) {
                                        PayActivity.start(getActivity(), cancelInfo.getOrderUuid());
                                    } else if (cancelInfo.isNeedToEvaluation()) {
                                        showToast("企业支付成功");
                                        EvaActivity.startEvaActivity(getActivity(), 0, cancelInfo.getOrderUuid(), null);
                                    }
                                    dialog.dismiss();
                                    activity.finish();
                                }
                            });
                        } else {
                            return;
                        }
                        break;

                }
                // Reached only by pushes that were not dropped above; the operate code chooses the
                // branch in handlePushCode.
                handlePushCode(socketBean.getOperateCode());
                break;
            default:
                break;
        }
    }
}
