/*
 * Shows a charge breakdown taken entirely from the launching intent's extras: an amount, an over
 * figure, the sum of over and wait, and a rule sentence built from the driverWait and rule
 * strings.
 */
package cn.com.ixdato.yxzc.passenger.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.widget.TitleBar;

public class OverActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_over)
    TextView tvOver;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    /**
     * Numeric extras default to 0 when absent, so money then shows "0.0"; wait shows the sum of
     * over and wait, for example 3 and 5 give "8". The two string extras are joined in as given,
     * so a missing one appears as "null".
     */
    private void showCharges() {
        String money = "" + getIntent().getDoubleExtra("money",0);
        tvMoney.setText(money);
        String over = "" + getIntent().getIntExtra("over",0);
        tvOver.setText(over);
        String wait = "" + (getIntent().getIntExtra("over",0) + getIntent().getIntExtra("wait",0));
        tvWait.setText(wait);
        String rule = "司机将免费等待您" + getIntent().getStringExtra("driverWait") + "分钟，超时部分按" +
                getIntent().getStringExtra("rule") + "元/分钟（不足1分钟，按1分钟计费）。";
        tvRule.setText(rule);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_over);
        ButterKnife.bind(this);
        title.setOnClickListener(this);
        showCharges();
    }
}
