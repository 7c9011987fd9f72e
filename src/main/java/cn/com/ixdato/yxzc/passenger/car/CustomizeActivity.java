/*
 * Collects a contact name, phone number and free-text car demand, then hands them to
 * CustomizePresenter as a string map. The activity itself is the single TextWatcher on all three
 * fields. It keeps the next button enabled only while the contact and phone are valid; the demand
 * text is checked only when the button is clicked. onCreate binds the views before registering
 * listeners, starts with the button disabled and shows a popup.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.callback.CustomizeCallbacks;
import cn.com.ixdato.yxzc.passenger.car.presenter.CustomizePresenter;
import cn.com.ixdato.yxzc.passenger.widge.PopupBuilder;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.util.PhoneUtil;
import com.cynemex.library.widget.MyEditText;
import com.cynemex.library.widget.TitleBar;

import java.util.HashMap;

public class CustomizeActivity extends BaseActivity implements CustomizeCallbacks.CustomizeListener {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.et_contract)
    MyEditText etContract;
    @BindView(R.id.et_phone)
    MyEditText etPhone;
    @BindView(R.id.et_need)
    EditText etNeed;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Reused across clicks: each submit overwrites the same three keys, so the map holds at most
     * these three entries.
     */
    private HashMap<String, String > formData = new HashMap<>();
    private CustomizePresenter presenter;

    @OnClick({R.id.btn_next})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_next:
                // The button can be enabled while the demand is empty; in that case the click does
                // nothing and no request reaches the presenter.
                if(!TextUtils.isEmpty(etNeed.getText())){
                    formData.put("contact",etContract.getText().toString());
                    formData.put("mobile",etPhone.getText().toString());
                    formData.put("useCarDemand",etNeed.getText().toString());
                    presenter.submit(formData);
                }
                break;
        }
    }

    /**
     * All three fields share this watcher. It enables the button while the contact is non-empty and
     * the phone passes PhoneUtil.isMobile, and disables it otherwise.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if(!TextUtils.isEmpty(etContract.getText()) && PhoneUtil.isMobile(etPhone.getText().toString())){
            btnNext.setEnabled(true);
            btnNext.setBackgroundResource(R.drawable.rectangle_blue);
        } else {
            btnNext.setEnabled(false);
            btnNext.setBackgroundResource(R.drawable.rectangle_gray);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_customize);
        // Binding must come before the listener registrations below, which dereference the bound
        // fields.
        ButterKnife.bind(this);
        // Shown each time the activity is created, before the user has entered anything.
        new PopupBuilder(this).build().show();
        title.setOnClickListener(this);
        etContract.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
        etNeed.addTextChangedListener(this);
        // Starts disabled because afterTextChanged has not yet run for the empty fields.
        btnNext.setEnabled(false);
        presenter = new CustomizePresenter(this);
    }
}
