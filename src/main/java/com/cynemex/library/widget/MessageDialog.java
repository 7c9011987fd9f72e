package com.cynemex.library.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 提示对话框：左键为取消类按钮，右键为确认类按钮；同一时间只保留一个
 */
public class MessageDialog {
    private static AlertDialog dialog;

    public static void show(Context context, String title, String msg, String left, String right,
                            DialogInterface.OnClickListener leftListener, DialogInterface.OnClickListener rightListener) {
        dismiss();
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(left, leftListener)
                .setPositiveButton(right, rightListener)
                .setCancelable(false)
                .show();
    }

    /**
     * 确认 / 取消
     */
    public static void show(Context context, String msg, DialogInterface.OnClickListener confirmListener,
                            DialogInterface.OnClickListener cancelListener) {
        show(context, null, msg, "取消", "确定", cancelListener, confirmListener);
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
