/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more, or an empty view
 * when the first page has nothing. page and the messages list are shared by onLoaded, onLoadMore
 * and onRefresh. MsgTask fetches the page number it is given and answers through onLoaded, which
 * appends to the list the adapter renders.
 */
package cn.com.ixdato.yxzc.passenger.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.menu.adapter.MsgAdapter;
import cn.com.ixdato.yxzc.passenger.menu.callback.MsgCallbacks;
import cn.com.ixdato.yxzc.passenger.menu.entities.MsgInfo;
import cn.com.ixdato.yxzc.passenger.menu.task.MsgTask;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * 消息通知
 */
public class MsgActivity extends BaseActivity implements MsgCallbacks.MsgListener {

    private int page = 1;
    private List<MsgInfo> messages = new ArrayList<MsgInfo>();
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.refresh)
    LFRecyclerView refresh;
    MsgTask msgPresenter;
    private MsgAdapter msgAdapter;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    public void onLoaded(List<MsgInfo> newMessages) {
        // Only an empty first page shows the empty view; an empty later page falls to the else
        // branch and ends paging. For example, page 1 with 7 items hides the time view and stops
        // load-more, and page 3 with 4 items also sets the "no more" footer.
        if (newMessages.isEmpty() && page == 1) {
            refresh.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            refresh.setVisibility(View.VISIBLE);
            if (newMessages.size() < 10 && page == 1) {
                refresh.hideTimeView();
                refresh.setLoadMore(false);
            }
            if (newMessages.size() < 10 && page != 1) {
                refresh.setFootText("没有更多");
                refresh.setLoadMore(false);
            }
            messages.addAll(newMessages);
            msgAdapter.notifyDataSetHasChanged();
        }
    }

    @Override
    public void onLoadMore() {
        page++;
        msgPresenter.loadMessages(page);
        refresh.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        // The list is cleared and load-more turned back on before page resets to 1, so a list that
        // had reached its end can page again.
        messages.clear();
        msgAdapter.notifyDataSetHasChanged();
        refresh.setLoadMore(true);
        page = 1;
        msgPresenter.loadMessages(page);
        refresh.stopRefresh(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_msg);
        ButterKnife.bind(this);
        title.setOnClickListener(this);
        title.hideRightView();
        msgPresenter = new MsgTask(this);
        msgAdapter = new MsgAdapter(this, messages);
        refresh.setAdapter(msgAdapter);
        refresh.setLFRecyclerViewListener(this);
        refresh.setLoadMore(true);
        refresh.setFootText("查看更多");
        msgPresenter.loadMessages(page);
    }
}
