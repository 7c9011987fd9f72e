/*
 * Shows the amount that can be invoiced and the invoice history, and opens the two ways to request
 * an invoice. Both figures are fetched again on every onResume, so they refresh when the user
 * comes back from invoicing. The amount arrives as a float through one onLoaded overload and is
 * kept as text. The history arrives as a list through the other overload and replaces the shown
 * rows.
 */
package cn.com.ixdato.yxzc.passenger.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.wallet.adapter.InHistoryAdapter;
import cn.com.ixdato.yxzc.passenger.wallet.callback.AmountCallbacks;
import cn.com.ixdato.yxzc.passenger.wallet.callback.InHistoryCallbacks;
import cn.com.ixdato.yxzc.passenger.wallet.entities.InHistoryInfo;
import cn.com.ixdato.yxzc.passenger.wallet.request.InHistoryRequest;
import cn.com.ixdato.yxzc.passenger.wallet.request.InvoiceAmountRequest;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票：可开票金额，按行程开票、按金额开票，以及开票历史
 */
public class InvoiceActivity extends BaseActivity implements View.OnClickListener,
        AmountCallbacks.AmountListener, InHistoryCallbacks.InHistoryListener {
    private TextView tvMoney;
    /**
     * Text of the last amount received. It starts as "0.0", so the by-amount check reads zero
     * until the reply arrives.
     */
    private String money = "0.0";
    private final List<InHistoryInfo> histories = new ArrayList<>();
    private InHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_invoice);
        ((TitleBar) findViewById(R.id.title)).setOnClickListener((TitleBar.TitleBarListener) this);
        tvMoney = findViewById(R.id.tv_money);
        findViewById(R.id.ll_route).setOnClickListener(this);
        findViewById(R.id.ll_amount).setOnClickListener(this);
        adapter = new InHistoryAdapter(this, histories);
        RecyclerView list = findViewById(R.id.rv_history);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        new InvoiceAmountRequest(this).fetchAmount();
        // Always asks for page 1, because each reply replaces the shown list rather than adding to
        // it.
        new InHistoryRequest(this).fetchInHistory(1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_route:
                startActivity(new Intent(this, InRouteActivity.class));
                break;
            case R.id.ll_amount:
                // Parses the stored text back. For example, an amount of 12.5 is stored as "12.5"
                // and opens the next step, while 0.0 shows the prompt instead.
                if (Float.parseFloat(money) > 0) {
                    InDetailsActivity.start(this, 11, money, null);
                } else {
                    showToast("暂无可开票金额");
                }
                break;
        }
    }

    @Override
    public void onLoaded(float amount) {
        money = String.valueOf(amount);
        tvMoney.setText(money);
    }

    @Override
    public void onLoaded(List<InHistoryInfo> list) {
        // Cleared first, so repeated onResume loads do not duplicate rows.
        histories.clear();
        histories.addAll(list);
        adapter.notifyDataSetHasChanged();
    }
}
