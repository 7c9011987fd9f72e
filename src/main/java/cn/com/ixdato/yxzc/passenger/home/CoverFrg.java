/*
 * Shows the map's home cover: the address under the map centre, the four trip-type buttons and the
 * car markers, kept fresh by polling. MainActivity feeds it reverse-geocode results through
 * showLocation. That method stores the point and addresses, updates the label and starts a
 * 5-second loop that sends lat/lng to CoverPresenter; onCoversLoaded hands the returned cars to
 * CarMarkerManager. Button clicks read the stored location and MainActivity's order flags before
 * opening a trip screen. MainActivity also starts and stops the loop by posting refreshTask to
 * handler in onResume and removing it in onPause.
 */
package cn.com.ixdato.yxzc.passenger.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.api.CarMarkerManager;
import cn.com.ixdato.yxzc.passenger.api.PrefCipher;
import cn.com.ixdato.yxzc.passenger.car.BookingActivity;
import cn.com.ixdato.yxzc.passenger.car.NowActivity;
import cn.com.ixdato.yxzc.passenger.car.PickupActivity;
import cn.com.ixdato.yxzc.passenger.car.RentActivity;
import cn.com.ixdato.yxzc.passenger.home.callback.CoverCallbacks;
import cn.com.ixdato.yxzc.passenger.home.entities.CoverInfo;
import cn.com.ixdato.yxzc.passenger.home.presenter.CoverPresenter;
import cn.com.ixdato.yxzc.passenger.login.LoginActivity;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.cynemex.library.base.BaseFragment;
import com.cynemex.library.util.DeviceUtil;
import com.cynemex.library.util.PreferenceUtil;
import com.cynemex.library.util.SessionUtil;

import java.util.HashMap;
import java.util.List;

public class CoverFrg extends BaseFragment implements CoverCallbacks.CoverListener {
    @BindView(R.id.ll_rent)
    LinearLayout llRent;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_pickup)
    LinearLayout llPickup;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_now)
    LinearLayout llNow;

    /**
     * Reused for every request; only the "lat" and "lng" entries are written here, and each upload
     * overwrites them.
     */
    private HashMap<String, Object> params = new HashMap<>();
    private MainActivity mainActivity;
    private CoverPresenter presenter;

    /**
     * Bound to the main looper because the fragment is built on the UI thread; MainActivity
     * reaches into this field and refreshTask directly to pause and resume the loop.
     */
    Handler handler = new Handler();

    // Re-posts itself every 5 seconds while refreshing the nearby cars
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Reads the point field when it runs, so each tick uses the latest location set by
            // showLocation.
            uploadLocation(point);
        }
    };

    /**
     * Cancelling before re-posting leaves a single pending refresh, so calls from showLocation,
     * from the task itself and from onResume don't stack up. The next tick is scheduled even when
     * point is null, so the loop keeps running until a location arrives, and only then is a
     * request sent.
     */
    private void uploadLocation(LatLonPoint point) {
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 5000);
        if (point != null) {
            params.put("lat", point.getLatitude());
            params.put("lng", point.getLongitude());
            presenter.loadCovers(params);
        }
    }

    /**
     * Null until the first showLocation call; the trip buttons treat null as a failed location
     * fix.
     */
    private RegeocodeResult regeocodeResult;
    private LatLonPoint point;
    private String address;
    private String shortAddress;
    private CarMarkerManager markers;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Cast to MainActivity: the trip buttons read its order flags and currentLocation, and
            // onCreateView reads its aMap.
            mainActivity = (MainActivity) context;
        }
    }

    @OnClick({R.id.ll_now, R.id.ll_order, R.id.ll_pickup, R.id.ll_rent, R.id.img_location})
    public void onClick(View view) {
        // The four trip buttons apply the same checks in order. No token sends the user to
        // LoginActivity, and no geocode result yet shows a location-failure toast. An ongoing trip
        // and then an unpaid fare each block with a toast. Only after all of these is the matching
        // screen opened with the short address, full address and point.
        switch (view.getId()) {
            case R.id.ll_now:
                if (SessionUtil.isTokenEmpty()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (regeocodeResult != null) {
                        if (!mainActivity.hasOngoingOrder) {
                            if (!mainActivity.hasUnpaidOrder) {
                                // Only this screen also receives the device location from
                                // MainActivity.currentLocation, which an EventBus event fills in
                                // and which is null until that event arrives.
                                NowActivity.start(getActivity(), shortAddress,
                                        address, mainActivity.currentLocation, point);
                            } else {
                                showToast("您有行程费用还未支付");
                            }
                        } else {
                            showToast("您有行程正在进行中");
                        }
                    } else {
                        showToast("定位失败");
                    }
                }
                break;
            case R.id.ll_order:
                if (SessionUtil.isTokenEmpty()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (regeocodeResult != null) {
                        if (!mainActivity.hasOngoingOrder) {
                            if (!mainActivity.hasUnpaidOrder) {
                                BookingActivity.launch(getActivity(), shortAddress,
                                        address, point);
                            } else {
                                showToast("您有行程费用还未支付");
                            }
                        } else {
                            showToast("您有行程正在进行中");
                        }
                    } else {
                        showToast("定位失败");
                    }
                }
                break;
            case R.id.ll_pickup:
                if (SessionUtil.isTokenEmpty()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (regeocodeResult != null) {
                        if (!mainActivity.hasOngoingOrder) {
                            if (!mainActivity.hasUnpaidOrder) {
                                PickupActivity.start(getActivity(), shortAddress,
                                        address, point);
                            } else {
                                showToast("您有行程费用还未支付");
                            }
                        } else {
                            showToast("您有行程正在进行中");
                        }
                    } else {
                        showToast("定位失败");
                    }
                }

                break;
            case R.id.ll_rent:
                if (SessionUtil.isTokenEmpty()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (regeocodeResult != null) {
                        if (!mainActivity.hasOngoingOrder) {
                            if (!mainActivity.hasUnpaidOrder) {
                                RentActivity.start(getActivity(), shortAddress,
                                        address, point);
                            } else {
                                showToast("您有行程费用还未支付");
                            }
                        } else {
                            showToast("您有行程正在进行中");
                        }
                    } else {
                        showToast("定位失败");
                    }
                }
                break;
            case R.id.img_location:
                // Restarts locating through MainActivity's MapLocationHelper.
                mainActivity.locateMe();
                break;
        }
    }

    /**
     * Called by MainActivity once the main order data loads or a server connection fails, undoing
     * the disable done in onCreateView.
     */
    public void enableButtons() {
        llNow.setEnabled(true);
        llOrder.setEnabled(true);
        llPickup.setEnabled(true);
        llRent.setEnabled(true);
    }

    private void disableButtons() {
        llNow.setEnabled(false);
        llOrder.setEnabled(false);
        llPickup.setEnabled(false);
        llRent.setEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_cover, container, false);
        ButterKnife.bind(this, rootView);
        // While logged in, the buttons start disabled, so no trip can start before MainActivity
        // has checked for ongoing and unpaid orders.
        if (DeviceUtil.isLoggedIn()) {
            disableButtons();
        }
        // Needs mainActivity from onAttach and its aMap, which MainActivity assigns in initMap
        // during onCreate.
        markers = new CarMarkerManager(mainActivity.aMap, mainActivity);
        presenter = new CoverPresenter(this);
        presenter.loadLimit();
        return rootView;
    }

    /**
     * Entry point for each finished camera move: caches the result for the trip buttons, then
     * triggers an immediate car refresh for the new point.
     */
    public void showLocation(RegeocodeResult regeocodeResult) {
        this.regeocodeResult = regeocodeResult;
        this.point = regeocodeResult.getRegeocodeQuery().getPoint();
        this.address = regeocodeResult.getRegeocodeAddress().getFormatAddress();

        // Province, city and district are joined into one string, passed through
        // PrefCipher.encrypt and saved under "city".
        PreferenceUtil.getInstance().putString("city", PrefCipher.encrypt(regeocodeResult.getRegeocodeAddress().getProvince()
                + regeocodeResult.getRegeocodeAddress().getCity()
                + regeocodeResult.getRegeocodeAddress().getDistrict()));

        // Strips the first occurrence of province, city and district from the formatted address;
        // if more than 9 characters remain, the township is stripped too. For example, with
        // province "Prov", city "City", district "Dist" and township "Town",
        // "ProvCityDistTownRoad12" becomes "TownRoad12", which has 10 characters, so it ends as
        // "Road12".
        this.shortAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress()
                .replaceFirst(regeocodeResult.getRegeocodeAddress().getProvince(), "")
                .replaceFirst(regeocodeResult.getRegeocodeAddress().getCity(), "")
                .replaceFirst(regeocodeResult.getRegeocodeAddress().getDistrict(), "");
        if (shortAddress.length() > 9) {
            shortAddress = shortAddress.replaceFirst(regeocodeResult.getRegeocodeAddress().getTownship(), "");
        }
        tvAdd.setText(shortAddress);
        // Refreshes the cars at once and restarts the 5-second timer from this moment.
        uploadLocation(point);
    }

    @Override
    public void onCoversLoaded(List<CoverInfo> coverInfos) {
        // Marker placement for the loaded list is left to CarMarkerManager.
        markers.updateCars(coverInfos);
    }
}
