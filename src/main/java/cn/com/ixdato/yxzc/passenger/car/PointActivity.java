/*
 * Full-screen city picker with an alphabetical index and a search overlay. The names in the
 * city_array resource become PointBeans for the IndexableLayout adapter. When indexing finishes,
 * the progress overlay hides and the same list goes to the PointFrg search fragment, which is
 * visible only while the query is non-blank. Tapping a city posts CarEvent 2010 with its name,
 * which PlaceActivity's onEvent takes as the search city, and closes this screen.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.adapter.PointIndexAdapter;
import cn.com.ixdato.yxzc.passenger.car.entities.PointBean;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.IndexableAdapter;

import org.greenrobot.eventbus.EventBus;

public class PointActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.progress)
    FrameLayout progress;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    /**
     * Shared by the index adapter and, once indexing finishes, the search fragment.
     */
    private List<PointBean> points;
    private PointFrg searchFragment;

    /**
     * Makes one PointBean per entry of city_array, keeping resource order and setting only the
     * name.
     */
    private List<PointBean> loadCities() {
        List<PointBean> data = new ArrayList<>();
        String[] cities = getResources().getStringArray(R.array.city_array);
        for (String city : Arrays.asList(cities)) {
            PointBean point = new PointBean();
            point.setName(city);
            data.add(point);
        }
        return data;
    }

    /**
     * Starts with search results hidden. Non-blank text shows them and blank text hides them, and
     * filter runs on every change either way.
     */
    private void initSearch() {
        getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // happens on each text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.trim().length() > 0) {
                    if (searchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(searchFragment).commit();
                    }
                } else {
                    if (!searchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
                    }
                }
                searchFragment.filter(newText);
                return true;
            }
        });
    }

    /**
     * While results are visible, back clears the query without submitting and hides them instead
     * of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (!searchFragment.isHidden()) {
            searchView.setQuery(null, false);
            getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_point);
        ButterKnife.bind(this);
        title.setOnClickListener(this);

        PointIndexAdapter adapter = new PointIndexAdapter(this);
        indexableLayout.setAdapter(adapter);
        points = loadCities();

        // The fragment comes from the car_point layout and must exist before
        // initSearch uses it.
        searchFragment = (PointFrg) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        initSearch();

        // The progress overlay stays up until this callback reports that indexing is done.
        adapter.setDatas(points, new IndexableAdapter.IndexCallback<PointBean>() {
            @Override
            public void onFinished(List<PointBean> list) {
                progress.setVisibility(View.GONE);
                searchFragment.setPoints(points);
            }
        });
        // Sends the chosen name to PlaceActivity as code 2010 and closes the picker.
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<PointBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, PointBean entity) {
                CarEvent carEvent = new CarEvent();
                carEvent.setCode(2010);
                carEvent.setData(entity.getName());
                EventBus.getDefault().post(carEvent);
                finish();
            }
        });
    }
}
