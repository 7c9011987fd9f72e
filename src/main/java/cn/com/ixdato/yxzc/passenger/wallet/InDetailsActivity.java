/*
 * Invoice form. start() launches it with a type, an amount and order ids, and onCreate seeds the
 * shared params map from those extras. The text-change callbacks enable the commit button only
 * once every field is filled and the phone number passes PhoneUtil.isMobile. The commit click
 * copies the fields into params and sends them through InvoiceSubmitRequest: type 10 by trip with
 * the joined order ids, type 11 by amount. params is one map reused across clicks, so each commit
 * overwrites the same keys.
 */
package cn.com.ixdato.yxzc.passenger.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.widge.CityPicker;
import cn.com.ixdato.yxzc.passenger.wallet.callback.SubmitCallbacks;
import cn.com.ixdato.yxzc.passenger.wallet.request.InvoiceSubmitRequest;

import com.orhanobut.logger.Logger;
import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.util.PhoneUtil;
import com.cynemex.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;

public class InDetailsActivity extends BaseActivity implements SubmitCallbacks.SubmitListener {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_header)
    EditText etHeader;
    @BindView(R.id.et_recipient)
    EditText etRecipient;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_format)
    EditText etFormat;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Filled in two stages: onCreate adds orderUuids or money plus content, and each commit adds
     * the form fields, replacing their previous values.
     */
    private HashMap<String,Object> params = new HashMap<>();

    InvoiceSubmitRequest presenter;
    /**
     * Read once from the intent. Only 10 and 11 lead to a submission, and the default 0 submits
     * nothing.
     */
    private int type;

    @OnClick({R.id.ll_city, R.id.btn_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_city:
                // A new picker is built on every tap; its callback sets the city text and runs the
                // form check again.
                CityPicker picker = new CityPicker(this);
                picker.build().setListener(new CityPicker.CityListener() {
                    @Override
                    public void onCitySelected(String str) {
                        tvCity.setText(str);
                        tvCity.setTextColor(Color.parseColor("#4b4e51"));
                        // the city is not a watched field, so re-check the form here
                        afterTextChanged(null);
                    }
                }).show();
                break;
            case R.id.btn_commit:
                params.put("header",etHeader.getText().toString());
                params.put("recipient",etRecipient.getText().toString());
                params.put("mobile",etTel.getText().toString());
                params.put("area",tvCity.getText().toString());
                params.put("detailAddress",etFormat.getText().toString());

                // Any other type, such as the default 0 when the extra is missing, falls through
                // and nothing is sent.
                if (type == 10) {
                    presenter.submitInvoiceByTrip(params);
                } else if (type == 11) {
                    presenter.submitInvoiceByAmount(params);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_details);
        ButterKnife.bind(this);
        title.setOnClickListener(this);
        // Starts disabled because the form is empty; afterTextChanged is the only place that
        // enables it again.
        btnCommit.setEnabled(false);
        presenter = new InvoiceSubmitRequest(this);
        etHeader.addTextChangedListener(this);
        etRecipient.addTextChangedListener(this);
        etTel.addTextChangedListener(this);
        etFormat.addTextChangedListener(this);

        // Read before params is seeded, because the type decides which key is added.
        type = getIntent().getIntExtra("type", 0);
        String money = getIntent().getStringExtra("money");
        // Concatenating with "" turns a missing money extra into the text "null" instead of
        // passing null to setText.
        tvMoney.setText(money+"");
        if (type == 10) {
            // For type 10 the routeUuid extra must be present, since the loop reads its size. The
            // ids are joined with commas and no trailing comma, so [a, b, c] gives "a,b,c".
            ArrayList<String> list = getIntent().getStringArrayListExtra("routeUuid");
            StringBuffer sb = new StringBuffer();
            for (int i=0; i<list.size(); i++) {
                sb.append(list.get(i));
                if (i != list.size()-1)
                sb.append(",");
            }
            Logger.d(sb);
            params.put("orderUuids", sb);
        } else if (type == 11){
            params.put("money",money);
        }

        params.put("content","");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Header, recipient, address and city must all be non-empty, and the phone text must pass
        // PhoneUtil.isMobile. Any failure greys out and disables the button, so clearing a field
        // after the form was valid turns commit off again. The editable argument is ignored and
        // the fields are read directly, which is why the city callback can pass null.
        if (!TextUtils.isEmpty(etHeader.getText()) && !TextUtils.isEmpty(etRecipient.getText()) && !TextUtils.isEmpty(etFormat.getText()) && !TextUtils.isEmpty(tvCity.getText()) && PhoneUtil.isMobile(etTel.getText().toString())) {
            btnCommit.setBackgroundResource(R.drawable.rectangle_blue);
            btnCommit.setEnabled(true);
        } else {
            btnCommit.setBackgroundResource(R.drawable.rectangle_gray);
            btnCommit.setEnabled(false);
        }
    }

    /**
     * Used by other screens to open the form. It packs the three extras and then finishes the
     * calling screen, so context must be an Activity or the cast throws. uuids may be null for
     * type 11, because only type 10 reads it.
     */
    public static void start(Context context, int type, String money, ArrayList<String> uuids) {
        Intent intent = new Intent(context, InDetailsActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("money", money);
        intent.putStringArrayListExtra("routeUuid", uuids);
        context.startActivity(intent);
        ((Activity) context).finish();
    }
}
