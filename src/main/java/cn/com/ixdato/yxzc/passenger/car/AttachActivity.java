/*
 * Lists extra services with a total fare and returns the ones the user ticks. The presenter loads
 * the services into the adapter. A right-side click on the title bar copies the title and fare of
 * each checked item into new AttachInfo objects. It then posts them in a CarEvent whose code is
 * the "attach" extra and closes the screen.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.adapter.AttachAdapter;
import cn.com.ixdato.yxzc.passenger.car.callback.AttachCallbacks;
import cn.com.ixdato.yxzc.passenger.car.entities.AttachInfo;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;
import cn.com.ixdato.yxzc.passenger.car.presenter.AttachPresenter;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AttachActivity extends BaseActivity implements AttachCallbacks.AttachListener {

    private List<AttachInfo> attachInfos = new ArrayList<>();
    private AttachAdapter adapter;
    AttachPresenter presenter;
    /**
     * Read from the "attach" extra, 0 when absent, and used as the event code so that a subscriber
     * can match the reply to the code it passed in.
     */
    private int requestCode;

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.rv_attach)
    RecyclerView rvAttach;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    public void showTotal(String totalFare){
        tvTotal.setText(totalFare);
    }

    @Override
    public void onAttachesLoaded(List<AttachInfo> data) {
        adapter.addItems(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_attach);
        ButterKnife.bind(this);
        title.setOnClickListener(this);

        requestCode = getIntent().getIntExtra("attach", 0);
        presenter = new AttachPresenter(this);
        presenter.loadAttachments();

        adapter = new AttachAdapter(this, attachInfos);
        rvAttach.setLayoutManager(new LinearLayoutManager(this));
        rvAttach.setAdapter(adapter);
    }

    @Override
    public void onRightClick(View v) {
        List<AttachInfo> checkedList = new ArrayList<>();
        for (int i = 0; i < attachInfos.size(); i++) {
            // AttachAdapter keeps the checked states statically and they are read by position, so
            // they must line up with positions in attachInfos.
            if(AttachAdapter.getCheckedStates().get(i)){
                AttachInfo info = new AttachInfo();
                info.setServiceTitle(attachInfos.get(i).getServiceTitle());
                info.setServiceFare(attachInfos.get(i).getServiceFare());
                checkedList.add(info);
            }
        }
        CarEvent event = new CarEvent();
        event.setCode(requestCode);
        event.setData(checkedList);
        EventBus.getDefault().post(event);
        // The event is posted before finish, and an empty list is still posted when nothing is
        // checked.
        finish();
    }
}
