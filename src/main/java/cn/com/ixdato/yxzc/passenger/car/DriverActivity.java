/*
 * Lets the user pick drivers for an order. It lists drivers loaded by DriverPresenter: service
 * history by default, or car-number search results on request. Picks arrive from the list as
 * EventBus CarEvents and are checked for duplicates by uuid and against maxCount. They are shown
 * in a header section by selectedAdapter, which shares the selectedDrivers list. The right title
 * action posts the selection back as a CarEvent whose code is the intent's driverType, then
 * closes. onCreate registers with EventBus and onDestroy unregisters, so events are handled only
 * in between.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.adapter.DriverAdapter;
import cn.com.ixdato.yxzc.passenger.car.adapter.DriverSelectAdapter;
import cn.com.ixdato.yxzc.passenger.car.callback.DriverCallbacks;
import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;
import cn.com.ixdato.yxzc.passenger.car.presenter.DriverPresenter;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverActivity extends BaseActivity implements DriverCallbacks.DriverListener {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_carno)
    TextView tvCarno;
    @BindView(R.id.rv_driver)
    RecyclerView rvDriver;

    private DriverAdapter driverAdapter;
    private DriverSelectAdapter selectedAdapter;
    private RecyclerView selectedList;
    private TextView emptyView;
    DriverPresenter presenter;
    /**
     * Backing list for driverAdapter; both presenter callbacks clear the adapter and refill it.
     */
    private List<DriverInfo> driverList = new ArrayList<>();
    /**
     * Replaced in onCreate by the list from the intent. That instance is then shared with
     * selectedAdapter, so additions here appear after notifyDataSetChanged.
     */
    private List<DriverInfo> selectedDrivers = new ArrayList<>();
    private HashMap<String, Object> queryParams = new HashMap<>();
    /**
     * Lookup by uuid over the selection, used in onEvent to reject a driver picked twice.
     */
    private HashMap<String,DriverInfo> selectedByUuid = new HashMap<>();
    private int driverType;
    /**
     * Overwritten in onCreate from the "nums" extra, whose default there is 0; with 0, every pick
     * is refused.
     */
    private int maxCount = 1;
    /**
     * 1 while the header checkbox is checked and -1 otherwise; sent as the event extra in
     * onRightClick.
     */
    private int allowState = 1;
    private int orderType;
    private TextView headerText;

    /**
     * infoList is cast to ArrayList for the parcelable extra, so callers must pass an ArrayList or
     * the cast throws ClassCastException. The extra keys written here are the ones onCreate and
     * addListHeader read back.
     */
    public static void start(Context context,int driverType,int levelType,int orderType,boolean isChecked,String deparTimeStr,List<DriverInfo> infoList,int nums){
        Intent intent = new Intent(context,DriverActivity.class);
        intent.putExtra("driver",driverType);
        intent.putExtra("levelType",levelType);
        intent.putExtra("orderType",orderType);
        intent.putExtra("isChecked", isChecked);
        intent.putExtra("deparTimeStr", deparTimeStr);
        intent.putParcelableArrayListExtra("infoList", (ArrayList) infoList);
        intent.putExtra("nums", nums);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_driver);
        ButterKnife.bind(this);
        title.setOnClickListener(this);
        driverType = getIntent().getIntExtra("driver",0);
        maxCount = getIntent().getIntExtra("nums",0);
        // queryParams is the shared request map. levelType, orderType and deparTimeStr stay for
        // the activity's life, while carNo is added or removed by the search controls in the
        // header.
        queryParams.put("levelType",getIntent().getIntExtra("levelType",0));
        orderType = getIntent().getIntExtra("orderType",0);
        queryParams.put("orderType",orderType);
        queryParams.put("deparTimeStr", getIntent().getStringExtra("deparTimeStr"));
        presenter = new DriverPresenter(this);
        // The first load runs without carNo, so it fetches the default service-history list.
        presenter.loadDrivers(queryParams);
        // start always supplies this list, and the loop assumes it is non-null. The same instance
        // is handed to selectedAdapter in addListHeader, so this must run before addListHeader.
        selectedDrivers = getIntent().getParcelableArrayListExtra("infoList");
        for (DriverInfo info : selectedDrivers
                ) {
            selectedByUuid.put(info.getUuid(),info);
        }
        // The adapter has to exist before addListHeader, which adds the header view to it.
        driverAdapter = new DriverAdapter(this,driverList);
        addListHeader();
        rvDriver.setLayoutManager(new LinearLayoutManager(this));
        rvDriver.setAdapter(driverAdapter);
        // emptyView and selectedList are assigned in addListHeader, so this check must come after
        // that call.
        if(!selectedDrivers.isEmpty()){
            emptyView.setVisibility(View.GONE);
            selectedList.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Builds the header shown above the driver list: the allow checkbox, the search box and
     * button, and the selected-drivers list. It assigns selectedList, emptyView and headerText,
     * which onCreate and the callbacks later dereference.
     */
    private void addListHeader(){
        View view = LayoutInflater.from(this).inflate(R.layout.car_driver_header,null);
        CheckBox checkBox = view.findViewById(R.id.check_allow);
        selectedList = view.findViewById(R.id.rv_selected);
        emptyView = view.findViewById(R.id.tv_empty);
        headerText = view.findViewById(R.id.tv_type);
        selectedAdapter = new DriverSelectAdapter(this,selectedDrivers);
        selectedList.setLayoutManager(new LinearLayoutManager(this));
        selectedList.setAdapter(selectedAdapter);
        // The checkbox starts from the "isChecked" extra, true when the extra is absent.
        // allowState is set to match, so it is correct even if the user never touches the box.
        if(getIntent().getBooleanExtra("isChecked",true)){
            checkBox.setChecked(true);
            allowState = 1;
        }else {
            checkBox.setChecked(false);
            allowState = -1;
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton controller,boolean isChecked) {
                if(isChecked){
                    allowState = 1;
                }else{
                    allowState = -1;
                }
            }
        });
        final EditText etSearch = view.findViewById(R.id.et_search);
        final Button btnSearch = view.findViewById(R.id.btn_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Search needs at least three characters: "AB" removes carNo and disables the
                // button, while "ABC" enables it. Only clearing the field to zero characters
                // reloads the default list, so deleting from "ABC" down to "AB" keeps the current
                // results on screen.
                if(etSearch.getText().length()<3){
                    queryParams.remove("carNo");
                    btnSearch.setEnabled(false);
                    btnSearch.setBackgroundResource(R.drawable.rectangle_gray);
                    if(etSearch.getText().length() == 0){
                        presenter.loadDrivers(queryParams);
                    }

                }else{
                    btnSearch.setEnabled(true);
                    btnSearch.setBackgroundResource(R.drawable.rectangle_blue);
                }
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // carNo stays in queryParams until the text drops below three characters.
                queryParams.put("carNo",etSearch.getText().toString());
                presenter.loadDriverOptions(queryParams);
            }
        });

        // The header is an item of driverAdapter, so it scrolls together with the driver list.
        driverAdapter.addHeaderView(view);
    }

    /**
     * Only the uuid entry is removed here, which lets the same driver be picked again.
     * selectedDrivers is read as it stands, and the empty view returns when it has no entries.
     */
    public void removeDriver(String uuid){
        selectedByUuid.remove(uuid);
        if(selectedDrivers.isEmpty()){
            emptyView.setVisibility(View.VISIBLE);
            selectedList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDriversLoaded(List<DriverInfo> infoList) {
        // Both load callbacks clear before adding, so history and search results never mix.
        // headerText tells the user which list is shown, and tvCarno carries the empty-list
        // message.
        driverAdapter.clear();
        headerText.setText("服务过的司机");
        if(infoList.isEmpty()){
            tvCarno.setVisibility(View.VISIBLE);
            tvCarno.setText("暂无服务过的司机");
        }else{
            tvCarno.setVisibility(View.GONE);
            driverAdapter.addItems(infoList);
        }
    }

    /**
     * Same flow as onDriversLoaded, but with the search-results header label and its own empty
     * message.
     */
    @Override
    public void onDriverOptionsLoaded(List<DriverInfo> infoList) {
        driverAdapter.clear();
        headerText.setText("搜索结果");
        if(infoList.isEmpty()){
            tvCarno.setVisibility(View.VISIBLE);
            tvCarno.setText("搜索结果中没有可接单的司机");
        }else{
            tvCarno.setVisibility(View.GONE);
            driverAdapter.addItems(infoList);
        }
    }

    /**
     * Returning true without calling super keeps these two keys from reaching the focused view or
     * any default handling; all other keys pass through unchanged.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        // D-pad center and Enter are consumed here
        switch (event.getKeyCode()){
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                handled = true;
                break;
            default:
                handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

    /**
     * Runs on the main thread, so views are touched directly. Only code 3010 is handled; any other
     * code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarEvent event){
        switch (event.getCode()){
            case 3010:
                // a driver was picked from the list
                emptyView.setVisibility(View.GONE);
                selectedList.setVisibility(View.VISIBLE);
                DriverInfo info = (DriverInfo)event.getData();
                // Example: with maxCount 2 and two drivers already selected, a new uuid is refused
                // with a toast. A uuid already present is refused as a duplicate regardless of the
                // count.
                if(!selectedByUuid.containsKey(info.getUuid())){
                    if(selectedDrivers.size()<maxCount){
                        selectedByUuid.put(info.getUuid(),info);
                        selectedDrivers.add(info);
                    }else{
                        showToast("不能添加更多司机了");
                    }
                }else{
                    showToast("您已添加该司机");
                }

                // Runs in every case, refusals included.
                selectedAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * The selection goes back through EventBus, so only subscribers registered when the event is
     * posted receive it. They tell this result apart by the code, which is driverType.
     */
    @Override
    public void onRightClick(View view) {

        // order types 6 and 7 take the whole selection, others only the first driver
        if(orderType == 6 || orderType == 7){
            CarEvent event = new CarEvent();
            event.setCode(driverType);
            event.setExtra(allowState);
            event.setData(selectedDrivers);
            EventBus.getDefault().post(event);
            finish();
        }else{
            CarEvent event = new CarEvent();
            event.setCode(driverType);
            event.setExtra(allowState);
            // An empty selection posts null data, so the receiving side gets a null payload in
            // that case.
            if(selectedDrivers.isEmpty()){
                event.setData(null);
            }else{
                event.setData(selectedDrivers.get(0));
            }
            EventBus.getDefault().post(event);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of onCreate.
        EventBus.getDefault().unregister(this);
    }
}
