/*
 * Lists events page by page with pull-to-refresh and load-more, and shows an empty placeholder
 * when there is nothing to display. EventPresenter answers each loadEvents request through
 * onEventsLoaded, which appends to the events list handed to EventAdapter. pageIndex is shared
 * state: onLoadMore advances it, onRefresh resets it to 1, and onEventsLoaded reads it to tell the
 * first page from later ones.
 */
package cn.com.ixdato.yxzc.passenger.others;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.others.adapter.EventAdapter;
import cn.com.ixdato.yxzc.passenger.others.view.EventView;
import cn.com.ixdato.yxzc.passenger.others.presenter.EventPresenter;
import cn.com.ixdato.yxzc.passenger.others.entities.EventInfo;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class EventActivity extends BaseActivity implements EventView.EventCallback {

    EventPresenter presenter;
    private EventAdapter adapter;
    private List<EventInfo> events = new ArrayList<>();
    private int pageIndex = 1;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.title)
    TitleBar title;

    @BindView(R.id.refresh)
    LFRecyclerView refresh;

    @Override
    public void onEventsLoaded(List<EventInfo> events) {
        // Only an empty first page hides the list and shows llEmpty. An empty later page takes the
        // else branch and simply ends paging.
        if(events.isEmpty() && pageIndex == 1) {
            refresh.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            refresh.setVisibility(View.VISIBLE);
            // Fewer than 10 items on page 1 means there is only one short page, so the time view
            // is hidden and load-more is turned off without an end marker. On a later page a short
            // result shows the end marker instead; for example, 7 items on page 3 set the footer
            // and stop paging.
            if(events.size() < 10 && pageIndex == 1) {
                refresh.hideTimeView();
                refresh.setLoadMore(false);
            }
            if(events.size() < 10 && pageIndex != 1) {
                refresh.setFootText("没有更多");
                refresh.setLoadMore(false);
            }
            this.events.addAll(events);
            adapter.notifyDataSetHasChanged();
        }
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        presenter.loadEvents(pageIndex);
        refresh.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        // The list is cleared and redrawn before the reload so page 1 isn't appended onto old
        // rows. Load-more is re-enabled because an earlier short page may have turned it off.
        events.clear();
        adapter.notifyDataSetHasChanged();
        refresh.setLoadMore(true);
        pageIndex = 1;
        presenter.loadEvents(pageIndex);
        // The refresh indicator stops at once, not when the data arrives.
        refresh.stopRefresh(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        ButterKnife.bind(this);
        title.setOnClickListener(this);

        presenter = new EventPresenter(this);
        presenter.loadEvents(pageIndex);
        adapter = new EventAdapter(this, events);
        refresh.setAdapter(adapter);
        refresh.setLoadMore(true);
        refresh.setLFRecyclerViewListener(this);
    }
}
