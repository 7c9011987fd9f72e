/*
 * Lets the user pick a place for the address slot given by the "address" extra. The choices are
 * the saved home or company entries, rows from the HistoryBean table, or POI search results for
 * the typed text in the current city. PlacePresenter reports the saved places to onPlacesLoaded,
 * which builds homePoi and companyPoi and enables the two shortcuts. Picking a shortcut posts a
 * CarEvent whose code is the address type, then finishes. The search city arrives through EventBus
 * CarEvents with codes 2010, 2013 and 2014, so onCreate registers with the bus and onDestroy
 * unregisters.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.api.PoiSearchHelper;
import cn.com.ixdato.yxzc.passenger.car.adapter.PlaceHistoryAdapter;
import cn.com.ixdato.yxzc.passenger.car.adapter.PoiAdapter;
import cn.com.ixdato.yxzc.passenger.car.callback.PlaceCallbacks;
import cn.com.ixdato.yxzc.passenger.car.entities.CityInfo;
import cn.com.ixdato.yxzc.passenger.car.entities.HistoryBean;
import cn.com.ixdato.yxzc.passenger.car.entities.PlaceInfo;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;
import cn.com.ixdato.yxzc.passenger.car.presenter.PlacePresenter;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.util.KeyboardUtil;
import com.cynemex.library.util.PreferenceUtil;
import com.cynemex.library.util.ToastUtil;
import com.cynemex.library.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

/**
 * Saved places come in through PlaceListener's onPlacesLoaded. afterTextChanged is wired to the
 * search box by etPlace.addTextChangedListener(this) in onCreate.
 */
public class PlaceActivity extends BaseActivity implements PlaceCallbacks.PlaceListener {
    @BindView(R.id.img_point)
    ImageView imgPoint;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_place)
    EditText etPlace;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.img_company)
    ImageView imgCompany;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_place)
    LinearLayout llPlace;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.rv_place)
    RecyclerView rvPlace;
    @BindView(R.id.frame_city)
    FrameLayout frameCity;
    /**
     * A PlaceFrg city list hosted in frame_city. When the user picks a city on this page it
     * replaces llPlace on screen.
     */
    Fragment cityFragment;

    PlacePresenter presenter;
    /**
     * Read from the "address" extra, and 0 when absent. It becomes the code of the CarEvent posted
     * on a shortcut pick and is passed to both adapters. Values 2002, 2004 and 2006 change the
     * marker icon and how event 2014 picks the city, and 2002 and 2004 send city choice to
     * PointActivity.
     */
    private int addressType;
    /**
     * Each flag is true only when onPlacesLoaded found a saved entry of that kind. The flag
     * decides whether tapping the shortcut returns the place or opens AddressActivity to set one.
     */
    private boolean homeSet;
    private boolean companySet;
    /**
     * Built from the saved PlaceInfo and only meaningful while the matching flag is true.
     */
    PoiItem homePoi;
    PoiItem companyPoi;

    /**
     * The extra key "address" must match the one onCreate reads back.
     */
    public static void start(Context context, int addressType) {
        Intent intent = new Intent(context, PlaceActivity.class);
        intent.putExtra("address", addressType);
        context.startActivity(intent);
    }

    /**
     * Swaps the history list in for search results. A null result or a thrown exception from the
     * database read leaves the list empty, so history shows nothing instead of failing. The
     * adapter gets addressType so picks from history are tagged like other picks.
     */
    private void showHistory() {
        rvHistory.setVisibility(View.VISIBLE);
        rvPlace.setVisibility(View.GONE);
        List<HistoryBean> historyBeans = new ArrayList<>();
        try {
            List<HistoryBean> historyBeanList = DataSupport.findAll(HistoryBean.class);
            if (historyBeanList != null) {
                historyBeans.addAll(historyBeanList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        PlaceHistoryAdapter placeHistoryAdapter = new PlaceHistoryAdapter(this, historyBeans, addressType);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(placeHistoryAdapter);
        rvHistory.addItemDecoration(new RecycleViewDivider(PlaceActivity.this, 0));
    }

    /**
     * TYPE 2 marks home and TYPE 3 marks company. With one entry of type 3, homeSet becomes false,
     * companySet true, and companyPoi is built from it. With two entries the first one's type
     * decides the split: for example [type 3, type 2] makes data[1] home and data[0] company. The
     * AMap PoiItem constructor takes id, point, title and snippet, so city is the id, district the
     * title and address the snippet.
     */
    @Override
    public void onPlacesLoaded(List<PlaceInfo> data) {
        if (data.isEmpty()) {
            homeSet = false;
            companySet = false;
        } else if (data.size() == 1) {
            PlaceInfo placeInfo = data.get(0);
            if (data.get(0).getTYPE() == 2) {
                homeSet = true;
                companySet = false;
                homePoi = new PoiItem(placeInfo.getCITY(), new LatLonPoint(placeInfo.getLAT(), placeInfo.getLNG()), placeInfo.getDISTRICT(), placeInfo.getADDRESS());
            } else if (data.get(0).getTYPE() == 3) {
                homeSet = false;
                companySet = true;
                companyPoi = new PoiItem(placeInfo.getCITY(), new LatLonPoint(placeInfo.getLAT(), placeInfo.getLNG()), placeInfo.getDISTRICT(), placeInfo.getADDRESS());
            }
        } else if (data.size() == 2) {
            homeSet = true;
            companySet = true;
            PlaceInfo home = new PlaceInfo();
            PlaceInfo company = new PlaceInfo();
            if (data.get(0).getTYPE() == 2) {
                home = data.get(0);
                company = data.get(1);
            } else if (data.get(0).getTYPE() == 3) {
                home = data.get(1);
                company = data.get(0);
            }
            homePoi = new PoiItem(home.getCITY(), new LatLonPoint(home.getLAT(), home.getLNG()), home.getDISTRICT(), home.getADDRESS());
            companyPoi = new PoiItem(company.getCITY(), new LatLonPoint(company.getLAT(), company.getLNG()), company.getDISTRICT(), company.getADDRESS());
        }

        // The highlighted icon and the #00b5e6 text mark a shortcut that will return a saved place
        // when tapped.
        if (homeSet) {
            imgHome.setImageResource(R.mipmap.address_icon_home_hl);
            tvHome.setTextColor(Color.parseColor("#00b5e6"));
        }
        if (companySet) {
            imgCompany.setImageResource(R.mipmap.address_icon_workplace_hl);
            tvCompany.setTextColor(Color.parseColor("#00b5e6"));
        }
        // The shortcuts were disabled in onCreate. They are enabled only here, after the flags are
        // set, so a tap cannot act before the saved places are known.
        llHome.setEnabled(true);
        llCompany.setEnabled(true);
    }

    /**
     * Every edit, including the clear done by the tv_city click, starts a POI search limited to
     * the current city. Each result set replaces the adapter's contents and hides history.
     */
    @Override
    public void afterTextChanged(Editable s) {
        PoiSearchHelper.getInstance(this).searchPoi(s.toString(), city, new PoiSearchHelper.PoiCallback() {
            @Override
            public void onPoiResult(List<PoiItem> items) {
                rvHistory.setVisibility(View.GONE);
                rvPlace.setVisibility(View.VISIBLE);
                placeAdapter.clear();
                placeAdapter.addItems(items);
            }
        });
    }

    /**
     * Backs rvPlace. The search callback clears it and adds items through the adapter, which wraps
     * poiList.
     */
    private PoiAdapter placeAdapter;
    private List<PoiItem> poiList = new ArrayList<>();

    /**
     * The current search city. It is set only in onEvent and mirrored in tvCity.
     */
    private String city;

    /**
     * Consumes DPAD_CENTER and ENTER for both key down and key up, so neither key reaches the
     * EditText or any other view. All other keys take the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick({R.id.img_back, R.id.ll_home, R.id.ll_company, R.id.tv_city, R.id.et_place})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // If home is saved, posts the address type as the code with homePoi and closes the
            // screen. Otherwise AddressActivity opens with 2007 (2008 for company), and onResume
            // reloads places on return.
            case R.id.ll_home:
                if (homeSet) {
                    CarEvent carEvent = new CarEvent();
                    carEvent.setCode(addressType);
                    carEvent.setData(homePoi);
                    EventBus.getDefault().post(carEvent);
                    finish();
                } else {
                    AddressActivity.start(this, 2007);
                }
                break;
            case R.id.ll_company:
                if (companySet) {
                    CarEvent carEvent = new CarEvent();
                    carEvent.setCode(addressType);
                    carEvent.setData(companyPoi);
                    EventBus.getDefault().post(carEvent);
                    finish();
                } else {
                    AddressActivity.start(this, 2008);
                }
                break;
            // Clears the search text first. For types 2002 and 2004 the city comes from
            // PointActivity, which posts code 2010 back to onEvent. Other types swap llPlace for
            // the in-page city list, show a prompt label and hide the keyboard.
            case R.id.tv_city:
                etPlace.setText("");
                if (addressType == 2002 || addressType == 2004) {
                    startActivity(new Intent(PlaceActivity.this, PointActivity.class));
                } else {
                    llPlace.setVisibility(View.GONE);
                    frameCity.setVisibility(View.VISIBLE);
                    tvCity.setText("选择城市");
                    KeyboardUtil.hideKeyboard(view);
                }
                break;
            // Undoes the tv_city swap: the place panel returns and the label shows the current
            // city again.
            case R.id.et_place:
                llPlace.setVisibility(View.VISIBLE);
                frameCity.setVisibility(View.GONE);
                tvCity.setText(city);
                break;
        }
    }

    /**
     * Views are bound before the text listener and visibility calls use them. addressType is read
     * before showHistory and the adapters take it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_place);
        ButterKnife.bind(this);
        etPlace.addTextChangedListener(this);
        EventBus.getDefault().register(this);
        addressType = getIntent().getIntExtra("address", 0);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        cityFragment = new PlaceFrg();
        fragmentTransaction.add(R.id.frame_city, cityFragment);
        fragmentTransaction.commit();

        llHome.setEnabled(false);
        llCompany.setEnabled(false);
        showHistory();
        // The presenter must exist before onResume calls loadPlaces.
        presenter = new PlacePresenter(this);
        placeAdapter = new PoiAdapter(this, poiList, addressType);
        rvPlace.setLayoutManager(new LinearLayoutManager(this));
        rvPlace.setAdapter(placeAdapter);
        rvPlace.addItemDecoration(new RecycleViewDivider(PlaceActivity.this, 0));
        if (addressType == 2002 || addressType == 2004 || addressType == 2006) {
            imgPoint.setImageResource(R.mipmap.order_location_end);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates views. 2010 is a city chosen in PointActivity,
     * 2013 a city tapped in PlaceFrg (also saved under "select"), and 2014 carries a List of
     * CityInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarEvent event) {
        if (event.getCode() == 2010) {
            city = (String) event.getData();
            tvCity.setText(city);
            rvHistory.setVisibility(View.VISIBLE);
            rvPlace.setVisibility(View.GONE);
        } else if (event.getCode() == 2013) {
            city = (String) event.getData();
            tvCity.setText(city);
            rvHistory.setVisibility(View.VISIBLE);
            rvPlace.setVisibility(View.GONE);
            PreferenceUtil.getInstance().putString("select", city);
        } else if (event.getCode() == 2014) {
            if (TextUtils.isEmpty(PreferenceUtil.getInstance().getString("select")) || !(addressType == 2002 || addressType == 2004 || addressType == 2006)) {
                List<CityInfo> cities = (List<CityInfo>) event.getData();
                // city is reassigned on every pass, so it ends as the location only if some name
                // matches it. For example, with location "X" and names ["Y", "X"], index 0 sets
                // the default and index 1 matches, so city becomes "X" and the loop breaks.
                for (int i = 0; i < cities.size(); i++) {
                    if (PreferenceUtil.getInstance().getString("location").equals(cities.get(i).getName())) {
                        city = PreferenceUtil.getInstance().getString("location");
                        break;
                    } else {
                        city = "厦门市";
                    }
                }
                // A toast is shown when the default was used, meaning the located city is not in
                // the list. The result is saved as "select" either way.
                if (!city.equals(PreferenceUtil.getInstance().getString("location"))) {
                    ToastUtil.getInstance().show("该城市尚未开通服务");
                }
                PreferenceUtil.getInstance().putString("select", city);
            } else {
                city = PreferenceUtil.getInstance().getString("select");
            }
            tvCity.setText(city);
            rvHistory.setVisibility(View.VISIBLE);
            rvPlace.setVisibility(View.GONE);
        }
    }

    /**
     * Places reload each time the screen returns to the foreground, for example after
     * AddressActivity saves a home. This lets the shortcuts reflect the change.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadPlaces();
    }
}
