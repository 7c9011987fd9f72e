/*
 * Lets the user choose a passenger name and mobile number, then posts them in a CarEvent and
 * closes. The name and number can be typed, taken from a saved passenger in the list, picked from
 * the phone's contacts, or set to the account's own number, which is kept encrypted in preferences
 * under "mobile". Confirming through onRightClick first checks the number. It then stores in
 * LitePal any passenger other than the account holder, trims the saved rows, and sends an event
 * whose code is the flag passed to start.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.api.PrefCipher;
import cn.com.ixdato.yxzc.passenger.car.adapter.PassAdapter;
import cn.com.ixdato.yxzc.passenger.car.entities.PassBean;
import cn.com.ixdato.yxzc.passenger.car.event.CarEvent;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.util.ContactPicker;
import com.cynemex.library.util.PreferenceUtil;
import com.cynemex.library.util.PhoneUtil;
import com.cynemex.library.widget.MyEditText;
import com.cynemex.library.widget.RecycleViewDivider;
import com.cynemex.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class PassActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_phone)
    MyEditText etPhone;
    @BindView(R.id.tv_myphone)
    TextView tvMyphone;
    @BindView(R.id.rv_pass)
    RecyclerView rvPass;

    /**
     * Backing list shared with the adapter; it is filled once, when the activity is created.
     */
    private List<PassBean> passengers = new ArrayList<>();
    /**
     * Sent back as the code of the posted CarEvent so the receiver can tell which request this
     * answers; 0 when the intent lacks the extra.
     */
    private int passFlag;
    PassAdapter adapter;

    public static void start(Context context, int flag) {
        Intent intent = new Intent(context, PassActivity.class);
        intent.putExtra("pass", flag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_pass);
        ButterKnife.bind(this);
        title.setOnClickListener(this);
        // The account's own number is decrypted from the same preference that onRightClick and the
        // ll_account handler compare against.
        tvMyphone.setText(PrefCipher.decrypt(PreferenceUtil.getInstance().getString("mobile")));
        passFlag = getIntent().getIntExtra("pass", 0);
        loadSavedPassengers();
    }

    /**
     * A failing query is only printed; the adapter is still created, over an empty or partly
     * filled list.
     */
    private void loadSavedPassengers() {
        try {
            List<PassBean> saves = DataSupport.findAll(PassBean.class);
            if (saves != null) {
                passengers.addAll(saves);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter = new PassAdapter(PassActivity.this, passengers);
        adapter.setOnItemClickListener(PassActivity.this);
        rvPass.setLayoutManager(new LinearLayoutManager(PassActivity.this));
        rvPass.setAdapter(adapter);
        rvPass.addItemDecoration(new RecycleViewDivider(this, 0));
    }

    /**
     * position indexes passengers directly. This holds because the adapter was built on this same
     * list in loadSavedPassengers.
     */
    @Override
    public void onItemClick(View view, int viewType, int position) {
        etPass.setText(passengers.get(position).getName());
        etPhone.setText(passengers.get(position).getMobile());
    }

    /**
     * Enter and D-pad center are consumed for both key down and key up, so they never reach the
     * focused EditText or any other view.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Only a number accepted by PhoneUtil.isMobile is used. Without a name, "乘客" plus the
     * number from its eighth character on is used; for example, 13800138000 gives 乘客8000.
     */
    @Override
    public void onRightClick(View view) {
        PassBean bean = new PassBean();
        if (PhoneUtil.isMobile(etPhone.getText().toString())) {
            if (!TextUtils.isEmpty(etPass.getText())) {
                bean.setName(etPass.getText().toString());
            } else {
                bean.setName("乘客" + (etPhone.getText().toString()).substring(7));
            }
            bean.setMobile(etPhone.getText().toString());
            // The account holder's own number is never saved as a passenger.
            if (!etPhone.getText().toString().equals(PrefCipher.decrypt(PreferenceUtil.getInstance().getString("mobile")))) {
                // saveIfNotExist stores the bean only when no row already matches mobile = ?, so
                // confirming the same number twice adds no second row.
                bean.saveIfNotExist("mobile = ?", etPhone.getText().toString());
            }
            // keep at most ten saved passengers
            if (DataSupport.count(PassBean.class) > 10) {
                // Deletes the first row LitePal returns, at most one per confirmation.
                DataSupport.findFirst(PassBean.class).delete();
            }
            CarEvent event = new CarEvent();
            // bean is posted even when it was not saved, for example when the number is the user's
            // own.
            event.setCode(passFlag);
            event.setData(bean);
            EventBus.getDefault().post(event);
            finish();
        } else {
            // An empty number and a malformed number get different prompts.
            if (TextUtils.isEmpty(etPhone.getText())) {
                showToast("请输入乘车人手机号");
            } else {
                showToast("请输入正确的手机号");
            }
        }
    }

    @OnClick({R.id.ll_contract, R.id.ll_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_contract:
                // The picked contact comes back through onActivityResult.
                ContactPicker.pickContact(this);
                break;
            case R.id.ll_account:
                // "自己" is the name used for the account holder; the number comes from the same
                // preference shown in tvMyphone.
                etPass.setText("自己");
                etPhone.setText(PrefCipher.decrypt(PreferenceUtil.getInstance().getString("mobile")));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // Without data nothing is filled in.
                if (data != null) {
                    try {
                        String[] cnts = ContactPicker.getContactInfo(this, data.getData());
                        etPass.setText(cnts[0]);
                        // Dashes and spaces are removed, so a contact number stored as 138-0013
                        // 8000 becomes 13800138000 before it reaches PhoneUtil.isMobile on
                        // confirm.
                        etPhone.setText(cnts[1].replaceAll("-", "").replaceAll(" ", ""));
                    } catch (Exception e) {
                        // Any failure is only printed; etPass may already hold the name if the
                        // number step failed.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
