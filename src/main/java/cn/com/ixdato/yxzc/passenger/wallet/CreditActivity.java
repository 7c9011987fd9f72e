/*
 * Credit card screen: onCreate calls ConfirmRequest.confirm() once, and tapping tv_empty opens
 * CreditBindActivity. The activity is passed to the request as its SuccessListener.
 */
package cn.com.ixdato.yxzc.passenger.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.wallet.callback.SuccessCallbacks;
import cn.com.ixdato.yxzc.passenger.wallet.request.ConfirmRequest;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.widget.TitleBar;

public class CreditActivity extends BaseActivity implements SuccessCallbacks.SuccessListener {

    ConfirmRequest presenter;
    @BindView(R.id.title)
    TitleBar title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_credit);
        ButterKnife.bind(this);
        title.setOnClickListener(this);
        presenter = new ConfirmRequest(this);
        presenter.confirm();
    }

    @OnClick(R.id.tv_empty)
    public void onClick(View view) {
        // Only tv_empty is bound to this method, so the switch has a single case. Any newly bound
        // id needs its own case here and a listener in the binding.
        switch (view.getId()) {
            case R.id.tv_empty:
                startActivity(new Intent(this, CreditBindActivity.class));
                break;
        }
    }

}
