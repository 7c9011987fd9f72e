/*
 * Builds an AlertDialog explaining custom car booking but does not show it. Its single button has
 * no listener, so tapping it just closes the dialog.
 */
package cn.com.ixdato.yxzc.passenger.widge;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 定制用车说明
 */
public class PopupBuilder {
    private final Context context;

    public PopupBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog build() {
        return new AlertDialog.Builder(context)
                .setTitle("定制用车")
                .setMessage("填写联系人、手机号和用车需求，客服会尽快与您联系。")
                .setPositiveButton("知道了", null)
                .create();
    }
}
