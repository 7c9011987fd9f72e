/*
 * Flight-number lookup screen that reports the chosen flight back to its caller through EventBus.
 * On creation it shows today's date, builds a default query date and lists previously saved
 * FlightInfo records, which the user can tap to refill the flight field. The date row opens a
 * picker that replaces the query date. The title bar's right action sends the flight number and
 * query date to FlightPresenter, whose FlightListener callbacks close the loading dialog. A
 * successful result is saved to history and posted as a CarEvent, and then the screen closes.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.adapter.FlightAdapter;
import cn.com.ixdato.yxzc.passenger.car.callback.FlightCallbacks;
import cn.com.ixdato.yxzc.passenger.car.entities.FlightInfo;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;
import cn.com.ixdato.yxzc.passenger.car.presenter.FlightPresenter;
import cn.com.ixdato.yxzc.passenger.widge.DateDialog;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.util.KeyboardUtil;
import com.cynemex.library.widget.MessageDialog;
import com.cynemex.library.widget.TitleBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.byteam.superadapter.OnItemClickListener;
import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

/**
 * 航班查询
 */
public class FlightActivity extends BaseActivity implements FlightCallbacks.FlightListener, OnItemClickListener {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.et_flight)
    EditText etFlight;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.rv_flight)
    RecyclerView rvFlight;

    FlightPresenter presenter;
    FlightAdapter adapter;

    /**
     * Default index handed to DateDialog each time the picker opens.
     */
    int pickerSelection = 1;
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    /**
     * Display text of the last picked date, as returned by DateDialog.
     */
    private String pickedDate;
    /**
     * Date string sent to the presenter: built from today in showTodayAndHistory, then replaced by
     * the picker's code.
     */
    private String queryDate;
    /**
     * Read from the "flightType" extra and used both to choose the presenter query and as the
     * posted event's code.
     */
    private int flightType;

    private List<FlightInfo> flightInfos = new ArrayList<>();

    /**
     * Callers pass the flight type that onRightClick dispatches on and that the result event
     * carries.
     */
    public static void start(Context context, int flightType) {
        Intent starter = new Intent(context, FlightActivity.class);
        starter.putExtra("flightType", flightType);
        context.startActivity(starter);
    }

    /**
     * Must run after view binding, since it writes to tvTime, tvHistory and rvFlight.
     */
    private void showTodayAndHistory() {
        String today = displayDateFormat.format(new Date());
        tvTime.setText(today);
        // Stripping 月 and 日 from text such as "03月07日" leaves "0307", and the current year is put
        // in front, giving a year-month-day digit string.
        queryDate = Calendar.getInstance().get(Calendar.YEAR) + today.replaceAll("月", "").replaceAll("日", "");
        try {
            // A failing LitePal read is only logged, so the screen opens with an empty history.
            List<FlightInfo> list = DataSupport.findAll(FlightInfo.class);
            if (list != null) {
                flightInfos.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter and layout manager are attached only when history exists, so with no saved
        // flights the list is never set up and the history label keeps its layout default.
        if (flightInfos.size() > 0) {
            tvHistory.setVisibility(View.VISIBLE);
            adapter = new FlightAdapter(this, flightInfos);
            adapter.setOnItemClickListener(this);
            rvFlight.setLayoutManager(new LinearLayoutManager(this));
            rvFlight.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(View v, int viewType, int position) {
        // Positions map straight onto flightInfos, the list the adapter was built from.
        etFlight.setText(flightInfos.get(position).getFlight());
    }

    @Override
    public void onFlightLoaded(FlightInfo info) {
        loadingDialog.dismiss();
        try {
            // The arrival time is parsed as yyyyMMddHHmmss; if it lies before the current time,
            // the user is told to choose again and nothing is saved or posted.
            if (info.getSchedulearrivaltime() != null && timeFormat.parse(info.getSchedulearrivaltime()).getTime() < System.currentTimeMillis()) {
                MessageDialog.showMessage(this, "航班已到达，请重新选择", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Saves only when no row has the same flight value, so repeated lookups do not duplicate
        // history.
        info.saveIfNotExist("flight = ?", info.getFlight());
        // Each call deletes at most one row, the first one findFirst returns, once more than 10
        // rows exist.
        if (DataSupport.count(FlightInfo.class) > 10)
            DataSupport.findFirst(FlightInfo.class).delete();
        CarEvent event = new CarEvent();
        event.setCode(flightType);
        event.setData(info);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onFlightFailed() {
        loadingDialog.dismiss();
    }

    @OnClick({R.id.ll_time})
    public void onClick() {
        // A picked date overwrites both the shown text and queryDate, so the next query uses the
        // picker's code.
        new DateDialog(this).build().setDefaultIndex(pickerSelection, new DateDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String time, String code) {
                pickedDate = time;
                queryDate = code;
                tvTime.setText(pickedDate);
            }
        }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_flight);
        ButterKnife.bind(this);
        presenter = new FlightPresenter(this);
        title.setOnClickListener(this);
        flightType = getIntent().getIntExtra("flightType", 0);
        showTodayAndHistory();
    }

    /**
     * The fast-click guard stops repeated taps from starting overlapping queries; the loading
     * dialog is dismissed by onFlightLoaded or onFlightFailed.
     */
    @Override
    public void onRightClick(View v) {
        if (!KeyboardUtil.isFastClick()) {
            loadingDialog.show();
            // Type 2009 calls queryFlight and type 2012 calls queryFlightDetail; both pass the raw
            // text of the flight field.
            if (flightType == 2009) {
                presenter.queryFlight(this.etFlight.getText().toString(), queryDate);
            } else if (flightType == 2012) {
                presenter.queryFlightDetail(this.etFlight.getText().toString(), queryDate);
            }
        }
    }

}
