/*
 * Form for entering a card number. A TextWatcher on et_number turns the next button blue when the
 * field has text and gray when it is empty. Clicks on the bank-list link and on the next button
 * both arrive in onClick, which tells them apart by view id.
 */
package cn.com.ixdato.yxzc.passenger.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.widget.TitleBar;

public class CreditBindActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_bind);
        ButterKnife.bind(this);
        title.setOnClickListener(this);
        // The activity itself is the watcher, so afterTextChanged runs after every edit of the
        // number field.
        etNumber.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only emptiness is checked, not length or format. This method changes only the button's
        // background, never its enabled state.
        if (!TextUtils.isEmpty(etNumber.getText())) {
            btnNext.setBackgroundResource(R.drawable.rectangle_blue);
        } else {
            btnNext.setBackgroundResource(R.drawable.rectangle_gray);
        }
    }

    @OnClick({R.id.tv_bank_list, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bank_list:

                break;
            case R.id.btn_next:
                break;
        }
    }
}
