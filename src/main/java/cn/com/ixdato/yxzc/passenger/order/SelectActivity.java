/*
 * Lists coupons and lets the passenger choose one, or none, then reports the choice back over
 * EventBus. The Intent decides which coupons are requested: a nonzero "type" asks by status,
 * otherwise the coupons for "orderUuid" are fetched. CouponAdapter shows the list under a header
 * that holds the count text and the "not use" checkbox. Confirming from the title bar turns the
 * checked row into a CarEvent with code 4003 and closes the screen.
 */
package cn.com.ixdato.yxzc.passenger.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;
import cn.com.ixdato.yxzc.passenger.order.adapter.CouponAdapter;
import cn.com.ixdato.yxzc.passenger.order.callback.CouponCallbacks;
import cn.com.ixdato.yxzc.passenger.order.presenter.CouponPresenter;
import cn.com.ixdato.yxzc.passenger.wallet.entities.CouponInfo;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectActivity extends BaseActivity implements CouponCallbacks.Callback{

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.rv_select)
    RecyclerView rvSelect;

    private List<CouponInfo> couponList = new ArrayList<>();
    private CouponAdapter adapter;
    private TextView couponCountText;
    CouponPresenter presenter;
    /**
     * Public so code outside this class can reach the header checkbox.
     */
    public CheckBox noUseCheck;

    /**
     * A nonzero type makes onCreate request coupons by status instead of by order.
     */
    public static void startByType(Context context, int type,String userCouponUuid,boolean noUse) {
        Intent i = new Intent(context, SelectActivity.class);
        i.putExtra("type",type);
        i.putExtra("userCouponUuid",userCouponUuid);
        i.putExtra("noUse",noUse);
        context.startActivity(i);
    }

    /**
     * Sets no "type" extra, so onCreate reads 0 and requests the coupons usable on this order.
     */
    public static void startByOrder(Context context,String orderUuid,String userCouponUuid,boolean noUse) {
        Intent i = new Intent(context, SelectActivity.class);
        i.putExtra("orderUuid",orderUuid);
        i.putExtra("userCouponUuid",userCouponUuid);
        i.putExtra("noUse",noUse);
        context.startActivity(i);
    }

    /**
     * The header text reports the size of this batch: 3 coupons shows "有3个可用电子券".
     */
    @Override
    public void onCouponsLoaded(List<CouponInfo> dataList) {
        adapter.addCoupons(dataList);
        couponCountText.setText("有" + dataList.size() + "个可用电子券");
    }

    public void clearNoUseCheck() {
        noUseCheck.setChecked(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_select);

        ButterKnife.bind(this);
        title.setOnClickListener(this);

        presenter = new CouponPresenter(this);

        int type = getIntent().getIntExtra("type",0);
        if (type != 0){
            presenter.requestCouponsByStatus(type);
        }else{
            String orderUuid = getIntent().getStringExtra("orderUuid");
            presenter.requestCoupons(orderUuid);
        }

        String userCouponUuid = getIntent().getStringExtra("userCouponUuid");//已选择的电子券id

        adapter = new CouponAdapter(this,couponList,userCouponUuid);
        View headerView = LayoutInflater.from(this).inflate(R.layout.order_select_header,null);
        noUseCheck = headerView.findViewById(R.id.check_nouse);
        // The "noUse" extra is PayActivity's useCoupon flag, so the "not use" box starts checked
        // only after the user has already declined a coupon.
        if (getIntent().getBooleanExtra("noUse",false)){
            noUseCheck.setChecked(false);
        }else{
            noUseCheck.setChecked(true);
        }
        // Any change to the box, checked or unchecked, clears the adapter's row selection.
        noUseCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                adapter.clearSelection();
            }
        });
        couponCountText = headerView.findViewById(R.id.tv_use);
        adapter.addHeaderView(headerView);
        rvSelect.setLayoutManager(new LinearLayoutManager(this));
        rvSelect.setAdapter(adapter);

    }

    /**
     * Scans the adapter's static checked states by the same index as couponList, and the last
     * checked row wins. Type 1 copies discount and cap, other types copy money. With no row
     * checked, the event carries a CouponInfo with only its default fields.
     */
    @Override
    public void onRightClick(View view) {
        CouponInfo couponInfo = new CouponInfo();

        for (int i = 0; i < couponList.size(); i++) {
            if (CouponAdapter.getCheckedStates().get(i)){
                couponInfo.setUuid(couponList.get(i).getUuid());
                couponInfo.setType(couponList.get(i).getType());
                if (couponList.get(i).getType() == 1){
                    couponInfo.setDiscount(couponList.get(i).getDiscount());
                    couponInfo.setHighestMoney(couponList.get(i).getHighestMoney());
                }else{
                    couponInfo.setMoney(couponList.get(i).getMoney());
                }

            }
        }
        CarEvent event = new CarEvent();
        event.setCode(4003);
        event.setData(couponInfo);
        EventBus.getDefault().post(event);
        finish();
    }
}
