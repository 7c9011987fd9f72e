/*
 * Shows non-cancellable alert dialogs with one or two buttons through static methods. Every
 * variant ends in show or single, which first dismiss the dialog held in the static field, so at
 * most one stays open and a new one closes the old. The left label goes on the negative button and
 * the right on the positive one; only a button press or dismiss closes it.
 */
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
        // Argument order differs from label order: the confirm listener comes first but goes to
        // the right 确定 button.
        show(context, null, msg, "取消", "确定", cancelListener, confirmListener);
    }

    /**
     * 取消 / 确定
     */
    public static void showConfirm(Context context, String msg, DialogInterface.OnClickListener cancelListener,
                                   DialogInterface.OnClickListener okListener) {
        show(context, null, msg, "取消", "确定", cancelListener, okListener);
    }

    /**
     * 取消 / ok
     */
    public static void showConfirm(Context context, String msg, String ok, DialogInterface.OnClickListener cancelListener,
                                   DialogInterface.OnClickListener okListener) {
        show(context, null, msg, "取消", ok, cancelListener, okListener);
    }

    /**
     * 单个按钮
     */
    public static void showMessage(Context context, String msg, String button, DialogInterface.OnClickListener listener) {
        // Passes a null title, so only the message and one positive button show.
        single(context, null, msg, button, listener);
    }

    private static void single(Context context, String title, String msg, String button, DialogInterface.OnClickListener listener) {
        dismiss();
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(button, listener)
                .setCancelable(false)
                .show();
    }

    /**
     * 可选更新：以后再说 / 立即更新
     */
    public static void showUpdate(Context context, String content, DialogInterface.OnClickListener laterListener,
                                  DialogInterface.OnClickListener updateListener) {
        show(context, "发现新版本", content, "以后再说", "立即更新", laterListener, updateListener);
    }

    /**
     * 强制更新：只有“立即更新”
     */
    public static void showForceUpdate(Context context, String content, DialogInterface.OnClickListener updateListener) {
        // Has no decline button, unlike showUpdate.
        single(context, "发现新版本", content, "立即更新", updateListener);
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was already closed, so the next show starts from an empty
        // slot.
        dialog = null;
    }
}
