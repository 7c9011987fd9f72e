/*
 * Lists the user's coupons page by page. onCreate requests page 1 from CouponRequest and sets up a
 * list that only supports load-more. onLoaded appends each returned page to couponList, and
 * onLoadMore advances pageIndex and asks for the next page. The adapter holds this same couponList
 * instance, so new rows appear by appending and calling notifyDataSetChanged. An empty first page
 * replaces the list with an empty view that links to the event screen.
 */
package cn.com.ixdato.yxzc.passenger.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.others.EventActivity;
import cn.com.ixdato.yxzc.passenger.wallet.adapter.CouponAdapter;
import cn.com.ixdato.yxzc.passenger.wallet.callback.CouponCallbacks;
import cn.com.ixdato.yxzc.passenger.wallet.entities.CouponInfo;
import cn.com.ixdato.yxzc.passenger.wallet.request.CouponRequest;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class CouponActivity extends BaseActivity implements CouponCallbacks.CouponListener {

    CouponRequest presenter;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.refresh)
    LFRecyclerView refresh;
    /**
     * 1-based page number; it is incremented before each further request and never reset.
     */
    private int pageIndex = 1;

    private List<CouponInfo> couponList = new ArrayList<>();
    private CouponAdapter adapter;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_coupon);
        ButterKnife.bind(this);
        title.setOnClickListener(this);
        presenter = new CouponRequest(this);
        presenter.fetchCoupons(1, pageIndex);
        adapter = new CouponAdapter(this, couponList);
        refresh.setAdapter(adapter);
        // Pull-to-refresh is off and load-more is on, so scrolling to the end is the only way to
        // fetch again.
        refresh.setRefresh(false);
        refresh.setLoadMore(true);
        refresh.setLFRecyclerViewListener(this);
    }

    @Override
    public void onLoaded(List<CouponInfo> list) {
        Logger.d(JSON.toJSONString(list));
        if (list.isEmpty() && pageIndex == 1) {
            //引导页 点击跳到优惠券活动
            refresh.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            refresh.setVisibility(View.VISIBLE);
            // A page with fewer than 10 items is taken as the last one. For example, if page 3
            // returns 4 coupons, the footer text is cleared, load-more is switched off and the 4
            // coupons are still appended. An empty later page also lands here and just stops
            // load-more.
            if (list.size() < 10) {
                refresh.setFootText("");
                refresh.setLoadMore(false);
            }
            couponList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        presenter.fetchCoupons(1, pageIndex);
        // The footer is stopped right after the request is sent, not when onLoaded arrives.
        refresh.stopLoadMore();
    }

    /**
     * Reached only through the tv_toevent click that CouponActivity_ViewBinding attaches.
     */
    @OnClick(R.id.tv_toevent)
    public void onClick() {
        startActivity(new Intent(this, EventActivity.class));
    }
}
