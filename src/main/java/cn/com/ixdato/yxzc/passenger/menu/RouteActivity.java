/*
 * Lists the user's routes page by page, with pull-to-refresh, load-more and an empty view when the
 * first page has nothing. RouteTask loads the page number it is given and answers through
 * onLoaded, which appends to the routes list the adapter renders. page is advanced by onLoadMore
 * and reset by onRefresh and by the String event. The activity is also registered on the default
 * EventBus from onCreate to onDestroy. There it answers RouteTask's connection failures with a
 * dialog and moves page back.
 */
package cn.com.ixdato.yxzc.passenger.menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.menu.adapter.RouteAdapter;
import cn.com.ixdato.yxzc.passenger.menu.callback.RouteCallbacks;
import cn.com.ixdato.yxzc.passenger.menu.entities.RouteInfo;
import cn.com.ixdato.yxzc.passenger.menu.task.RouteTask;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.base.EventMessage;
import com.cynemex.library.widget.MessageDialog;
import com.cynemex.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 路线列表
 */
public class RouteActivity extends BaseActivity implements RouteCallbacks.RouteListener {

    private int page = 1;
    private List<RouteInfo> routes = new ArrayList<RouteInfo>();
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.refresh)
    LFRecyclerView refresh;
    RouteTask routePresenter;
    private RouteAdapter routeAdapter;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    public void onLoaded(List<RouteInfo> newRoutes) {
        // Every case except an empty first page also hides llEmpty, so a refresh that returns rows
        // replaces the empty view. For example, page 1 with 10 rows keeps load-more on, while page
        // 2 with 3 rows sets the "no more" footer and stops paging.
        if (newRoutes.isEmpty() && page == 1) {
            refresh.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            refresh.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            if (newRoutes.size() < 10 && page == 1) {
                refresh.hideTimeView();
                refresh.setLoadMore(false);
            }
            if (newRoutes.size() < 10 && page != 1) {
                refresh.setFootText("没有更多");
                refresh.setLoadMore(false);
            }
            routes.addAll(newRoutes);
            routeAdapter.notifyDataSetHasChanged();
        }
    }

    @Override
    public void onLoadMore() {
        // page moves forward before the request, and on a connection failure onEvent moves it
        // back.
        page++;
        routePresenter.loadRoute(page);
        refresh.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        routes.clear();
        routeAdapter.notifyDataSetHasChanged();
        refresh.setLoadMore(true);
        page = 1;
        routePresenter.loadRoute(page);
        refresh.stopRefresh(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_route);
        ButterKnife.bind(this);
        title.setOnClickListener(this);
        routePresenter = new RouteTask(this);
        routeAdapter = new RouteAdapter(this, routes);
        refresh.setAdapter(routeAdapter);
        refresh.setLFRecyclerViewListener(this);
        refresh.setLoadMore(true);
        refresh.setFootText("查看更多");
        routePresenter.loadRoute(page);
        // Registration comes after the first load request and is undone in onDestroy; events
        // posted while the activity is unregistered are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        switch (msg.getCode()) {
            // 连接服务器失败
            case 201:
                // Only failures whose data string equals RouteTask's class name are handled; any
                // other event with this code is ignored.
                if (msg.getData().toString().equals("cn.com.ixdato.yxzc.passenger.menu.task.RouteTask")) {
                    // The page that failed is asked for again by the next load-more.
                    if (page > 1) {
                        // For example, if page 3 fails, page becomes 2; at page 1 there is no
                        // earlier page to go back to.
                        page--;
                    }
                    MessageDialog.dismiss();
                    // The cancel button only closes the dialog; the second button opens the system
                    // data roaming settings screen and then closes it.
                    MessageDialog.show(RouteActivity.this, "无法连接服务器", "请检查您的网络设置，或稍后重试。" +
                            "若仍无法连接请联系客服0000-00000000。", "取消", "设置网络", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String location) {
        routes.clear();
        routeAdapter.notifyDataSetHasChanged();
        refresh.setLoadMore(true);
        page = 1;
        routePresenter.loadRoute(page);
        refresh.stopRefresh(true);
    }
}
