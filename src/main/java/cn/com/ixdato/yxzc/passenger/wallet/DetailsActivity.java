/*
 * Pages through wallet transaction details. onCreate asks DetailsRequest for page 1. onLoaded
 * appends each page to detailsList, which DetailsAdapter shares, and refreshes the list.
 * onLoadMore moves on to the next page. A short first page and a short later page are ended in
 * different ways.
 */
package cn.com.ixdato.yxzc.passenger.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.wallet.adapter.DetailsAdapter;
import cn.com.ixdato.yxzc.passenger.wallet.callback.DetailsCallbacks;
import cn.com.ixdato.yxzc.passenger.wallet.entities.DetailsInfo;
import cn.com.ixdato.yxzc.passenger.wallet.request.DetailsRequest;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class DetailsActivity extends BaseActivity implements DetailsCallbacks.DetailsListener {

    DetailsRequest presenter;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.refresh)
    LFRecyclerView refresh;

    /**
     * Package-private, 1-based page counter, raised by onLoadMore before each request and never
     * reset.
     */
    int pageIndex = 1;
    private DetailsAdapter adapter;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private List<DetailsInfo> detailsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_details);
        ButterKnife.bind(this);
        title.setOnClickListener(this);
        presenter = new DetailsRequest(this);
        presenter.fetchDetails(pageIndex);
        adapter = new DetailsAdapter(this, detailsList);
        refresh.setAdapter(adapter);
        refresh.setRefresh(false);
        refresh.setLoadMore(true);
        refresh.setLFRecyclerViewListener(this);
    }

    @Override
    public void onLoaded(List<DetailsInfo> list) {
        if (list.isEmpty() && pageIndex == 1) {
            //引导页
            refresh.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }else {
            refresh.setVisibility(View.VISIBLE);
            // A first page with fewer than 10 items, for example 6 rows, hides the time view and
            // turns off load-more, since no second page is expected.
            if (list.size() < 10&&pageIndex==1) {
                refresh.hideTimeView();
                refresh.setLoadMore(false);
            }
            // A short later page, for example 3 rows on page 2, clears the footer text instead and
            // turns off load-more; an empty later page also ends up here.
            if(list.size() < 10&&pageIndex!=1){
                refresh.setFootText("");
                refresh.setLoadMore(false);
            }
            detailsList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        presenter.fetchDetails(pageIndex);
        // The load-more footer is stopped as soon as the request is sent, rather than when its
        // result arrives.
        refresh.stopLoadMore();
    }


}
