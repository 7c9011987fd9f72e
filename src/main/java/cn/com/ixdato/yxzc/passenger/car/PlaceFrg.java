/*
 * Shows the city list inside PlaceActivity's frame_city. CityPresenter delivers cities to
 * onCitiesLoaded, which appends them to the list CityAdapter shows. A tapped row hides the frame,
 * restores the place panel and sets the city label directly in the host. It then posts CarEvent
 * 2013 with the city name, so PlaceActivity updates its search city and saves it as "select".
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

public class PlaceFrg extends BaseFragment implements CityCallbacks.CityListener, OnItemClickListener {
    @BindView(R.id.rv_city)
    RecyclerView rvCity;

    CityPresenter presenter;
    private CityAdapter cityAdapter;
    private List<CityInfo> cities = new ArrayList<>();
    /**
     * The host activity, used to reach its package-visible views. It is set in onAttach.
     */
    private PlaceActivity activity;

    /**
     * position indexes cities, the same list the adapter displays.
     */
    @Override
    public void onItemClick(View view, int viewType, int position) {
        activity.frameCity.setVisibility(View.GONE);
        activity.llPlace.setVisibility(View.VISIBLE);
        activity.tvCity.setText(cities.get(position).getName());
        CarEvent carEvent = new CarEvent();
        carEvent.setCode(2013);
        carEvent.setData(cities.get(position).getName());
        EventBus.getDefault().post(carEvent);
    }

    /**
     * The adapter holds this same list instance, so appending and then notifying is what makes the
     * rows appear.
     */
    @Override
    public void onCitiesLoaded(List<CityInfo> data) {
        cities.addAll(data);
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * Any Activity host is cast to PlaceActivity, so hosting this fragment elsewhere throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            activity = (PlaceActivity) context;
        }
    }


    /**
     * The city load starts before the adapter is built, and the adapter is set on rvCity before
     * the view is returned.
     */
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
