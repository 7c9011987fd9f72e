/*
 * Shows the app version and a set of action rows: checking for an update, calling a fixed phone
 * number, and opening the user agreement page. A tap on the update row asks UpdatePresenter to
 * check. The answer comes back through onUpdateResult, which shows an optional-update dialog, a
 * single-button forced-update dialog or a toast. The canUpdate flag is shared by the click handler
 * and that callback so that only one check is pending at a time. onCreate must bind the views and
 * create the presenter before any click can reach onClick.
 */
package cn.com.ixdato.yxzc.passenger.others;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.home.entities.UpdateInfo;
import cn.com.ixdato.yxzc.passenger.others.view.UpdateView;
import cn.com.ixdato.yxzc.passenger.others.presenter.UpdatePresenter;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.util.UpdateDownloader;
import com.cynemex.library.util.DeviceUtil;
import com.cynemex.library.util.PhoneUtil;
import com.cynemex.library.util.AppUtil;
import com.cynemex.library.widget.MessageDialog;
import com.cynemex.library.widget.TitleBar;

public class AboutActivity extends BaseActivity implements UpdateView.UpdateCallback {

    /**
     * Created in onCreate; onClick uses it without a null check.
     */
    private UpdatePresenter presenter;
    /**
     * Cleared when a check is sent and set again when its result arrives, so taps during a pending
     * check send no extra requests.
     */
    private boolean canUpdate = true;

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public void onUpdateResult(final UpdateInfo updateInfo) {
        // The update row is re-armed first, so every outcome below, including the toast, allows
        // another check.
        canUpdate = true;
        if (updateInfo.isUpdate()) {
            // When isIsUsed() is true the user gets a two-button dialog and may dismiss it; when
            // false the forced dialog below is used instead.
            if (updateInfo.isIsUsed()) {
                MessageDialog.showUpdate(this, updateInfo.getUpdContent(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Logger.d(JSON.toJSONString(updateInfo));
                        // An empty URL skips the download but still closes the dialog. The size
                        // passed on is getFileSize() times 1024, so 300 becomes 307200.
                        if(!updateInfo.getUpdUrl().isEmpty()) {
                            UpdateDownloader.getInstance().download(AboutActivity.this, updateInfo.getFileSize() * 1024, updateInfo.getUpdUrl());
                        }
                        dialog.dismiss();
                    }
                });
            } else {
                // Single-button dialog: no way to skip this update
                MessageDialog.showForceUpdate(this, updateInfo.getUpdContent(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Logger.d(JSON.toJSONString(updateInfo));
                        if(!updateInfo.getUpdUrl().isEmpty()) {
                            UpdateDownloader.getInstance().download(AboutActivity.this, updateInfo.getFileSize() * 1024, updateInfo.getUpdUrl());
                            // Reached only when a download was actually started.
                            AppUtil.onForceUpdate(getApplicationContext());
                        }
                        dialog.dismiss();
                    }
                });
            }
        } else {
            // No update available: a toast tells the user the app is already on the newest
            // version.
            showToast("已经升级最新版本");
        }
    }

    @OnClick({R.id.ll_update, R.id.ll_call, R.id.ll_web, R.id.ll_wechat, R.id.ll_terms})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_update:
                if(canUpdate) {
                    presenter.checkUpdate();
                    canUpdate = false;
                }
                break;
            case R.id.ll_call:
                PhoneUtil.call(this, "0755-00000000");
                break;
            case R.id.ll_terms:
                // Tab 1 makes H5Activity show the user agreement page.
                H5Activity.startTab(this, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_about);
        ButterKnife.bind(this);
        title.setOnClickListener(this);

        presenter = new UpdatePresenter(this);

        // Prefixes the version name with V, so 1.2.0 shows as V1.2.0.
        String versionName = "V" + DeviceUtil.getVersionName(this);
        tvVersion.setText(versionName);
    }
}
