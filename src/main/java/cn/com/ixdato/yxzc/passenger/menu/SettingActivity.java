/*
 * Shows the settings screen, with a message switch backed by the "accept" preference and rows that
 * open the address-change and about screens. onCreate binds the views and then sets the switch
 * from the stored value. After that, each open or close both sets the switch and saves the new
 * value under the same key, so the screen shows the saved choice the next time it opens.
 */
package cn.com.ixdato.yxzc.passenger.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.others.AboutActivity;
import cn.com.ixdato.yxzc.passenger.others.ChangeActivity;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.util.PreferenceUtil;
import com.cynemex.library.widget.SwitchView;
import com.cynemex.library.widget.TitleBar;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.switch_msg)
    SwitchView switchMsg;
    @BindView(R.id.title)
    TitleBar title;

    private void attachSwitchListener() {
        switchMsg.setOnStateChangedListener(new SwitchView.SwitchListener() {
            @Override
            public void onOpened(View v) {
                // The switch is set to opened before true is stored, which keeps the view and the
                // preference in step after each toggle.
                switchMsg.toggleSwitch(true);
                PreferenceUtil.getInstance().putBoolean("accept", true);
            }

            @Override
            public void onClosed(View v) {
                switchMsg.toggleSwitch(false);
                PreferenceUtil.getInstance().putBoolean("accept", false);
            }
        });
    }

    @OnClick({R.id.ll_address, R.id.ll_about})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address:
                startActivity(new Intent(this, ChangeActivity.class));
                break;
            case R.id.ll_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_setting);
        ButterKnife.bind(this);
        title.setOnClickListener(this);
        // Both branches call setOpened, so the switch is set to match the stored value whichever
        // way it reads.
        if (PreferenceUtil.getInstance().getBoolean("accept")) {
            switchMsg.setOpened(true);
        } else {
            switchMsg.setOpened(false);
        }
        // The listener is attached only after the stored state has been applied, so restoring the
        // switch above runs with none of these handlers attached to write the preference back.
        attachSwitchListener();
    }
}
