/*
 * Shows a fare breakdown. The launcher puts the vehicle level, total fee, coupon amount and cost
 * rows into the intent, and onCreate reads them back to pick the level image, show the total and
 * fill a list. buildDisplayItems copies the passed cost rows into the adapter's list and adds a
 * coupon row when a coupon applies, so the adapter must be created after it runs. Tapping the rule
 * row opens H5Activity on tab 2.
 */
package cn.com.ixdato.yxzc.passenger.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.order.adapter.CostItemAdapter;
import cn.com.ixdato.yxzc.passenger.order.entities.CostItemsInfo;
import cn.com.ixdato.yxzc.passenger.others.H5Activity;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class CostActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rv_cost)
    RecyclerView rvCost;
    @BindView(R.id.img_levelType)
    ImageView imgLevelType;

    CostItemAdapter adapter;
    private List<CostItemsInfo> displayItems = new ArrayList<>();
    private List<CostItemsInfo> costItems = new ArrayList<>();
    private double couponMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_cost);
        ButterKnife.bind(this);
        title.setOnClickListener(this);

        // Only 1 and 2 change the image; any other value, including the default 0 for a missing
        // extra, keeps whatever the layout sets.
        int levelType = getIntent().getIntExtra("levelType", 0);
        if (levelType == 1) {
            imgLevelType.setImageResource(R.mipmap.car_type_jingjiqizuo);
        } else if (levelType == 2) {
            imgLevelType.setImageResource(R.mipmap.car_type_shangwuqizuo);
        }
        // The fee is an int, so it shows with no decimals; for example 23 shows as "23", and a
        // missing extra shows "0".
        String total = "" + getIntent().getIntExtra("actualFee", 0);
        tvTotal.setText(total);

        // Must be read before buildDisplayItems(), which uses it to decide on the coupon row.
        couponMoney = getIntent().getDoubleExtra("couponMoney", 0);
        costItems = getIntent().getParcelableArrayListExtra("costItemsInfos");
        buildDisplayItems();

        // The adapter gets displayItems itself, the list just filled by buildDisplayItems.
        adapter = new CostItemAdapter(this, displayItems);

        rvCost.setLayoutManager(new LinearLayoutManager(this));
        rvCost.setAdapter(adapter);
    }

    private void buildDisplayItems() {
        Logger.d(JSON.toJSONString(costItems));

        displayItems.addAll(costItems);
        // A coupon row is added only for a positive amount and goes after all passed rows; for
        // example 5.0 gives the cost text "-5.0".
        if (couponMoney > 0) {
            CostItemsInfo costItemsInfo = new CostItemsInfo();
            costItemsInfo.setItem("电子券");
            costItemsInfo.setCost("-" + couponMoney);
            displayItems.add(costItemsInfo);
        }
    }

    @OnClick(R.id.ll_rule)
    public void onClick() {
        H5Activity.startTab(this, 2);
    }


    public static void startCostActivity(Context context, int levelType, int actualFee, double couponMoney,
                                         List<CostItemsInfo> costItemsInfos) {
        Intent intent = new Intent(context, CostActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("levelType", levelType);
        bundle.putInt("actualFee", actualFee);
        bundle.putDouble("couponMoney", couponMoney);
        // The cast needs the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putParcelableArrayList("costItemsInfos", (ArrayList) costItemsInfos);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
