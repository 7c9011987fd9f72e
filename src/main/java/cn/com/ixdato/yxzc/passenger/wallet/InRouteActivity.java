/*
 * Lists the user's trips for invoicing one page at a time, lets the user tick them singly or all
 * at once, and passes the ticked trips on to InDetailsActivity. RouteRequest fetches each page and
 * reports through onLoaded, which appends through the adapter and turns paging off after a short
 * page. setCheckAll and showMoney update the select-all box and the total from outside this class.
 * onClick pairs the adapter's selection flags with routes, the list the adapter was built with, by
 * position.
 */
package cn.com.ixdato.yxzc.passenger.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.menu.entities.RouteInfo;
import cn.com.ixdato.yxzc.passenger.wallet.adapter.InRouteAdapter;
import cn.com.ixdato.yxzc.passenger.wallet.callback.RouteCallbacks;
import cn.com.ixdato.yxzc.passenger.wallet.request.RouteRequest;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * 按行程开票：勾选未开票的行程（滚到底加载下一页），合计金额，下一步填写发票信息
 */
public class InRouteActivity extends BaseActivity implements View.OnClickListener, RouteCallbacks.RouteListener,
        LFRecyclerView.LFRecyclerViewListener {
    private final List<RouteInfo> routes = new ArrayList<>();
    private final RouteRequest request = new RouteRequest(this);
    /**
     * Last page requested, starting at 1. onLoadMore raises it before each fetch.
     */
    private int page = 1;
    private LFRecyclerView list;
    private InRouteAdapter adapter;
    private CheckBox checkAll;
    private TextView tvTotal;
    /**
     * Text last given to showMoney, starting as "0.0". btn_next passes it on unchanged as the
     * total.
     */
    private String total = "0.0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_inroute);
        ((TitleBar) findViewById(R.id.title)).setOnClickListener((TitleBar.TitleBarListener) this);
        checkAll = findViewById(R.id.check_all);
        tvTotal = findViewById(R.id.tv_total);
        checkAll.setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        adapter = new InRouteAdapter(this, routes);
        list = findViewById(R.id.rv_route);
        list.setAdapter(adapter);
        list.setRefresh(false);
        list.setLFRecyclerViewListener(this);
        request.fetchRoutes(page);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so the first load-more asks for page 2.
        page++;
        request.fetchRoutes(page);
        list.stopLoadMore();
    }

    @Override
    public void onRefresh() {
    }

    /**
     * 全选框跟随各行：全部勾选时为选中
     */
    public void setCheckAll(boolean allSelected) {
        checkAll.setChecked(allSelected);
    }

    public void showMoney(String money) {
        total = money;
        tvTotal.setText(money);
    }

    @Override
    public void onLoaded(List<RouteInfo> routeInfo) {
        // Appends through the adapter rather than into routes directly. For example, a reply of 10
        // rows keeps load-more enabled, while 7 rows disables it.
        adapter.addRoutes(routeInfo);
        // Fewer than a page is the last page.
        list.setLoadMore(routeInfo.size() >= 10);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_all:
                // Applies the box's new state to every row; the click has already toggled the
                // CheckBox by the time onClick runs.
                adapter.selectAll(checkAll.isChecked());
                break;
            case R.id.btn_next:
                ArrayList<String> uuids = new ArrayList<>();
                // Selection flags are read by position against routes, so they must stay aligned
                // with the rows the adapter shows.
                for (int i = 0; i < routes.size(); i++) {
                    if (InRouteAdapter.getSelected().get(i)) {
                        uuids.add(routes.get(i).getUuid());
                    }
                }
                // With nothing ticked, only a prompt is shown and the page stays open.
                if (uuids.isEmpty()) {
                    showToast("请选择行程");
                } else {
                    // Passes the total and the ticked trips' uuids with 10 as the first argument.
                    // InvoiceActivity's by-amount path passes 11 and no uuids.
                    InDetailsActivity.start(this, 10, total, uuids);
                }
                break;
        }
    }
}
