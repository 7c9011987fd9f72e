/*
 * Lets the user submit written feedback and pages through earlier feedback in a load-more list.
 * Text changes enable or disable the submit button, and a click sends the text through
 * AdvicePresenter. A successful submission restarts the list at page 1. Loaded pages arrive in
 * onAdvicesLoaded and are appended to the advices list, which the adapter was given, so the list
 * is changed before each notify. pageIndex is shared by the load requests and the callback, which
 * uses it to tell a first page from later ones.
 */
package cn.com.ixdato.yxzc.passenger.others;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.others.adapter.AdviceAdapter;
import cn.com.ixdato.yxzc.passenger.others.view.AdviceView;
import cn.com.ixdato.yxzc.passenger.others.presenter.AdvicePresenter;
import cn.com.ixdato.yxzc.passenger.others.entities.AdviceInfo;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;

public class AdviceActivity extends BaseActivity implements AdviceView.AdviceCallback {

    private AdvicePresenter presenter;
    private AdviceAdapter adapter;
    /**
     * Handed to AdviceAdapter in onCreate and afterwards only cleared or appended to, never
     * replaced.
     */
    private List<AdviceInfo> advices = new ArrayList<>();
    /**
     * Starts at 1; onLoadMore increments it and a successful submission resets it to 1.
     */
    private int pageIndex = 1;

    @BindView(R.id.title)
    TitleBar title;

    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.et_advice)
    EditText etAdvice;
    @BindView(R.id.btn_advice)
    Button btnAdvice;

    @BindView(R.id.refresh)
    LFRecyclerView refresh;

    @OnClick(R.id.btn_advice)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_advice:
                // Requires at least 6 characters: "abcde" (5) shows the hint toast, while "abcdef"
                // (6) is sent. The field is cleared as soon as the request is sent, not when it
                // succeeds.
                if(etAdvice.getText().toString().length() > 5) {
                    presenter.submitAdvice(etAdvice.getText().toString());
                    etAdvice.setText("");
                } else {
                    showToast("请输入5个字以上的建议描述，帮助我们更好改进");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Uses the same "more than 5" threshold as onClick, so the button turns clickable and blue
        // at the sixth character and gray again below it.
        if(etAdvice.getText().length() > 5) {
            btnAdvice.setClickable(true);
            btnAdvice.setBackgroundResource(R.drawable.rectangle_blue);
        } else {
            btnAdvice.setClickable(false);
            btnAdvice.setBackgroundResource(R.drawable.rectangle_gray);
        }
    }

    @Override
    public void onAdviceSubmitted() {
        // Starts over from page 1 so the new entry appears. The list is cleared and redrawn before
        // the reload, so old rows don't remain next to the fresh ones.
        pageIndex = 1;
        advices.clear();
        adapter.notifyDataSetHasChanged();
        presenter.loadAdvices(pageIndex);
    }

    @Override
    public void onAdvicesLoaded(List<AdviceInfo> advices) {
        // A page with fewer than 10 items is taken as the last one, so load-more is switched off
        // and the end marker is shown.
        if(advices.size() < 10) {
            refresh.setFootText("没有更多");
            refresh.setLoadMore(false);
        }
        // If page 1 is empty, the footer text is blanked instead of showing the end marker.
        if(advices.isEmpty() && pageIndex == 1) {
            refresh.setFootText("");
        }
        refresh.stopLoadMore();
        // The parameter shadows the field; this.advices is the list the adapter shows.
        this.advices.addAll(advices);
        adapter.notifyDataSetHasChanged();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        presenter.loadAdvices(pageIndex);
        // The load-more indicator stops right away instead of waiting for the result.
        refresh.stopLoadMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_advice);
        ButterKnife.bind(this);
        title.setOnClickListener(this);

        etAdvice.addTextChangedListener(this);
        // Starts disabled; afterTextChanged enables it once the text is long enough.
        btnAdvice.setClickable(false);

        presenter = new AdvicePresenter(this);
        presenter.loadAdvices(pageIndex);
        adapter = new AdviceAdapter(this, advices);
        refresh.setAdapter(adapter);
        // Pull-to-refresh is turned off; only load-more paging is used.
        refresh.setRefresh(false);
        refresh.setLoadMore(true);
        refresh.setLFRecyclerViewListener(this);

    }
}
