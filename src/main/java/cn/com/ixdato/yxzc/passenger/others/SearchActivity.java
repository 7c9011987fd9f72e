/*
 * Searches drivers by car number. onCreate builds the request parameters from intent extras and a
 * DriverAdapter over the drivers list. The search button adds the typed car number and asks
 * DriverPresenter to load. onDriversLoaded or onDriversFailed then closes the loading dialog, and
 * a successful load also updates the list. The button stays disabled until at least three
 * characters are typed, and Enter and centre keys are swallowed, so only the button starts a
 * search.
 */
package cn.com.ixdato.yxzc.passenger.others;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;
import cn.com.ixdato.yxzc.passenger.others.adapter.DriverAdapter;
import cn.com.ixdato.yxzc.passenger.others.presenter.DriverPresenter;
import cn.com.ixdato.yxzc.passenger.others.view.DriverView;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity implements DriverView.DriverCallback {
    DriverPresenter presenter;
    private DriverAdapter adapter;
    /**
     * Filled in onCreate with order type, level type and departure time. Each search overwrites
     * only carNo, so the other values persist across searches.
     */
    private HashMap<String, Object> params = new HashMap<>();
    /**
     * The adapter holds this same list, so results are copied into it rather than replacing the
     * reference.
     */
    private List<DriverInfo> drivers = new ArrayList<>();

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.rv_carno)
    RecyclerView rvCarno;
    @BindView(R.id.tv_carno)
    TextView tvCarno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_search);
        ButterKnife.bind(this);
        title.setOnClickListener(this);
        // The activity itself is the text watcher, and its afterTextChanged below switches the
        // button on or off.
        etSearch.addTextChangedListener(this);
        btnSearch.setEnabled(false);
        presenter = new DriverPresenter(this);
        adapter = new DriverAdapter(this, drivers,
                getIntent().getIntExtra("type", 0),
                getIntent().getIntExtra("allow", 0)
        );
        rvCarno.setLayoutManager(new LinearLayoutManager(this));
        rvCarno.setAdapter(adapter);

        // Missing int extras default to 0 and a missing string to null, and these go into the
        // request as they are.
        params.put("orderType", getIntent().getIntExtra("orderType", 0));
        params.put("levelType", getIntent().getIntExtra("levelType", 0));
        params.put("deparTimeStr", getIntent().getStringExtra("deparTimeStr"));
    }

    @OnClick(R.id.btn_search)
    public void onClick() {
        loadingDialog.show();
        params.put("carNo", etSearch.getText().toString());
        presenter.loadDrivers(params);
    }

    @Override
    public void onDriversLoaded(List<DriverInfo> drivers) {
        loadingDialog.dismiss();

        // An empty result shows the no-results text and hides the list, but the drivers from an
        // earlier search stay in the list.
        if (drivers.isEmpty()) {
            tvCarno.setVisibility(View.VISIBLE);
            rvCarno.setVisibility(View.GONE);
        } else {
            tvCarno.setVisibility(View.GONE);
            rvCarno.setVisibility(View.VISIBLE);

            this.drivers.clear();
            this.drivers.addAll(drivers);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDriversFailed() {
        loadingDialog.dismiss();
    }

    // 屏蔽确认键和回车键
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean flag = false;
        // Centre and Enter set the flag and fall through to default, which consumes them. Every
        // other key goes through the normal dispatch.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                flag = true;
            default:
                if (flag)
                    return true;
                else
                    return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Checked on every edit. With two characters the button is gray and disabled; with three
        // or more it is blue and enabled.
        if (etSearch.getText().length() >= 3) {
            btnSearch.setEnabled(true);
            btnSearch.setBackgroundResource(R.drawable.rectangle_blue);
        } else {
            btnSearch.setEnabled(false);
            btnSearch.setBackgroundResource(R.drawable.rectangle_gray);
        }
    }
}
