/*
 * Edits the signed-in passenger's profile. Avatar, nickname, sex and email are shown from
 * PreferenceUtil, changed on screen, and sent through UploadTask when the title bar's right action
 * fires. onRightClick collects the differences into pendingUpdates and the changed flag. Once
 * UploadTask reports success through onSaved, the screen writes the new values back to preferences
 * and closes. Avatar images come back through onActivityResult from the camera, gallery and crop
 * steps, which leave the file to upload in avatarPath; the screen also offers logout.
 */
package cn.com.ixdato.yxzc.passenger.menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.api.PrefCipher;
import cn.com.ixdato.yxzc.passenger.car.entities.FlightInfo;
import cn.com.ixdato.yxzc.passenger.car.entities.HistoryBean;
import cn.com.ixdato.yxzc.passenger.car.entities.PassBean;
import cn.com.ixdato.yxzc.passenger.menu.callback.UploadCallbacks;
import cn.com.ixdato.yxzc.passenger.menu.task.UploadTask;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.util.BitmapUtil;
import com.cynemex.library.util.CommonUtil;
import com.cynemex.library.util.PhoneUtil;
import com.cynemex.library.util.KeyboardUtil;
import com.cynemex.library.util.PhotoUtil;
import com.cynemex.library.util.PreferenceUtil;
import com.cynemex.library.util.SessionUtil;
import com.cynemex.library.widget.MessageDialog;
import com.cynemex.library.widget.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Set;

import org.litepal.crud.DataSupport;

/**
 * 个人中心
 */
public class PersonActivity extends BaseActivity implements UploadCallbacks.SaveListener {

    /**
     * Maps field names to the string values sent with each upload. onRightClick adds entries and
     * never removes them, so a later save in the same screen resends earlier ones.
     */
    private HashMap<String, String> pendingUpdates = new HashMap<String, String>();

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.img_male)
    ImageView imgMale;
    @BindView(R.id.img_female)
    ImageView imgFemale;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    /**
     * Local file of the picked or cropped avatar. When it is non-empty, onRightClick uploads it
     * and saves even if nothing else changed.
     */
    private String avatarPath;
    private UploadTask personPresenter;
    /**
     * Set by a sex tap or by a nickname or email that differs from the stored one. It decides
     * whether a save without a new avatar uploads at all.
     */
    boolean changed = false;

    private void showUserInfo() {
        int sex = PreferenceUtil.getInstance().getInt("sex");
        String face = PreferenceUtil.getInstance().getString("face");
        String nickname = PreferenceUtil.getInstance().getString("nickname");
        // Mobile and email are stored encoded with PrefCipher and are decoded here for display. The
        // nickname is stored as plain text.
        String mobile = PrefCipher.decrypt(PreferenceUtil.getInstance().getString("mobile"));
        String email = PrefCipher.decrypt(PreferenceUtil.getInstance().getString("email"));

        Glide.with(this).load(face).placeholder(R.mipmap.default_avatar).into(imgAvatar);
        // An empty stored nickname shows a placeholder name in the field. onRightClick then sees
        // that placeholder as differing from the stored empty value and queues it.
        if (!TextUtils.isEmpty(nickname)) {
            etName.setText(nickname);
        } else {
            etName.setText("乘客");
        }
        // Only a stored sex of 2 selects female; 1, a missing value or any other value selects
        // male.
        if (sex == 2) {
            imgMale.setSelected(false);
            imgFemale.setSelected(true);
        } else {
            imgMale.setSelected(true);
            imgFemale.setSelected(false);
        }
        // The phone number is shown masked and cannot be edited here; tapping it only shows a
        // notice.
        if (!TextUtils.isEmpty(mobile)) {
            tvPhone.setText(PhoneUtil.maskMobile(mobile));
        }
        if (!TextUtils.isEmpty(email)) {
            etEmail.setText(email);
        }
    }

    @Override
    public void onSaved() {
        // Local preferences are updated from the fields only in UploadTask's success callback.
        // Email is stored encoded, as showUserInfo expects, and sex is stored as 1 for male and 2
        // otherwise.
        PreferenceUtil.getInstance().putString("email", PrefCipher.encrypt(etEmail.getText().toString()));
        PreferenceUtil.getInstance().putString("nickname", etName.getText().toString());
        if (imgMale.isSelected()) {
            PreferenceUtil.getInstance().putInt("sex", 1);
        } else {
            PreferenceUtil.getInstance().putInt("sex", 2);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is checked only for the camera, whose result carries no data to tell a
        // cancel apart. Any exception while handling the camera, gallery or crop result is only
        // printed.
        try {
            switch (requestCode) {
                // 拍照返回
                case 1:
                    if (resultCode != RESULT_OK) {
                        break;
                    }
                    // avatarPath already holds the uncropped camera file here, so if the crop is
                    // abandoned, a save uploads this file.
                    avatarPath = PhotoUtil.getCameraPath();
                    if (!TextUtils.isEmpty(avatarPath)) {
                        PhotoUtil.startCrop(this, new File(avatarPath));
                    }
                    break;
                // 相册返回
                case 2:
                    if (data != null) {
                        Uri uri = data.getData();
                        // API 18 and lower resolve the gallery Uri with the legacy helper, and
                        // newer versions use getPath.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            avatarPath = PhotoUtil.getPathLegacy(this, data.getData());

                        } else {
                            avatarPath = PhotoUtil.getPath(this, uri); // 解析图片路径
                        }
                        // A null path leaves avatarPath null, so a later save uploads no avatar.
                        if (avatarPath == null) {
                            Logger.e("获取不到pathName");
                            return;
                        }
                        PhotoUtil.startCrop(this, new File(avatarPath));
                    }
                    break;
                case 5003:
                    if (data != null) {
                        // 接收缩放后的图片
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            Bitmap bitmap = (Bitmap) extras.get("data");
                            // The cropped Bitmap is written to the crop path, and avatarPath now
                            // names that file, which is what onRightClick uploads.
                            avatarPath = BitmapUtil.saveBitmap(bitmap, PhotoUtil.getCropPath());
                            Glide.with(this).load(avatarPath).placeholder(R.mipmap.default_avatar).into(imgAvatar);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.img_avatar, R.id.tv_phone, R.id.img_male, R.id.img_female, R.id.ll_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_avatar:
                PhotoUtil.selectPhoto(this);
                break;
            case R.id.img_male:
                imgMale.setSelected(true);
                imgFemale.setSelected(false);
                changed = true;
                break;
            case R.id.img_female:
                imgMale.setSelected(false);
                imgFemale.setSelected(true);
                changed = true;
                break;
            case R.id.tv_phone:
                KeyboardUtil.hideKeyboard(view);
                showToast("如需更改手机号请与客服联系");
                break;
            case R.id.ll_logout:
                // Logout is offered only when a tokenId is stored; otherwise the tap does nothing.
                if (!TextUtils.isEmpty(PreferenceUtil.getInstance().getString("tokenId"))) {
                    MessageDialog.showConfirm(this, "确定要退出登录吗?", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // On confirm, the session is cleared and the JPush alias is reset,
                            // with its result only logged. Every stored PassBean, FlightInfo and
                            // HistoryBean row is then deleted before the screen closes.
                            SessionUtil.clearSession();
                            JPushInterface.setAlias(PersonActivity.this, "", new TagAliasCallback() {
                                @Override
                                public void gotResult(int i, String s, Set<String> set) {
                                    Logger.d("i:" + i, "s:" + s, "set:" + set);
                                }
                            });
                            DataSupport.deleteAll(PassBean.class);
                            DataSupport.deleteAll(FlightInfo.class);
                            DataSupport.deleteAll(HistoryBean.class);
                            finish();
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_person);
        ButterKnife.bind(this);
        personPresenter = new UploadTask(this);
        title.setOnClickListener(this);
        // Male is preselected first; showUserInfo then applies the stored value, which selects
        // exactly one of the two images.
        imgMale.setSelected(true);
        showUserInfo();
    }

    @Override
    public void onRightClick(View view) {
        // The save runs only when KeyboardUtil.isFastClick() returns false; otherwise the tap does
        // nothing.
        if (!KeyboardUtil.isFastClick()) {
            if (!etName.getText().toString().equals(PreferenceUtil.getInstance().getString("nickname"))) {
                pendingUpdates.put("nickname", etName.getText().toString());
                changed = true;
            }
            // Sex is queued on every save as "1" or "2", matching the ints onSaved stores, but it
            // counts as a change only after a sex tap.
            if (imgMale.isSelected()) {
                pendingUpdates.put("sex", "1");
            } else {
                pendingUpdates.put("sex", "2");
            }
            if (!etEmail.getText().toString().equals(PrefCipher.decrypt(PreferenceUtil.getInstance().getString("email")))) {
                if (etEmail.getText().toString().isEmpty()) {
                    pendingUpdates.put("email", "");
                    changed = true;
                } else if (CommonUtil.isEmail(etEmail.getText().toString())) {
                    pendingUpdates.put("email", etEmail.getText().toString());
                    changed = true;
                } else if (!TextUtils.isEmpty(etEmail.getText())) {
                    showToast("请输入正确的邮箱");
                    etEmail.setText("");
                    return;
                }
            }
            // A picked avatar always triggers an upload with the flag true, and its local path is
            // stored as face at once, before any upload result. Without an avatar, an upload with
            // false happens only if changed is set.
            if (!TextUtils.isEmpty(avatarPath)) {
                personPresenter.upload(avatarPath, pendingUpdates, true);
                PreferenceUtil.getInstance().putString("face", avatarPath);
            } else if (changed) {
                personPresenter.upload(avatarPath, pendingUpdates, false);
            } else {
                showToast("资料无修改，无需保存");
            }
        }
    }
}
