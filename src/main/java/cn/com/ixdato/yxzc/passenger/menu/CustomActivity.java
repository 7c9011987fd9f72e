/*
 * Shows a paged list of common questions plus two actions: dialling a customer-service number and
 * opening the feedback screen. onCreate asks ProblemTask for page 1. ProblemTask answers through
 * onLoaded, which appends to the shared problems list the adapter renders. Each load-more from the
 * LFRecyclerView raises page and requests the next page. Pull-to-refresh is switched off, so pages
 * only accumulate.
 */
package cn.com.ixdato.yxzc.passenger.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.menu.adapter.ProblemAdapter;
import cn.com.ixdato.yxzc.passenger.menu.callback.ProblemCallbacks;
import cn.com.ixdato.yxzc.passenger.menu.entities.ProblemInfo;
import cn.com.ixdato.yxzc.passenger.menu.task.ProblemTask;
import cn.com.ixdato.yxzc.passenger.others.AdviceActivity;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.util.PhoneUtil;
import com.cynemex.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * 客服：常见问题、电话与意见反馈
 */
public class CustomActivity extends BaseActivity implements ProblemCallbacks.ProblemListener {

    private int page = 1;
    private List<ProblemInfo> problems = new ArrayList<ProblemInfo>();
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.refresh)
    LFRecyclerView refresh;
    ProblemTask problemPresenter;
    private ProblemAdapter problemAdapter;

    @Override
    public void onLoaded(List<ProblemInfo> newProblems) {
        // A page with fewer than 10 items is taken as the last. For example, 7 items on page 2
        // turn load-more off and set the end footer, while 10 items leave load-more on.
        if (newProblems.size() < 10) {
            refresh.setFootText("没有更多");
            refresh.setLoadMore(false);
        }
        problems.addAll(newProblems);
        problemAdapter.notifyDataSetHasChanged();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, and the spinner is stopped at once rather than when
        // onLoaded arrives.
        page++;
        problemPresenter.loadProblems(page, 1);
        refresh.stopLoadMore();
    }

    @OnClick({R.id.ll_call, R.id.ll_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_feedback:
                startActivity(new Intent(this, AdviceActivity.class));
                break;
            case R.id.ll_call:
                PhoneUtil.call(this, "0000-00000000");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_custom);
        ButterKnife.bind(this);
        title.setOnClickListener(this);
        problemPresenter = new ProblemTask(this);
        problemPresenter.loadProblems(page, 1);
        // The adapter wraps the same problems list that onLoaded appends to, so
        // notifyDataSetHasChanged is enough to show new rows.
        problemAdapter = new ProblemAdapter(this, problems);
        refresh.setAdapter(problemAdapter);
        refresh.setRefresh(false);
        refresh.setLoadMore(true);
        refresh.setLFRecyclerViewListener(this);
    }
}
