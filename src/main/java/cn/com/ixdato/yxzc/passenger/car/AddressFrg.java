/*
 * Shows the list of cities inside AddressActivity and reports the one the user picks.
 * CityPresenter loads the cities into the list that backs CityAdapter. A click on one blocked city
 * shows a toast; a click on any other city hides the picker, writes the name into the activity's
 * city label and posts a CarEvent with code 2013, which AddressActivity then uses as the search
 * city.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.adapter.CityAdapter;
import cn.com.ixdato.yxzc.passenger.car.callback.CityCallbacks;
import cn.com.ixdato.yxzc.passenger.car.entities.CityInfo;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;
import cn.com.ixdato.yxzc.passenger.car.presenter.CityPresenter;

import com.cynemex.library.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.greenrobot.eventbus.EventBus;

public class AddressFrg extends BaseFragment implements CityCallbacks.CityListener, OnItemClickListener {

    private List<CityInfo> cities = new ArrayList<>();
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    private CityAdapter cityAdapter;
    private AddressActivity activity;

    CityPresenter presenter;

    @Override
    public void onItemClick(View view, int viewType, int position) {
        // The name is compared exactly, so only this one entry is blocked and every other entry is
        // accepted.
        if(cities.get(position).getName().equals("漳州")){
            showToast("暂未开放");
        } else{
            activity.frameCity.setVisibility(View.GONE);
            activity.tvCity.setText(cities.get(position).getName());
            CarEvent event = new CarEvent();
            event.setCode(2013);
            event.setData(cities.get(position).getName());
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onCitiesLoaded(List<CityInfo> data) {
        // Appends rather than replaces, so a second load adds its entries after the existing ones.
        cities.addAll(data);
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof Activity){
            // Hosting this fragment in any other Activity throws ClassCastException here, and
            // onItemClick relies on the activity's frameCity and tvCity fields.
            activity = (AddressActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_city, container, false);
        ButterKnife.bind(this, rootView);

        presenter = new CityPresenter(this);
        presenter.loadCities();

        cityAdapter = new CityAdapter(getActivity(), cities);
        cityAdapter.setOnItemClickListener(this);
        rvCity.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCity.setAdapter(cityAdapter);
        return rootView;
    }
}
