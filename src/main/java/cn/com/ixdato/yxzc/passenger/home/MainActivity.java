/*
 * Home screen: hosts the map, the side menu fragment and the cover fragment in a drawer, and
 * decides when trips may be booked. Startup runs an update check first. Once it settles with no
 * forced update and a stored token exists, the main order data loads; onMainLoaded then sets
 * hasOngoingOrder and hasUnpaidOrder, shows the matching dialog and enables the cover buttons.
 * When the map loads, locating starts, and each finished camera move is reverse-geocoded and
 * passed to CoverFrg.showLocation. EventBus events supply the device location and report session
 * loss or server failures, while the pause/resume hooks drive the map view and CoverFrg's refresh
 * loop.
 */
package cn.com.ixdato.yxzc.passenger.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.api.Geocoder;
import cn.com.ixdato.yxzc.passenger.api.MapLocationHelper;
import cn.com.ixdato.yxzc.passenger.car.entities.FlightInfo;
import cn.com.ixdato.yxzc.passenger.car.entities.HistoryBean;
import cn.com.ixdato.yxzc.passenger.car.entities.PassBean;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;
import cn.com.ixdato.yxzc.passenger.home.callback.MainCallbacks;
import cn.com.ixdato.yxzc.passenger.home.entities.MainInfo;
import cn.com.ixdato.yxzc.passenger.home.entities.UpdateInfo;
import cn.com.ixdato.yxzc.passenger.home.presenter.MainPresenter;
import cn.com.ixdato.yxzc.passenger.login.LoginActivity;
import cn.com.ixdato.yxzc.passenger.menu.RouteActivity;
import cn.com.ixdato.yxzc.passenger.order.OrderActivity;
import cn.com.ixdato.yxzc.passenger.others.EventActivity;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.orhanobut.logger.Logger;
import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.base.EventMessage;
import com.cynemex.library.util.ActivityNavigator;
import com.cynemex.library.util.AppUtil;
import com.cynemex.library.util.PreferenceUtil;
import com.cynemex.library.util.SessionUtil;
import com.cynemex.library.util.UpdateDownloader;
import com.cynemex.library.widget.MessageDialog;
import com.cynemex.library.widget.TitleBar;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class MainActivity extends BaseActivity implements MainCallbacks.MainUpdateListener, AMap.OnMapLoadedListener {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.frame_map)
    FrameLayout frameMap;

    /**
     * Both are read back from the fragment manager after recreation; coverFrag is used from
     * onResume, onPause, onMainLoaded and the event handlers, so it must be set before those run.
     */
    MenuFrg menuFrag;
    CoverFrg coverFrag;

    /**
     * Set once from mapView in initMap; CoverFrg reads it to place car markers.
     */
    AMap aMap;
    TextureMapView mapView;
    MapLocationHelper mapHelper;

    MainPresenter presenter;

    /**
     * Read by CoverFrg's trip buttons; onMainLoaded sets them, either directly or when a dialog
     * button is pressed.
     */
    public boolean hasUnpaidOrder;
    public boolean hasOngoingOrder;

    public void locateMe() {
        mapHelper.startLocating();
    }

    /**
     * Filled by the code-2011 CarEvent and passed to NowActivity; null until that event arrives.
     */
    public LatLng currentLocation;

    private void addFragments() {
        // A recreated activity gets its fragments back from the saved state; they are kept.
        menuFrag = (MenuFrg) getSupportFragmentManager().findFragmentById(R.id.frame_menu);
        coverFrag = (CoverFrg) getSupportFragmentManager().findFragmentById(R.id.frame_cover);
        // Only coverFrag decides whether the restored pair is reused.
        if (coverFrag != null) {
            return;
        }
        menuFrag = new MenuFrg();
        coverFrag = new CoverFrg();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.frame_menu, menuFrag);
        ft.add(R.id.frame_cover, coverFrag);
        ft.commit();
    }

    @Override
    public void onMainLoaded(MainInfo mainInfo) {

        MessageDialog.dismiss();
        // Checked in priority order: an ongoing trip, then a trip waiting for an answer, then
        // unpaid fares. Only the last branch clears hasOngoingOrder, and unpaid orders are
        // examined only when neither kind of trip exists.
        if (mainInfo.getOngoingOrders() != null) {
            //进入有行程的订单
            MessageDialog.showConfirm(this, "您有行程正在进行中", "进入行程", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Staying on this screen marks the trip as ongoing, so the cover buttons
                    // refuse new bookings.
                    hasOngoingOrder = true;
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The other choice opens the trip, with false as the second argument; the
                    // waiting-trip branch below passes true.
                    OrderActivity.start(MainActivity.this, false, mainInfo.getOngoingOrders().getUuid());
                }
            });
        } else if (mainInfo.getDefaultOrder() != null) {
            MessageDialog.showMessage(this, "您有行程等待应答", "进入行程", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    OrderActivity.start(MainActivity.this, true, mainInfo.getDefaultOrder().getUuid());
                }
            });
        } else {
            hasOngoingOrder = false;
            if (!mainInfo.getToPayOrders().isEmpty()) {
                //有需要支付的订单
                MessageDialog.showConfirm(this, "您有行程费用还未支付", "去支付", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Declining to pay now blocks new bookings with an unpaid-fare toast until
                        // a later load clears the flag.
                        hasUnpaidOrder = true;
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(MainActivity.this, RouteActivity.class));
                    }
                });
            } else {
                // Neither flag is reset in the waiting-trip branch, so both keep their previous
                // values there.
                hasUnpaidOrder = false;
            }
        }
        // Runs on every branch, re-enabling the buttons that start disabled for logged-in users.
        coverFrag.enableButtons();
    }

    /**
     * Stays false until the update check has settled; onResume skips loadMain before then, so the
     * first load comes from onUpdateLoaded. A forced update never sets it.
     */
    private boolean updateDone;

    @Override
    public void onUpdateLoaded(UpdateInfo updateInfo) {

        if (updateInfo.isUpdate()) {
            // isIsUsed false means a forced update: the dialog's only action starts the download
            // and calls AppUtil.onForceUpdate, and main data is never loaded.
            if (!updateInfo.isIsUsed()) {
                //强制更新
                MessageDialog.showForceUpdate(this, updateInfo.getUpdContent(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Logger.d(JSON.toJSONString(updateInfo));
                        if (!updateInfo.getUpdUrl().isEmpty()) {
                            UpdateDownloader.getInstance().download(MainActivity.this, updateInfo.getFileSize() * 1024, updateInfo.getUpdUrl());
                            AppUtil.onForceUpdate(MainActivity.this);
                        }
                        dialog.dismiss();
                    }
                });
            } else {
                //非强制更新
                MessageDialog.showUpdate(this, updateInfo.getUpdContent(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Skipping the optional update moves on to the main data load when a token
                        // is stored.
                        updateDone = true;
                        if (!TextUtils.isEmpty(PreferenceUtil.getInstance().getString("tokenId"))) {
                            presenter.loadMain();
                        }
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Logger.d(JSON.toJSONString(updateInfo));
                        // Accepting the optional update starts the download but does not load main
                        // data here; the next onResume does, since updateDone is now true.
                        updateDone = true;
                        if (!updateInfo.getUpdUrl().isEmpty()) {
                            UpdateDownloader.getInstance().download(MainActivity.this, updateInfo.getFileSize() * 1024, updateInfo.getUpdUrl());
                        }
                        dialog.dismiss();
                    }
                });
            }
        } else {
            updateDone = true;
            if (!TextUtils.isEmpty(PreferenceUtil.getInstance().getString("tokenId"))) {
                presenter.loadMain();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        addFragments();
        initMap(savedInstanceState);

        // Registered here and unregistered in onDestroy, so the subscriber methods below are live
        // for the activity's whole life.
        EventBus.getDefault().register(this);

        title.setOnClickListener(this);

        presenter = new MainPresenter(this);
        presenter.checkUpdate();

        if (Build.VERSION.SDK_INT < 21) {
            drawer.setFitsSystemWindows(false);
            drawer.setClipToPadding(false);
        }

        // Sets the navigation target used by the session-loss events below.
        ActivityNavigator.configure(LoginActivity.class, this);
    }

    private void initMap(Bundle savedInstanceState) {
        mapHelper = new MapLocationHelper(getApplicationContext());
        mapView = mapHelper.createMapView(frameMap);
        // The map view needs onCreate with the saved state before onResume, onPause,
        // onSaveInstanceState and onDestroy are forwarded to it below.
        mapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setOnMapLoadedListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        mapHelper.destroyLocating();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarEvent messageEvent) {
        switch (messageEvent.getCode()) {
            case 2011:
                // The event data is cast to LatLng; any other code is ignored.
                currentLocation = ((LatLng) messageEvent.getData());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage messageEvent) {
        switch (messageEvent.getCode()) {
            case 200:
                // The data must be an Integer for this cast; codes other than those listed are
                // ignored.
                switch ((int) messageEvent.getData()) {
                    case 2000:
                    case 2002:
                        // Clears the session and navigates through ActivityNavigator, which
                        // onCreate configured with LoginActivity. It then resets the push alias to
                        // an empty string and deletes all stored PassBean, FlightInfo and
                        // HistoryBean rows before telling the user they were signed in elsewhere.
                        SessionUtil.clearSession();
                        ActivityNavigator.navigate();
                        JPushInterface.setAlias(this, "", new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                                Logger.d("i:" + i, "s:" + s, "set:" + set);
                            }
                        });
                        DataSupport.deleteAll(PassBean.class);
                        DataSupport.deleteAll(FlightInfo.class);
                        DataSupport.deleteAll(HistoryBean.class);
                        showToast("用户已在其他地方登录");
                        break;
                    case 2004:
                        // The blocked-account case clears the session and navigates but keeps the
                        // push alias and local rows.
                        SessionUtil.clearSession();
                        ActivityNavigator.navigate();
                        showToast("账号已经被封，请联系客服");
                        break;
                }
                break;
            case 201:
                // A connection failure re-enables the buttons so the screen is not left locked.
                // The dialog appears only when the failure came from MainPresenter, identified by
                // its class name in the data.
                coverFrag.enableButtons();
                if (messageEvent.getData().toString().equals("cn.com.ixdato.yxzc.passenger.home.presenter.MainPresenter")) {
                    MessageDialog.show(this, "无法连接服务器", "请检查您的网络设置，或稍后重试。若仍无法连接请联系客服000-00000000。", "取消", "设置网络",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The second button opens the system's data roaming settings
                                    // screen.
                                    Intent settingsIntent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                                    startActivity(settingsIntent);
                                    dialog.dismiss();
                                }
                            });
                }
                break;
        }
    }


    @Override
    public void onLeftClick(View view) {
        if (drawer != null) {
            // The title bar's left button opens the side menu.
            drawer.openDrawer(Gravity.LEFT);
        }
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        // After reconnecting, both locating and the update check run again, which can lead back to
        // loadMain.
        mapHelper.startLocating();
        presenter.checkUpdate();
    }

    @Override
    public void onMapLoaded() {
        // Locating starts only once the map has loaded, and only finished camera moves are
        // geocoded, not every intermediate frame.
        mapHelper.startLocating();//开启定位
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                reverseGeocode(cameraPosition);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops the car refresh loop while hidden; onResume posts it again to run at once.
        coverFrag.handler.removeCallbacks(coverFrag.refreshTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        coverFrag.handler.post(coverFrag.refreshTask);

        // Skipped until the update check has settled, and skipped when no token is stored.
        if (!TextUtils.isEmpty(PreferenceUtil.getInstance().getString("tokenId")) && updateDone) {
            presenter.loadMain();
        }
    }

    @Override
    public void onRightClick(View view) {
        startActivity(new Intent(getApplicationContext(), EventActivity.class));
    }

    public void reverseGeocode(CameraPosition cameraPosition) {
        // Geocodes the camera target, the map centre, and hands the result to CoverFrg.
        Geocoder.getInstance(this).getAddress(cameraPosition.target, new Geocoder.GeocodeCallback() {
            @Override
            public void onAddressResult(RegeocodeResult regeocodeResult) {
                coverFrag.showLocation(regeocodeResult);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarded so the map view can restore its state in onCreate after recreation.
        mapView.onSaveInstanceState(outState);
    }
}
