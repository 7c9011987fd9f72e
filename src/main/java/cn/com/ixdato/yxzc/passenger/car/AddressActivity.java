/*
 * Lets the user search for a place and pick a city, then submits a chosen place as an address.
 * Typing runs a POI search limited to the current city and refills the result list, and tapping
 * the city label swaps that list for the AddressFrg city picker. EventBus events tie the parts
 * together: code 2013 sets the city, 2014 brings a city list used to pick a default, and 2007 or
 * 2008 carries a PoiItem that is turned into request parameters and sent through
 * CarSubmitPresenter.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.api.PoiSearchHelper;
import cn.com.ixdato.yxzc.passenger.car.adapter.PoiAdapter;
import cn.com.ixdato.yxzc.passenger.car.callback.CarCallbacks;
import cn.com.ixdato.yxzc.passenger.car.entities.CityInfo;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;
import cn.com.ixdato.yxzc.passenger.car.presenter.CarSubmitPresenter;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.PoiItem;
import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.util.KeyboardUtil;
import com.cynemex.library.util.PreferenceUtil;
import com.cynemex.library.util.ToastUtil;
import com.cynemex.library.widget.RecycleViewDivider;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressActivity extends BaseActivity implements CarCallbacks.Callback {
    private PoiAdapter placeAdapter;
    private List<PoiItem> poiItems = new ArrayList<>();

    @BindView(R.id.et_place)
    EditText etPlace;
    @BindView(R.id.rv_place)
    RecyclerView rvPlace;
    @BindView(R.id.frame_city)
    FrameLayout frameCity;
    @BindView(R.id.tv_city)
    TextView tvCity;

    Fragment cityFragment;

    private CarSubmitPresenter presenter;
    /**
     * Stays null until a 2013 or 2014 event sets it, so searches typed before that run with a null
     * city.
     */
    private String cityName;

    /**
     * The address type travels as the "address" extra; onCreate reads it, with 0 as the default,
     * and passes it to PoiAdapter.
     */
    public static void start(Context from, int addressType) {
        Intent intent = new Intent(from, AddressActivity.class);
        intent.putExtra("address", addressType);
        from.startActivity(intent);
    }

    /**
     * Runs on every text change. Each delivered result clears the adapter before adding its items,
     * so the list shows only the latest result to arrive.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        PoiSearchHelper.getInstance(this).searchPoi(editable.toString(), cityName, new PoiSearchHelper.PoiCallback() {
            @Override
            public void onPoiResult(List<PoiItem> poiItems) {
                placeAdapter.clear();
                placeAdapter.addItems(poiItems);
            }
        });
    }

    @OnClick({R.id.img_back, R.id.tv_city, R.id.et_place})
    public void onClick(View v) {
        switch(v.getId()){
            // Opening the picker hides the result list, replaces the city label with a "select
            // city" prompt and hides the keyboard; tapping the text field shows the list again.
            case R.id.tv_city:
                rvPlace.setVisibility(View.GONE);
                frameCity.setVisibility(View.VISIBLE);
                tvCity.setText("选择城市");
                KeyboardUtil.hideKeyboard(v);
                break;
            case R.id.et_place:
                rvPlace.setVisibility(View.VISIBLE);
                frameCity.setVisibility(View.GONE);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_address);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; while registered, onEvent receives CarEvents on
        // the main thread.
        EventBus.getDefault().register(this);

        presenter = new CarSubmitPresenter(this);

        etPlace.addTextChangedListener(this);

        int addressType = getIntent().getIntExtra("address", 0);
        // Only types 2007 and 2008 change the hint, to ask for a home or a company address; any
        // other value keeps the hint from the layout.
        if(addressType == 2007){
            etPlace.setHint("请输入家的地址");
        } else if(addressType == 2008){
            etPlace.setHint("请输入公司的地址");
        }

        // The city picker is added once into frame_city, and its visibility is then switched by
        // onClick and by AddressFrg.
        cityFragment = new AddressFrg();
        FragmentTransaction transition = getSupportFragmentManager().beginTransaction();
        transition.add(R.id.frame_city, cityFragment);
        transition.commit();

        placeAdapter = new PoiAdapter(this, poiItems, addressType);
        rvPlace.setLayoutManager(new LinearLayoutManager(this));
        rvPlace.setAdapter(placeAdapter);
        rvPlace.addItemDecoration(new RecycleViewDivider(this, 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarEvent event){
        // Codes 2007 and 2008 build the same parameters and differ only in "type": 2 for 2007 and
        // 3 for 2008. Only 2007 also logs the item as JSON.
        if(event.getCode() == 2007){
            PoiItem poiItem = (PoiItem) event.getData();
            HashMap<String, Object> params = new HashMap<>();
            Logger.d(JSON.toJSONString(poiItem));
            // "city" joins the province, city and district names with no separator, and "address"
            // falls back to the title when the snippet is empty.
            params.put("city", poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());
            params.put("district", poiItem.getTitle());
            if(poiItem.getSnippet().isEmpty()){
                params.put("address", poiItem.getTitle());
            } else {
                params.put("address", poiItem.getSnippet());
            }
            params.put("lng", poiItem.getLatLonPoint().getLongitude());
            params.put("lat", poiItem.getLatLonPoint().getLatitude());
            params.put("type", 2);
            presenter.submit(params);
        } else if(event.getCode() == 2008){
            PoiItem poiItem = (PoiItem) event.getData();
            HashMap<String, Object> params = new HashMap<>();
            params.put("city", poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());
            params.put("district", poiItem.getTitle());
            if(poiItem.getSnippet().isEmpty()){
                params.put("address", poiItem.getTitle());
            } else {
                params.put("address", poiItem.getSnippet());
            }
            params.put("lng", poiItem.getLatLonPoint().getLongitude());
            params.put("lat", poiItem.getLatLonPoint().getLatitude());
            params.put("type", 3);
            presenter.submit(params);
        } else if(event.getCode() == 2013){
            cityName = (String) event.getData();
            tvCity.setText(cityName);
        } else if(event.getCode() == 2014){
            // The saved "location" becomes the city if it matches any name in the list; if none
            // matches, the fixed default city is used. With an empty list the loop never runs and
            // cityName keeps its earlier value.
            List<CityInfo> data = (List<CityInfo>) event.getData();
            for (int i = 0; i < data.size(); i++) {
                if(PreferenceUtil.getInstance().getString("location").equals(data.get(i).getName())){
                    cityName = PreferenceUtil.getInstance().getString("location");
                    break;
                } else{
                    cityName = "厦门市";
                }
            }
            // The toast appears whenever the chosen city differs from the saved location,
            // including when the default replaced it.
            if(!PreferenceUtil.getInstance().getString("location").equals(cityName)){
                ToastUtil.getInstance().show("该城市尚未开通服务");
            }
            tvCity.setText(cityName);
        }
    }
}
